/*
 * Shows the signed-in user's profile and collections, and its options menu logs out, opens other
 * screens or changes the language. onCreate checks SessionManager first. If the user is logged in,
 * it fetches the profile synchronously with the session token and fills the text views and the
 * photo. LoadCollections then sets up a RecyclerView, and loadMoreCollections fetches the
 * collections asynchronously into the adapter's list. If the user is not logged in, it opens
 * Registration instead, and both back navigation and logout start MainActivity.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.adapter.UserCollectionsAdapter;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.model.Collections;
import uz.infosystems.mediabox.core.response.UserCollections;
import uz.infosystems.mediabox.core.response.UserProfile;
import uz.infosystems.mediabox.core.response.UserProfileResponse;
import uz.infosystems.mediabox.core.utils.LocaleManager;
import uz.infosystems.mediabox.core.utils.SessionManager;

public class ProfileActivity extends AppCompatActivity {
    @BindView(R.id.userPhoto) ImageView userPhoto;
    @BindView(R.id.userFullName) TextView userFullName;
    @BindView(R.id.username) TextView username;
    @BindView(R.id.gender) TextView gender;
    @BindView(R.id.userPhone) TextView userPhone;
    @BindView(R.id.userEmail) TextView userEmail;
    @BindView(R.id.bookmark) RelativeLayout bookmark;

    @BindView(R.id.btn_films) TextView btn_films;
    @BindView(R.id.tv) TextView tv;
    @BindView(R.id.btn_peoples) TextView btn_peoples;

    SessionManager sessionManager;

    private UserCollectionsAdapter adapterRecent;
    /**
     * The same list object is handed to the adapter in LoadCollections; loadMoreCollections
     * appends to it in place, so it must not be replaced once the adapter holds it.
     */
    private List<Collections> filmRecentList;
    private RecyclerView recyclerRecent;

    /**
     * Constant id for the language dialog; never read.
     */
    private final int IDD_RADIO_CATS = 2;
    private Response<UserProfile> Profile;
    private Response<UserProfile> User;

    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Must follow setContentView so the @BindView ids can be found in the inflated layout.
        ButterKnife.bind(this);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        // This local instance hides the field of the same name; isLoggedIn decides between loading
        // the profile and sending the user to Registration.
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        if (sessionManager.isLoggedIn()) {
            Interface apiService = Client.getClient().create(Interface.class);

            try {
                // execute() runs the request synchronously on the UI thread; only IOException is
                // handled, and an error status (a rejected token) takes the same path.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                Response<UserProfileResponse> userProfileResponse = apiService.getProfile(sessionManager.getToken()).execute();
                // The status code becomes the exception message, so an error status such as 401
                // shows "401" in the toast from the catch block.
                if (userProfileResponse.body() == null) throw new IOException("" + userProfileResponse.code());

                UserProfile Pro = userProfileResponse.body().getItem();
                // Values shorter than two characters count as missing and show a placeholder, so
                // an empty name, or a one-letter name such as "A", shows R.string.unknown. The
                // same rule applies to the username, email and phone below.
                if (Pro.getName().length() < 2) {
                    userFullName.setText(getResources().getString(R.string.unknown));
                } else {
                    userFullName.setText("" + Pro.getName());
                }
                if (Pro.getUsername().length() < 2) {
                    username.setText(getResources().getString(R.string.unknown_username));
                } else {
                    username.setText("" + Pro.getUsername());
                }
                // Gender code 1 and code 2 map to the two gender strings; any other value, such as
                // 0, shows the generic unknown text.
                if (Pro.getGender() == 1) {
                    gender.setText(getResources().getString(R.string.erkak));
                } else if (Pro.getGender() == 2) {
                    gender.setText(getResources().getString(R.string.ayol));
                } else {
                    gender.setText(getString(R.string.unknown));
                }
                if (Pro.getEmail().length() < 2) {
                    userEmail.setText(getResources().getString(R.string.unknown_email));
                } else {
                    userEmail.setText(Pro.getEmail());
                }
                if (Pro.getPhone().length() < 2) {
                    userPhone.setText(getResources().getString(R.string.unknown_phone));
                } else {
                    userPhone.setText(Pro.getPhone());
                }
                // Glide loads the photo asynchronously, and its request is tied to this activity's
                // lifecycle through with(ProfileActivity.this).
                Glide
                        .with(ProfileActivity.this)
                        .load(Pro.getPhoto())
                        .into(userPhoto);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(ProfileActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            // Runs after the profile block whether or not it threw, so the collections are still
            // requested with the same token.
            LoadCollections();
        } else {
            Intent intent = new Intent(ProfileActivity.this, Registration.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing Registration instance forward and clears
            // the activities above it in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }



    /**
     * Attaches an empty adapter before any data arrives, so the list exists at once and fills when
     * the asynchronous response comes back.
     */
    private void LoadCollections() {
        recyclerRecent = (RecyclerView) findViewById(R.id.recycler_films);
        filmRecentList = new ArrayList<>();
        adapterRecent = new UserCollectionsAdapter(this, filmRecentList, R.layout.card_collection);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);

        recyclerRecent.setLayoutManager(mLayoutManager);
        recyclerRecent.setItemAnimator(new DefaultItemAnimator());
        recyclerRecent.setAdapter(adapterRecent);

        loadMoreCollections();
    }

    private void loadMoreCollections() {
        // Builds a new SessionManager here, so the token is read at the moment the request is
        // made.
        SessionManager  sessionManager = new SessionManager(getApplicationContext());
        Interface apiService = Client.getClient().create(Interface.class);
        Call<UserCollections> call = apiService.getUserCollections(sessionManager.getToken());
        call.enqueue(new Callback<UserCollections>() {
            @Override
            public void onResponse(Call<UserCollections> call, Response<UserCollections> response) {
                if (response.isSuccessful()) {
                    // A successful but empty result leaves the list unchanged and logs nothing;
                    // only a non-success status is logged.
                    if (response.body().getResults().size() > 0) {
                        filmRecentList.addAll(response.body().getResults());
                        adapterRecent.notifyDataChanged();
                    }

                } else {
                    Log.e(ProfileActivity.class.getSimpleName(), "" + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<UserCollections> call, Throwable t) {
                Log.e(ProfileActivity.class.getSimpleName(), t.toString());
            }
        });
    }

    /**
     * The tv and btn_peoples buttons each show only the R.string.progressed toast.
     */
    @OnClick(R.id.tv)
    public void tvView() {
        Toast.makeText(this, getResources().getString(R.string.progressed), Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.btn_peoples)
    public void tvPeople() {
        Toast.makeText(this, getResources().getString(R.string.progressed), Toast.LENGTH_LONG).show();
    }

    /**
     * Only clears the session through SessionManager.logoutUser; the logout menu branch opens
     * MainActivity after calling this.
     */
    public void submitTV() {
        SessionManager  sessionManager = new SessionManager(getApplicationContext());
        sessionManager.logoutUser();
    }

    @OnClick(R.id.bookmark)
    public void submitBookmark() {
        Intent intent = new Intent(getApplicationContext(), BookmarkActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.logout) {
            // Logout is the only branch that returns true directly; every other item falls through
            // to super.onOptionsItemSelected.
            submitTV();
            Intent intent = new Intent(ProfileActivity.this, MainActivity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.edit) {
            Intent intent = new Intent(ProfileActivity.this, EditProfileActivity.class);
            startActivity(intent);
        } else if (id == R.id.add_collection) {
            Intent intent = new Intent(ProfileActivity.this, AddCollectionActivity.class);
            startActivity(intent);
        } else if (id == R.id.feedback) {
            Intent intent = new Intent(ProfileActivity.this, FeedbackActivity.class);
            startActivity(intent);
        } else if (id == R.id.unify) {
            Intent intent = new Intent(ProfileActivity.this, UnifyActivity.class);
            startActivity(intent);
        } else if(id == R.id.lang) {
            // The two arrays are parallel, so the tapped index picks the key; for example, index 1
            // ("Русский") selects "ru".
            final String[] mCatsName = {"O`zbek tili", "Русский", "English"};
            final String[] mCatsKey = {"uz", "ru", "en"};
            AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this);
            builder.setTitle(getString(R.string.change_lang))
                    .setCancelable(false)
                    .setItems(mCatsName, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int item) {
                    // After the new locale is stored, a fresh ProfileActivity is started so that
                    // its strings load under that locale; the current instance stays on the back
                    // stack.
                    LocaleManager.setNewLocale(ProfileActivity.this, mCatsKey[item]);
                    Intent intent = new Intent(ProfileActivity.this, ProfileActivity.class);
                    startActivity(intent);
                    Toast.makeText(ProfileActivity.this, getString(R.string.lang_is_changed), Toast.LENGTH_LONG).show();
                    Log.e("Tag", mCatsKey[item]);
                }
            });
            // This call overrides the setCancelable(false) above, so the dialog can be dismissed
            // with the back button.
            builder.setCancelable(true);
            AlertDialog alert = builder.create();
            alert.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // On API level 11 and below, the menu title keeps its default text; otherwise
        // R.string.lang is appended to the change_lang label.
        if(Build.VERSION.SDK_INT > 11){
            LocaleManager.getLanguage(ProfileActivity.this);
            getApplication().getResources();
            MenuItem itemDrink = menu.findItem(R.id.lang);
            itemDrink.setTitle(getString(R.string.change_lang) + ": " + getString(R.string.lang));
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // Back starts MainActivity instead of leaving this screen, because super.onBackPressed is
        // not called. The toolbar's up arrow adds finish() after this, so that path does close the
        // activity.
        Intent intent = new Intent(ProfileActivity.this, MainActivity.class);
        startActivity(intent);
    }
}
