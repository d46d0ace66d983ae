/*
 * Profile editor. onCreate binds six text fields and a save button, then loadProfile fetches the
 * current profile asynchronously and fills name, username and email. A save click reads all six
 * fields as they are at that moment and hands them to ApiModel.updateProfile, which makes the
 * request. Birth date, bio and password are never pre-filled, so they are sent as typed, possibly
 * as empty strings.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.api.ApiModel;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.response.UserProfile;
import uz.infosystems.mediabox.core.response.UserProfileResponse;
import uz.infosystems.mediabox.core.utils.SessionManager;

/**
 * Edits the signed-in user's profile: the form starts with the current name, username and e-mail,
 * and saving sends it through ApiModel.updateProfile.
 */
public class EditProfileActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    /**
     * Birthdate, bio and password are only read on save; loadProfile does not fill them.
     */
    private EditText name, username, email, birthdate, bio, password;
    private Button save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow acts like Back and then finishes the activity.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        name = (EditText) findViewById(R.id.name);
        username = (EditText) findViewById(R.id.username);
        email = (EditText) findViewById(R.id.email);
        birthdate = (EditText) findViewById(R.id.birthdate);
        bio = (EditText) findViewById(R.id.bio);
        password = (EditText) findViewById(R.id.password);
        save = (Button) findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read at click time, so a save made before loadProfile answers sends
                // the fields as they are then, possibly empty.
                ApiModel.updateProfile(EditProfileActivity.this,
                        name.getText().toString(),
                        username.getText().toString(),
                        email.getText().toString(),
                        birthdate.getText().toString(),
                        bio.getText().toString(),
                        password.getText().toString());
            }
        });

        loadProfile();
    }

    private void loadProfile() {
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        Interface apiService = Client.getClient().create(Interface.class);
        // The session token chooses whose profile is returned.
        Call<UserProfileResponse> call = apiService.getProfile(sessionManager.getToken());
        call.enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                if (response.isSuccessful()) {
                    UserProfile profile = response.body().getItem();
                    name.setText(profile.getName());
                    username.setText(profile.getUsername());
                    // Replaces anything the user typed into these three fields before the response
                    // arrived.
                    email.setText(profile.getEmail());
                } else {
                    // A non-2xx response logs only the code and leaves the form as it is.
                    Log.e(EditProfileActivity.class.getSimpleName(), "" + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                Log.e(EditProfileActivity.class.getSimpleName(), t.toString());
            }
        });
    }
}
