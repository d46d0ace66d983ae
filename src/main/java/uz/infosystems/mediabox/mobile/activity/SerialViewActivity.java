/*
 * Shows one serial's details for the id passed in the "film_id" intent extra. onCreate fetches the
 * serial with a blocking call, fills the bound views and the keyword list, then loadRecommended
 * sends an asynchronous request that fills a horizontal list behind a shimmer placeholder. Before
 * the menu is shown, the local bookmark count for the same id picks the bookmark icon. The menu
 * handlers toggle the bookmark locally and on the server, offer the user's collections in a
 * dialog, share the title, or open other screens. The play button and each handler read "film_id"
 * from the intent again instead of keeping it in a field.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.adapter.KeywordsAdapter;
import uz.infosystems.mediabox.core.adapter.SerialsAdapter;
import uz.infosystems.mediabox.core.api.ApiModel;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.model.Collections;
import uz.infosystems.mediabox.core.model.FilmCountry;
import uz.infosystems.mediabox.core.model.Genre;
import uz.infosystems.mediabox.core.model.Serial;
import uz.infosystems.mediabox.core.response.SerialResponse;
import uz.infosystems.mediabox.core.response.SerialsResponse;
import uz.infosystems.mediabox.core.response.UserCollections;
import uz.infosystems.mediabox.core.utils.DatabaseHandler;
import uz.infosystems.mediabox.core.utils.LocaleManager;
import uz.infosystems.mediabox.core.utils.SessionManager;
import uz.infosystems.mediabox.core.utils.Utils;

public class SerialViewActivity extends AppCompatActivity {

    /**
     * The title of this screen's serial, sent by the share item.
     */
    private String film_title;
    @BindView(R.id.backdrop)
    ImageView backdrop;
    @BindView(R.id.title_original)
    TextView title_original;
    @BindView(R.id.slogan)
    TextView slogan;
    @BindView(R.id.country_)
    TextView country;
    @BindView(R.id.year_)
    TextView year;
    @BindView(R.id.budget)
    TextView budget;
    @BindView(R.id.kinopoisk)
    TextView kinopoisk;
    @BindView(R.id.imdb)
    TextView imdb;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.play)
    FloatingActionButton play;
    @BindView(R.id.film_view_genres)
    RecyclerView film_genres;
    @BindView(R.id.recycler_more)
    RecyclerView recyclerItems;
    /**
     * Holds the response of onCreate's blocking request; it is read only right after the call.
     */
    private Response<SerialResponse> SerialItemById;
    private KeywordsAdapter adapterFilm;
    private SerialsAdapter recadapterFilm;
    /**
     * Keyword titles of the loaded serial, in the order the server returned them; this list backs
     * adapterFilm.
     */
    private List<String> filmList;
    /**
     * Backing list shared with recadapterFilm: it starts empty and the recommendations callback
     * appends to it before notifying the adapter.
     */
    private List<Serial> recfilmList;
    private ShimmerLayout shimmerItems;

    private Toolbar mToolbar;


    /**
     * Delegates unchanged to the superclass.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {

        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the locale is set before the layout is inflated.
        Utils.setLocale(getApplicationContext());

        getApplicationContext().getResources();

        setContentView(R.layout.activity_serial_view);
        // Must come after setContentView, because the binder looks the views up in the window's
        // decor view; every bound field used below depends on it.
        ButterKnife.bind(this);

        // The extra may be null when the caller did not set it; the value is passed to the request
        // as it is.
        final String film_id = getIntent().getStringExtra("film_id");
        String lan = LocaleManager.getLanguage(this);
        final SessionManager sessionManager = new SessionManager(getApplicationContext());
        final Interface apiService = Client.getClient().create(Interface.class);

        try {
            // Permits all operations on this thread so StrictMode does not stop the blocking
            // execute() below, which runs on the main thread; the policy stays in place for the
            // thread afterwards.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            // execute() blocks until the server answers; a network failure throws IOException,
            // which goes to the catch below and shows its message in a toast.
            SerialItemById = apiService.getSerialById(sessionManager.getToken(), film_id, lan).execute();

            // body() is null for a non-2xx response, which leaves the screen unfilled.
            SerialResponse serial = SerialItemById.body();
            // Returning here also skips setSupportActionBar and loadRecommended, so the screen
            // then has no recommendations.
            if (serial == null) return;

            mToolbar = findViewById(R.id.toolbar);

            mToolbar.setTitle("" + serial.getSerialItem().getTitle());
            // Tapping the navigation icon runs the back handling and then finishes the activity.
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                    finish();
                }
            });


            film_title = serial.getSerialItem().getTitle();

            // The toolbar has to be installed as the action bar before getSupportActionBar() is
            // used in the two lines below.
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            Glide.with(this)
                    .load(serial.getSerialItem().getPoster_320())
                    .into(backdrop);
            title_original.setText(serial.getSerialItem().getTitle());
            slogan.setText(serial.getSerialItem().getSlogan());

            String country_title = "";

            // Country titles are joined with no separator; for example, "A" and "B" become "AB".
            // The loop variable hides the country field, which the next statement uses again.
            for (FilmCountry country : serial.getSerialItem().getCountry()) {
                country_title += country.getTitle();
            }

            country.setText(country_title);
            year.setText(serial.getSerialItem().getRelease_tv());
            budget.setText(serial.getSerialItem().getBudget());

            // Both ratings get fixed label prefixes written in the code rather than read from
            // string resources.
            kinopoisk.setText("Кинопоиск: " + serial.getSerialItem().getRating_kinopoisk());
            imdb.setText("IMDb: " + serial.getSerialItem().getRating_imdb());
            description.setText(serial.getSerialItem().getDescription());
            age.setText(serial.getSerialItem().getAge());

            // Keywords arrive as Genre objects; only their titles are kept for the chips.
            List<Genre> keyword = serial.getSerialItem().getKeywords();

            filmList = new ArrayList<>();

            for (Genre card : keyword) {
                filmList.add(card.getTitle());
            }

            Log.e(SerialViewActivity.class.getSimpleName(), String.valueOf(filmList));
            adapterFilm = new KeywordsAdapter(getApplicationContext(), filmList, R.layout.card_button_genres);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
            film_genres.setLayoutManager(mLayoutManager);
            film_genres.setItemAnimator(new DefaultItemAnimator());
            film_genres.setAdapter(adapterFilm);

            // Recommendations load only after the serial itself has loaded and the screen has been
            // filled.
            loadRecommended();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Opens SeriesActivity with the same film_id this screen received.
     */
    @OnClick(R.id.play)
    public void play() {

        final String film_id = getIntent().getStringExtra("film_id");

        Intent intent = new Intent(this, SeriesActivity.class);
        intent.putExtra("film_id", film_id);
        startActivity(intent);
    }

    /**
     * Starts the shimmer, attaches an empty list to the adapter first, and then enqueues the
     * request. This order lets the callback simply append and notify. Retrofit delivers callbacks
     * on the main thread on Android, so the views can be changed there directly.
     */
    private void loadRecommended() {

        shimmerItems = (ShimmerLayout) findViewById(R.id.shimmer_items);
        // Shimmer cycle length in milliseconds.
        shimmerItems.setShimmerAnimationDuration(2000);
        shimmerItems.startShimmerAnimation();


        recyclerItems = (RecyclerView) findViewById(R.id.recycler_more);
        recfilmList = new ArrayList<>();
        recadapterFilm = new SerialsAdapter(getApplicationContext(), recfilmList, R.layout.card_film);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        recyclerItems.setLayoutManager(mLayoutManager);
        recyclerItems.setItemAnimator(new DefaultItemAnimator());
        recyclerItems.setAdapter(recadapterFilm);
        final String lang = LocaleManager.getLanguage(getApplicationContext());

        Interface apiService = Client.getClient().create(Interface.class);

        // The query arguments are fixed here and do not depend on the serial being shown.
        Call<SerialsResponse> call = apiService.getSerials("-recent", "3", 1, 15, lang);

        call.enqueue(new retrofit2.Callback<SerialsResponse>() {

            @Override
            public void onResponse(Call<SerialsResponse> call, Response<SerialsResponse> response) {
                if (response.isSuccessful()) {
                    // The shimmer is hidden on success, on a non-2xx response and on failure.
                    shimmerItems.stopShimmerAnimation();
                    shimmerItems.setVisibility(View.GONE);
                    // Results are appended only when the list is non-empty; an empty result leaves
                    // the row empty with the shimmer hidden.
                    if (response.body().getResults().size() > 0) {
                        recfilmList.addAll(response.body().getResults());
                        recadapterFilm.notifyDataSetChanged();
                    }
                } else {
                    shimmerItems.stopShimmerAnimation();
                    shimmerItems.setVisibility(View.GONE);
                    Log.e("Error in Response", "" + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<SerialsResponse> call, Throwable t) {

                shimmerItems.stopShimmerAnimation();
                shimmerItems.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Logs the user out through SessionManager and leaves this screen open.
     */
    public void submitTV() {
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        sessionManager.logoutUser();
        Log.e("Chiqdi", "Chiqdi");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.film_view, menu);
        return true;
    }

    /**
     * Runs before the menu is shown. The icon of the item at position 1 in the menu is set from
     * the local bookmark count: a count above 0 gives the bookmark drawable, 0 gives inbookmark.
     * Titles are set again from the application's resources each time.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        Resources resources = getApplication().getResources();

        DatabaseHandler db = new DatabaseHandler(getApplicationContext());
        String film_id = getIntent().getStringExtra("film_id");
        int count = db.getCountFilmBookmarkById(film_id);
        Log.e(FilmViewActivity.class.getSimpleName(), film_id + ":" + count);
        if (count > 0) {
            menu.getItem(1).setIcon(R.drawable.bookmark);
        } else {
            menu.getItem(1).setIcon(R.drawable.inbookmark);
        }

        menu.findItem(R.id.add_col).setTitle(resources.getString(R.string.film_add_collection));
        menu.findItem(R.id.share).setTitle(resources.getString(R.string.share));
        menu.findItem(R.id.feedback).setTitle(resources.getString(R.string.feedback_title));
        menu.findItem(R.id.edit).setTitle(resources.getString(R.string.profile));
        menu.findItem(R.id.logout).setTitle(resources.getString(R.string.logout));

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.logout) {
            // Logout returns true at once, without calling the superclass handler.
            submitTV();
            return true;
        }

        if (id == R.id.edit) {
            Intent intent = new Intent(this, ProfileActivity.class);
            startActivity(intent);
        } else if (id == R.id.feedback) {
            Intent intent = new Intent(this, FeedbackActivity.class);
            startActivity(intent);
        } else if (id == R.id.unify) {
            Intent intent = new Intent(this, UnifyActivity.class);
            startActivity(intent);
        } else if (id == R.id.action_bookmark) {
            final SessionManager sessionManager = new SessionManager(this);
            if (sessionManager.isLoggedIn()) {

                DatabaseHandler db = new DatabaseHandler(getApplicationContext());
                String film_id = getIntent().getStringExtra("film_id");
                int count = db.getCountFilmBookmarkById(film_id);

                // A count of 0 means the serial is not bookmarked yet. It is then stored locally
                // and on the server, and the icon is filled. Otherwise both copies are removed and
                // the icon is reset.
                if (count == 0) {
                    item.setIcon(R.drawable.bookmark);
                    db.insertFilmBookmark(film_id);
                    ApiModel.AddBookmarkFilm(getApplicationContext(), film_id);
                } else {
                    ApiModel.DeleteBookmarkFilm(getApplicationContext(), film_id);
                    db.deleteFilmBookmark(film_id);
                    item.setIcon(R.drawable.inbookmark);
                }
            } else {
                Intent intent = new Intent(this, Registration.class);
                startActivity(intent);
                finish();
            }
        } else if (id == R.id.add_col) {

            // Holds the collection titles shown in the dialog, in the same order as the response's
            // results.
            final List<String> mAnimals = new ArrayList<>();

            final Resources resources = getApplication().getResources();

            final SessionManager sessionManager = new SessionManager(getApplicationContext());
            final Interface apiService = Client.getClient().create(Interface.class);
            Call<UserCollections> call = apiService.getUserCollections(sessionManager.getToken());
            call.enqueue(new retrofit2.Callback<UserCollections>() {

                @Override
                public void onResponse(Call<UserCollections> call, final Response<UserCollections> response) {
                    if (response.isSuccessful()) {

                        // With no collections, no dialog is shown and the user gets no message.
                        if (response.body().getResults().size() > 0) {
                            final String film_id = getIntent().getStringExtra("film_id");
                            List<Collections> collections = response.body().getResults();
                            for (Collections collect : collections) {
                                Log.e("DAR", collect.getTitle());
                                mAnimals.add(collect.getTitle());
                            }

                            final CharSequence[] Animals = mAnimals.toArray(new String[mAnimals.size()]);

                            AlertDialog.Builder builder = new AlertDialog.Builder(SerialViewActivity.this);
                            // Because the dialog is not cancelable, it closes only when an item or
                            // Cancel is chosen. A chosen index is used directly to index
                            // response.body().getResults(), which is valid only because the titles
                            // were added in that same order.
                            builder.setTitle(resources.getString(R.string.film_add_collection)).setCancelable(false).setItems(Animals, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int item) {
                                    final SessionManager sessionManager = new SessionManager(SerialViewActivity.this);

                                    if (sessionManager.isLoggedIn()) {
                                        // For example, choosing the second title adds this film to
                                        // the collection at results index 1.
                                        ApiModel.addCollectionFilm(SerialViewActivity.this, response.body().getResults().get(item).getId(), film_id);
                                    } else {
                                        Intent intent = new Intent(SerialViewActivity.this, Registration.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            })

                                    .setNegativeButton(resources.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();

                        }
                    } else {
                        Log.e(ProfileActivity.class.getSimpleName(), "" + String.valueOf(response.code()));
                    }
                }

                @Override
                public void onFailure(Call<UserCollections> call, Throwable t) {
                    // Log error here since request failed
                    Log.e(ProfileActivity.class.getSimpleName(), t.toString());
                }

            });
        } else if (id == R.id.share) {
            final String film_id = getIntent().getStringExtra("film_id");
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The shared text is this serial's title followed by a link built from the film id.
            sendIntent.putExtra(Intent.EXTRA_TEXT, film_title + " https://films.example/content/" + film_id);
            // Plain text, so any app that accepts ACTION_SEND with text can receive the share.
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } else if (id == R.id.toolbar) {
            onBackPressed();
            finish();
        }


        // Every branch except logout falls through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Delegates unchanged to the superclass.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
