/*
 * Shows one film's detail screen, driven by the "film_id" extra of the launching intent. onCreate
 * builds the four-tab pager and then makes a blocking detail request. Its result fills the header
 * views and genre chips, and replaces the trailer, screenshot, fact and award lists that the tab
 * fragments read through public getters. A second, asynchronous request fills a horizontal row of
 * recent films behind a shimmer placeholder. The options menu takes its bookmark icon from a local
 * database count, toggles bookmarks both locally and on the server, offers the user's collections
 * in a dialog, shares the film, or opens other screens.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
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
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.adapter.FilmsAdapter;
import uz.infosystems.mediabox.core.adapter.KeywordsAdapter;
import uz.infosystems.mediabox.core.api.ApiModel;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.model.Awards;
import uz.infosystems.mediabox.core.model.Collections;
import uz.infosystems.mediabox.core.model.Facts;
import uz.infosystems.mediabox.core.model.Film;
import uz.infosystems.mediabox.core.model.FilmCadres;
import uz.infosystems.mediabox.core.model.Genre;
import uz.infosystems.mediabox.core.model.Persons;
import uz.infosystems.mediabox.core.model.Trailers;
import uz.infosystems.mediabox.core.response.FilmResponse;
import uz.infosystems.mediabox.core.response.FilmsResponse;
import uz.infosystems.mediabox.core.response.UserCollections;
import uz.infosystems.mediabox.core.utils.DatabaseHandler;
import uz.infosystems.mediabox.core.utils.LocaleManager;
import uz.infosystems.mediabox.core.utils.SessionManager;
import uz.infosystems.mediabox.mobile.fragment.FilmViewAwardsFragment;
import uz.infosystems.mediabox.mobile.fragment.FilmViewFactsFragment;
import uz.infosystems.mediabox.mobile.fragment.FilmViewFramesFragment;
import uz.infosystems.mediabox.mobile.fragment.FilmViewTrailerFragment;
import uz.infosystems.mediabox.mobile.player.VideoPlayerActivity;

/**
 * Each handler reads the film id again from the intent instead of storing it; getStringExtra gives
 * null when the extra is absent, and that null is passed on unchanged.
 */
public class FilmViewActivity extends AppCompatActivity {

    @BindView(R.id.backdrop)
    ImageView backdrop;
    @BindView(R.id.play)
    FloatingActionButton play;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.age)
    TextView age;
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
    /**
     * Gets one chip per keyword title in onCreate, laid out in a horizontal row.
     */
    @BindView(R.id.film_view_genres)
    RecyclerView film_genres;
    /**
     * The trailer, screenshot, fact and award lists stay empty until the detail request in onCreate
     * returns, and when it fails. Fragments read them through the getters below.
     */
    public List<Trailers> trailersList = new ArrayList<>();
    public List<FilmCadres> filmCadresList = new ArrayList<>();
    public List<Facts> filmFacts = new ArrayList<>();
    public List<Awards> filmAwards = new ArrayList<>();
    public List<Persons> filmPersons;

    /**
     * Kept in a field so that this same instance is the one placed in the pager's trailer tab.
     */
    private FilmViewTrailerFragment filmViewTrailerFragment;
    private ViewPager mViewPager;
    private TabLayout tabLayout;

    /**
     * Backs the recommended row; the request callback appends to recfilmList and then notifies
     * this adapter.
     */
    private FilmsAdapter recadapterFilm;
    /**
     * Adapter for the genre chips, built from the keyword titles collected in onCreate.
     */
    private KeywordsAdapter adapterFilm;

    @BindView(R.id.recycler_more)
    RecyclerView recyclerItems;
    private List<Film> recfilmList;

    private List<String> filmList;
    private Toolbar mToolbar;
    private ShimmerLayout shimmerItems;
    /**
     * Working text for both rating labels. It starts empty, so a missing kinopoisk rating leaves
     * only the label prefix.
     */
    private String ratingAndIMDB = "";
    /**
     * The title of this screen's film, read by the share action.
     */
    private String film_title;
    @BindView(R.id.player_view)
    SimpleExoPlayerView simpleExoPlayerView;

    /**
     * Raw detail response from the blocking call in onCreate; its body is read straight away.
     */
    private Response<FilmResponse> SerialItemById;
    private AlertDialog.Builder builder;

    private Menu menu;

    /**
     * The steps run in this order: bind views, attach the tabs, build the pager, fetch the
     * details, then fill the views. If the fetch throws IOException, the rest of the setup is
     * skipped and a toast shows the message; an error status skips it too.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_film_view);
        // Created before setupViewPager runs, because the pager takes this instance.
        filmViewTrailerFragment = new FilmViewTrailerFragment();

        ButterKnife.bind(this);
        // Language sent with the detail request; loadRecommended looks it up again for its own
        // request.
        String lang = LocaleManager.getLanguage(this);

        mViewPager = (ViewPager) findViewById(R.id.film_description_pager);
        tabLayout = (TabLayout) findViewById(R.id.Film_detail_Tabs);
        // Linking the tabs before the pager has an adapter works because TabLayout fills its tabs
        // once the adapter is set in setupViewPager.
        tabLayout.setupWithViewPager(mViewPager);
        final String film_id = getIntent().getStringExtra("film_id");
        Log.e(FilmViewActivity.class.getSimpleName(), "" + film_id);

        SessionManager sessionManager = new SessionManager(getApplicationContext());
        Log.e("Tag", sessionManager.getToken() + ":" + sessionManager.isLoggedIn());
        // Retrofit service proxy built from the shared client; loadRecommended and the collections
        // menu action build their own.
        Interface apiService = Client.getClient().create(Interface.class);
        try {
            // The pager is built first, inside the try, so its tabs exist even when the request
            // below throws or returns no body.
            setupViewPager(mViewPager);
            // Relaxes the thread policy so StrictMode lets the blocking execute() run its network
            // I/O on this thread.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            // execute() blocks until the response arrives. A network failure throws IOException,
            // which the catch below handles; an HTTP error status does not throw and leaves body()
            // null.
            SerialItemById = apiService.getDetail(film_id, lang).execute();
            FilmResponse serial = SerialItemById.body();
            // When the body is null, the list fields keep their empty defaults and the toolbar,
            // labels, genre chips and recommended row are never set up.
            if (serial == null) return;
            // These assignments replace the empty defaults, so from here on the getters return
            // whatever lists the response carries.
            trailersList = serial.getFilm().getTrailers();
            filmCadresList = serial.getFilm().getScreenshots();
            filmFacts = serial.getFilm().getFacts();
            filmAwards = serial.getFilm().getAwards();

            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            // Concatenating with "" turns a null title into the text "null" instead of throwing.
            mToolbar.setTitle("" + serial.getFilm().getTitle());
            film_title = serial.getFilm().getTitle();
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

            // Glide loads the poster asynchronously, and the request is tied to this activity's
            // lifecycle.
            Glide.with(this).
                    load(serial.getFilm().getPoster_320()).
                    into(backdrop);
            title_original.setText(serial.getFilm().getTitle());
            slogan.setText(serial.getFilm().getSlogan());

            // Year and budget get a leading slash; for example, a budget of "1000000" shows as
            // "/1000000".
            year.setText("/" + serial.getFilm().getRelease_tv());
            budget.setText("/" + serial.getFilm().getBudget());

            // For example, a rating of "7.5" makes the label read the stringFilmSearch text
            // followed by "7.5".
            if (serial.getFilm().getRating_kinopoisk() != null) {
                ratingAndIMDB = serial.getFilm().getRating_kinopoisk();
            }
            kinopoisk.setText(getResources().getString(R.string.stringFilmSearch) + ratingAndIMDB);

            // The same field is reused for the IMDb rating, emptied first so that without a value
            // the label shows only its prefix.
            ratingAndIMDB = "";
            if (serial.getFilm().getRating_imdb() != null) {
                ratingAndIMDB = serial.getFilm().getRating_imdb();
            }

            imdb.setText("IMDb: " + ratingAndIMDB);
            description.setText(serial.getFilm().getDescription());
            age.setText(serial.getFilm().getAge());

            //Zhanr kinolar
            List<Genre> keyword = serial.getFilm().getKeywords();

            filmList = new ArrayList<>();

            for (Genre card : keyword) {
                filmList.add(card.getTitle());
            }

            Log.e(SerialViewActivity.class.getSimpleName(), String.valueOf(filmList));
            adapterFilm = new KeywordsAdapter(getApplicationContext(), filmList, R.layout.card_button_genres);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            film_genres.setLayoutManager(mLayoutManager);
            film_genres.setItemAnimator(new DefaultItemAnimator());
            film_genres.setAdapter(adapterFilm);

            // The recommended row is only set up after the details have filled the screen.
            loadRecommended();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs through the click binding on the play button and passes the film id on to the player
     * under the same key.
     */
    @OnClick(R.id.play)
    public void play() {
        final String film_id = getIntent().getStringExtra("film_id");
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        intent.putExtra("film_id", film_id);
        startActivity(intent);
    }

    /**
     * Shows the shimmer, attaches an adapter over an empty list, then requests films
     * asynchronously with fixed query arguments and the current language. Retrofit on Android runs
     * the callbacks on the main thread, so they touch the views directly.
     */
    private void loadRecommended() {
        String lang = LocaleManager.getLanguage(getApplicationContext());
        shimmerItems = (ShimmerLayout) findViewById(R.id.shimmer_items);
        shimmerItems.setShimmerAnimationDuration(2000);
        shimmerItems.startShimmerAnimation();
        recyclerItems = (RecyclerView) findViewById(R.id.recycler_more);

        recfilmList = new ArrayList<>();
        // The callback adds to this same list object, so it must not be swapped for another list
        // after the adapter is created.
        recadapterFilm = new FilmsAdapter(getApplicationContext(), recfilmList, R.layout.card_film);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);

        recyclerItems.setLayoutManager(mLayoutManager);
        recyclerItems.setItemAnimator(new DefaultItemAnimator());
        recyclerItems.setAdapter(recadapterFilm);
        Interface apiService = Client.getClient().create(Interface.class);
        Call<FilmsResponse> call = apiService.getFilms("-recent", "1", 1, 15, lang);
        call.enqueue(new Callback<FilmsResponse>() {
            @Override
            public void onResponse(Call<FilmsResponse> call, Response<FilmsResponse> response) {
                // The shimmer is hidden on success, on an unsuccessful HTTP code (whose code is
                // logged) and on failure.
                if (response.isSuccessful()) {
                    shimmerItems.stopShimmerAnimation();
                    shimmerItems.setVisibility(View.GONE);
                    // An empty result leaves the row blank, and no message is shown.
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
            public void onFailure(Call<FilmsResponse> call, Throwable t) {
                shimmerItems.stopShimmerAnimation();
                shimmerItems.setVisibility(View.GONE);
                Log.e("TAG Load Films", t.toString());
            }
        });

    }

    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Runs for the logout menu item. It passes the work to SessionManager.logoutUser and stays on
     * this screen.
     */
    public void submitTV() {
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        sessionManager.logoutUser();
        Log.e("Chiqdi", "Chiqdi");
    }
    //Menu functionality

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.film_view, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    /**
     * Runs each time the menu is about to show, so the bookmark icon follows the local database
     * count, which may have changed since the last time. The item is picked by position: index 1
     * of the film_view menu gets the icon. Titles are reloaded from resources so they follow the
     * current language.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Resources resources = getApplication().getResources();
        DatabaseHandler db = new DatabaseHandler(getApplicationContext());
        String film_id = getIntent().getStringExtra("film_id");
        int count = db.getCountFilmBookmarkById(film_id);
        Log.e(FilmViewActivity.class.getSimpleName(), "" + film_id + ":" + count);
        // A count of 1 or more shows the bookmark drawable; 0 shows inbookmark.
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

    /**
     * Only logout returns true straight away. Every other branch, the bookmark toggle included,
     * falls through to the superclass call at the end.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        Log.e("Tag", String.valueOf(id));
        if (id == R.id.logout) {
            submitTV();
            return true;
        } else if (id == R.id.edit) {
            Intent intent = new Intent(this, ProfileActivity.class);
            startActivity(intent);
        } else if (id == R.id.feedback) {
            Intent intent = new Intent(this, FeedbackActivity.class);
            startActivity(intent);
        } else if (id == R.id.unify) {
            Intent intent = new Intent(this, UnifyActivity.class);
            startActivity(intent);
        }else if (id == R.id.action_bookmark) {

            // Bookmarking needs a logged-in session; otherwise the registration screen opens and
            // this screen closes.
            SessionManager sessionManager = new SessionManager(this);
            if (sessionManager.isLoggedIn()) {

                DatabaseHandler db = new DatabaseHandler(getApplicationContext());
                String film_id = getIntent().getStringExtra("film_id");
                // The local count decides the direction. With 0, the icon is set, the row is
                // inserted and the server is told to add it. Otherwise the server is told to
                // delete it, the row is removed and the icon is reset. Neither server call's
                // outcome is checked here.
                int count = db.getCountFilmBookmarkById(film_id);
                if (count == 0) {
                    item.setIcon(R.drawable.bookmark);
                    db.insertFilmBookmark(film_id);
                    ApiModel.AddBookmarkFilm(getApplicationContext(), film_id);
                } else {
                    ApiModel.DeleteBookmarkFilm(getApplicationContext(), film_id);
                    db.deleteFilmBookmark(film_id);
                    item.setIcon(R.drawable.inbookmark);
                }

            }else{
                Intent intent = new Intent(this, Registration.class);
                startActivity(intent);
                finish();
            }

        } else if (id == R.id.add_col) {
            // Filled inside the callback with collection titles, in the same order as the response
            // results.
            final List<String> mAnimals = new ArrayList<>();
            final Resources resources = getApplication().getResources();
            SessionManager sessionManager = new SessionManager(getApplicationContext());
            Interface apiService = Client.getClient().create(Interface.class);
            // The request carries the session token and runs without a login check; login is
            // checked only when an item is tapped.
            Call<UserCollections> call = apiService.getUserCollections(sessionManager.getToken());
            call.enqueue(new Callback<UserCollections>() {
                @Override
                public void onResponse(Call<UserCollections> call, final Response<UserCollections> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getResults().size() > 0) {
                            final String film_id = getIntent().getStringExtra("film_id");
                            List<Collections> collections = response.body().getResults();
                            for (Collections collect : collections) {
                                Log.e("DAR", collect.getTitle());
                                mAnimals.add(collect.getTitle());
                            }

                            // The dialog items keep the results' order, so the tapped index maps
                            // straight back to the same result.
                            final CharSequence[] Animals = mAnimals.toArray(new String[mAnimals.size()]);
                            AlertDialog.Builder builder = new AlertDialog.Builder(FilmViewActivity.this);
                            // Not cancelable, so the dialog closes only through an item tap or the
                            // cancel button.
                            builder.setTitle(resources.getString(R.string.film_add_collection)).setCancelable(false).setItems(Animals, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int item) {
                                                SessionManager sessionManager = new SessionManager(FilmViewActivity.this);
                                                if (sessionManager.isLoggedIn()) {
                                                    // For example, tapping the third title sends the id
                                                    // of results.get(2) together with this film's id.
                                                    ApiModel.addCollectionFilm(FilmViewActivity.this, response.body().getResults().get(item).getId(), film_id);
                                                } else {
                                                    Intent intent = new Intent(FilmViewActivity.this, Registration.class);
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
                        } else {
                            // With no collections yet, a toast is shown and the screen for
                            // creating a collection opens on top of this one.
                            Toast.makeText(FilmViewActivity.this, resources.getString(R.string.collection_nodata), Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(FilmViewActivity.this, AddCollectionActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        // An HTTP error or a failed request is only logged; the user sees nothing.
                        Log.e(ProfileActivity.class.getSimpleName(), "" + String.valueOf(response.code()));
                    }
                }

                @Override
                public void onFailure(Call<UserCollections> call, Throwable t) {
                    Log.e(ProfileActivity.class.getSimpleName(), t.toString());
                }

            });
        } else if (id == R.id.share) {
            String film_id = getIntent().getStringExtra("film_id");
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The share text is the film title followed by a content link that ends with the film
            // id. film_title is set only after a successful detail request.
            sendIntent.putExtra(Intent.EXTRA_TEXT, film_title + " https://films.example/contents/" + film_id);
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        }

        // Branches other than logout reach here, so the superclass still gets to handle the item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        final String[] mCatsName = {"Васька", "Рыжик", "Мурзик"};

        // заголовок
        builder = new AlertDialog.Builder(this);
        builder.setTitle("Выбираем кота");

        // должен быть установлен обработчик, например так:
        builder.setItems(mCatsName, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                Toast.makeText(getApplicationContext(),
                        "Выбранный кот: " + mCatsName[item], Toast.LENGTH_SHORT)
                        .show();
            }
        });
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * Holds the frames, trailers, facts and awards pages. Tab titles come from the title list kept
     * alongside them.
     */
    public void setupViewPager(ViewPager viewPager) {
        getApplication().getResources();

        // Uses the activity's support fragment manager, which holds the page fragments.
        MyFilmViewPagerAdapter myFilmViewPagerAdapter = new MyFilmViewPagerAdapter(getSupportFragmentManager());

        // The order of adds fixes the tab positions: 0 frames, 1 trailers, 2 facts, 3 awards.
        myFilmViewPagerAdapter.addFilmInfoFragment(FilmViewFramesFragment.getInstance(), getString(R.string.film_kadr));
        myFilmViewPagerAdapter.addFilmInfoFragment(filmViewTrailerFragment, getString(R.string.film_trailer));
        myFilmViewPagerAdapter.addFilmInfoFragment(FilmViewFactsFragment.getInstance(), getString(R.string.film_facts));
        myFilmViewPagerAdapter.addFilmInfoFragment(FilmViewAwardsFragment.getInstance(), getString(R.string.film_awards));

        // The adapter is attached only after all four pages are added, so the pager's first count
        // is 4.
        viewPager.setAdapter(myFilmViewPagerAdapter);
    }

    /**
     * Keeps two parallel lists indexed by page position. Pages must be added only through
     * addFilmInfoFragment so that a fragment and its title share an index.
     */
    public class MyFilmViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public MyFilmViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions below getCount, so the index is always within the
            // list.
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends to both lists together, keeping them the same length.
         */
        public void addFilmInfoFragment(Fragment filmInfoFragment, String filmInfoTitle) {
            mFragmentList.add(filmInfoFragment);
            mFragmentTitleList.add(filmInfoTitle);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Spreads a fixed spacing over the items of a grid with spanCount columns. With includeEdge,
     * the outer edges get the full spacing and every item gets bottom spacing. Without it, the
     * spacing goes only between items.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // Columns wrap by position; for example, with 3 columns, position 4 is column 1.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left and right insets of
                // 30/10, 20/20 and 10/30. Each pair of neighbours then adds up to 30, and the
                // outer edges get 30. Integer division truncates when the spacing is not a
                // multiple of spanCount.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing here; every row gets bottom spacing below.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // With spanCount 3 and spacing 30, columns 0, 1 and 2 get 0/20, 10/10 and 20/0, so
                // each gap between neighbours is 30 and the outer edges stay at 0.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Every row after the first gets top spacing, so rows are separated with no space
                // above the first row.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Returns the field itself, not a copy. Until the detail request fills it, this is the empty
     * list from the field initializer.
     */
    public List<Trailers> getTrailersList() {
        return trailersList;
    }

    public List<FilmCadres> getFilmCadresList() {
        // Same as getTrailersList: the live field, empty until the details arrive.
        return filmCadresList;
    }

    public List<Facts> getFilmFacts() {
        // Same as getTrailersList: the live field, empty until the details arrive.
        return filmFacts;
    }

    /**
     * Returns a new list of the awards whose slug equals "win". Throws if an award has a null slug.
     */
    public List<Awards> getFilmAwardsWinning() {
        // Builds a new list on each call and keeps the awards' order.
        List<Awards> filmAwardsWinning = new ArrayList<>();
        for (int i = 0; i < filmAwards.size(); i++) {
            // The comparison is case-sensitive, so "Win" does not match.
            if (filmAwards.get(i).getSlug().equals("win")) {
                filmAwardsWinning.add(filmAwards.get(i));
            }
        }
        return filmAwardsWinning;
    }

}
