/*
 * Builds the main TV browse screen: a side column of eight headers, each of which a fragment
 * factory turns into its own page of card rows, keyed on the header id. The header rows are added
 * two seconds after creation, and only then is the entrance transition prepared during setup
 * started. Each nested page fragment owns one rows adapter, fires asynchronous Retrofit requests
 * in onCreate and appends one card row per successful response, so rows appear in the order
 * responses arrive rather than the order of the calls. Card clicks lead to genre, detail, player,
 * login or profile activities, and some pages check the session before opening anything.
 */
package uz.infosystems.mediabox.leanback.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import androidx.leanback.app.BackgroundManager;
import androidx.leanback.app.BrowseFragment;
import androidx.leanback.app.RowsFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.PageRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.api.ApiModelTv;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.model.Collections;
import uz.infosystems.mediabox.core.model.Film;
import uz.infosystems.mediabox.core.model.Genre;
import uz.infosystems.mediabox.core.model.GenreTv;
import uz.infosystems.mediabox.core.model.HeaderItemTV;
import uz.infosystems.mediabox.core.model.ProfileNavigation;
import uz.infosystems.mediabox.core.model.ProfileNavigationItem;
import uz.infosystems.mediabox.core.model.Serial;
import uz.infosystems.mediabox.core.model.Tv;
import uz.infosystems.mediabox.core.response.FilmsResponse;
import uz.infosystems.mediabox.core.response.GenresResponse;
import uz.infosystems.mediabox.core.response.SerialsResponse;
import uz.infosystems.mediabox.core.response.TvCategoriesResponse;
import uz.infosystems.mediabox.core.response.TvFavoriteResponse;
import uz.infosystems.mediabox.core.response.TvResponse;
import uz.infosystems.mediabox.core.response.UserCollections;
import uz.infosystems.mediabox.core.utils.LocaleManager;
import uz.infosystems.mediabox.core.utils.SessionManager;
import uz.infosystems.mediabox.core.utils.Utils;
import uz.infosystems.mediabox.leanback.cards.CardPresenterFilms;
import uz.infosystems.mediabox.leanback.cards.CardPresenterGenres;
import uz.infosystems.mediabox.leanback.cards.CardPresenterIcon;
import uz.infosystems.mediabox.leanback.cards.CardPresenterListUserCollections;
import uz.infosystems.mediabox.leanback.cards.CardPresenterSerials;
import uz.infosystems.mediabox.leanback.cards.CardPresenterTv;
import uz.infosystems.mediabox.leanback.cards.CardPresenterTvList;
import uz.infosystems.mediabox.leanback.collections.AddCollectionActivity;
import uz.infosystems.mediabox.leanback.detail.DetailViewActivity;
import uz.infosystems.mediabox.leanback.detail.ShadowRowPresenterSelector;
import uz.infosystems.mediabox.leanback.exowithurl.VideoExoActivity;
import uz.infosystems.mediabox.leanback.feedback.AddFeedBackActivity;
import uz.infosystems.mediabox.leanback.genre.GenreActivity;
import uz.infosystems.mediabox.leanback.login.LoginViewActivity;
import uz.infosystems.mediabox.leanback.multik.MultikFragment;
import uz.infosystems.mediabox.leanback.row.CardListFilms;
import uz.infosystems.mediabox.leanback.row.CardListGenres;
import uz.infosystems.mediabox.leanback.row.CardListProfileSettings;
import uz.infosystems.mediabox.leanback.row.CardListSerials;
import uz.infosystems.mediabox.leanback.row.CardListTv;
import uz.infosystems.mediabox.leanback.row.CardListTvList;
import uz.infosystems.mediabox.leanback.row.CardListUserCollections;

public class MainTVFragment extends BrowseFragment {

    /**
     * Holds one PageRow per header. It is created and set in loadData and filled later by
     * createRows, so it is null until loadData has run.
     */
    private ArrayObjectAdapter mRowsAdapter;
    /**
     * Bound to the host activity's window in onCreate and then handed to PageRowFragmentFactory,
     * which clears its drawable every time a page is built.
     */
    private BackgroundManager mBackgroundManager;

    /**
     * Ids 1 to 8 are the only keys PageRowFragmentFactory compares against, and each name beside
     * an id is the text shown for that header. Changing an id here changes which page its header
     * opens, and an id the factory does not know makes it throw.
     */
    private static final long HEADER_ID_1 = 1L;
    private static final String HEADER_NAME_1 = "Фильмы";
    private static final long HEADER_ID_2 = 2L;
    private static final String HEADER_NAME_2 = "Сериалы";
    private static final long HEADER_ID_3 = 3L;
    private static final String HEADER_NAME_3 = "Онлайн ТВ";
    private static final long HEADER_ID_4 = 4L;
    private static final String HEADER_NAME_4 = "Мультфильмы";
    private static final long HEADER_ID_5 = 5L;
    private static final String HEADER_NAME_5 = "ТВ шоу";
    private static final long HEADER_ID_6 = 6L;
    private static final String HEADER_NAME_6 = "Спорт";
    private static final long HEADER_ID_7 = 7L;
    private static final String HEADER_NAME_7 = "Культура";
    private static final long HEADER_ID_8 = 8L;
    private static final String HEADER_NAME_8 = "Профиль";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Setup, data loading, background and factory registration run in this order; the header
        // rows themselves are added two seconds later by the task loadData posts.
        super.onCreate(savedInstanceState);

        setupUi();

        loadData();

        // The manager is bound to this activity's window and shared with the page factory; the
        // dark color set next is the base background every page starts from.
        mBackgroundManager = BackgroundManager.getInstance(getActivity());
        mBackgroundManager.attach(getActivity().getWindow());

        mBackgroundManager.setColor(getResources().getColor(R.color.card_dark_background));

        // Registered after loadData returns, but rows are only added after the two second delay,
        // so the factory is in place before any PageRow exists to be selected. Only PageRow is
        // registered, so every header row added here must be a PageRow.
        getMainFragmentRegistry().registerFragment(PageRow.class,
            new PageRowFragmentFactory(mBackgroundManager));
    }

    /**
     * Turns the header column on, lets the back key return to it, sets brand color and title, and
     * prepares the entrance transition that the delayed task in loadData later starts.
     */
    private void setupUi() {
        setHeadersState(HEADERS_ENABLED);
        setHeadersTransitionOnBackEnabled(true);

        setBrandColor(getResources().getColor(R.color.colorAccent));
        setTitle("Mediabox.UZ");

        // The search button only shows a short toast; no search screen is opened from here.
        setOnSearchClickedListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Toast.makeText(getActivity(), "Izlash", Toast.LENGTH_SHORT).show();
            }
        });
        // Must run before startEntranceTransition in loadData's delayed task, since that call
        // plays the transition prepared here.
        prepareEntranceTransition();

    }

    private void loadData() {
        // The adapter is set while still empty so the browse UI has something to bind at once; its
        // rows are added only by the delayed task below.
        mRowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        setAdapter(mRowsAdapter);

        // new Handler() binds to the calling thread's looper, the main thread during onCreate, so
        // createRows changes the adapter on the UI thread once 2000 ms have passed, and the
        // entrance transition starts right after the rows exist.
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                createRows();
                startEntranceTransition();
            }
        }, 2000);
    }


    /**
     * Adds eight PageRows in id order, so the header column reads ids 1 to 8 from top to bottom.
     * The first five headers get the ic_films drawable; the last three use the HeaderItemTV
     * constructor without one.
     */
    private void createRows() {

        HeaderItemTV headerItem1 = new HeaderItemTV(HEADER_ID_1, HEADER_NAME_1, R.drawable.ic_films);
        PageRow pageRow1 = new PageRow(headerItem1);
        mRowsAdapter.add(pageRow1);

        HeaderItemTV headerItem2 = new HeaderItemTV(HEADER_ID_2, HEADER_NAME_2, R.drawable.ic_films);
        PageRow pageRow2 = new PageRow(headerItem2);
        mRowsAdapter.add(pageRow2);

        HeaderItemTV headerItem3 = new HeaderItemTV(HEADER_ID_3, HEADER_NAME_3, R.drawable.ic_films);
        PageRow pageRow3 = new PageRow(headerItem3);
        mRowsAdapter.add(pageRow3);

        HeaderItemTV headerItem4 = new HeaderItemTV(HEADER_ID_4, HEADER_NAME_4, R.drawable.ic_films);
        PageRow pageRow4 = new PageRow(headerItem4);
        mRowsAdapter.add(pageRow4);

        HeaderItemTV headerItem5 = new HeaderItemTV(HEADER_ID_5, HEADER_NAME_5, R.drawable.ic_films);
        PageRow pageRow5 = new PageRow(headerItem5);
        mRowsAdapter.add(pageRow5);

        // From here on no icon is passed, unlike the five headers above.
        HeaderItemTV headerItem6 = new HeaderItemTV(HEADER_ID_6, HEADER_NAME_6);
        PageRow pageRow6 = new PageRow(headerItem6);
        mRowsAdapter.add(pageRow6);

        HeaderItemTV headerItem7 = new HeaderItemTV(HEADER_ID_7, HEADER_NAME_7);
        PageRow pageRow7 = new PageRow(headerItem7);
        mRowsAdapter.add(pageRow7);

        HeaderItemTV headerItem8 = new HeaderItemTV(HEADER_ID_8, HEADER_NAME_8);
        PageRow pageRow8 = new PageRow(headerItem8);
        mRowsAdapter.add(pageRow8);
    }


    /**
     * Factory class that creates, initializes and returns fragments associated with {@link PageRow}.
     */
    private static class PageRowFragmentFactory extends FragmentFactory {
        /**
         * The same manager as the outer fragment's field, passed in through the constructor
         * because this nested class is static and cannot reach the outer instance.
         */
        private final BackgroundManager mBackgroundManager;

        PageRowFragmentFactory(BackgroundManager backgroundManager) {
            mBackgroundManager = backgroundManager;
        }

        @Override
        public Fragment createFragment(Object rowObj) {
            // The cast relies on the factory being registered for PageRow only, so every object
            // passed here is a Row.
            Row row = (Row) rowObj;
            // Runs for each page built, so every page starts with no background drawable over the
            // base color set in onCreate.
            mBackgroundManager.setDrawable(null);
            // Maps the header id to a new page fragment. For example id 3 gives a HomeTv, id 6
            // gives a HomeTvShou for genre 15, and id 8 gives a HomeProfile.
            if (row.getHeaderItem().getId() == HEADER_ID_1)
                return new HomeFilms();
            else if (row.getHeaderItem().getId() == HEADER_ID_2)
                return new HomeSerials();
            else if (row.getHeaderItem().getId() == HEADER_ID_3)
                return new HomeTv();
            else if (row.getHeaderItem().getId() == HEADER_ID_4)
                return new HomeMultik();
            // TV show, sport and culture pages share one fragment, filtered by genre id
            else if (row.getHeaderItem().getId() == HEADER_ID_5)
                return new HomeTvShou().GenreId("34");
            else if (row.getHeaderItem().getId() == HEADER_ID_6)
                return new HomeTvShou().GenreId("15");
            else if (row.getHeaderItem().getId() == HEADER_ID_7)
                return new HomeTvShou().GenreId("37");
            else if (row.getHeaderItem().getId() == HEADER_ID_8)
                return new HomeProfile();

            // Reached only when a row's header id matches none of the eight constants, for
            // instance a row added with id 9.
            throw new IllegalArgumentException(String.format("Invalid row %s", rowObj));
        }
    }

    /**
     * Serials page: one genre row plus recent, new and top serial rows, each fetched by its own
     * request and added to the shared mRowsGenreAdapter.
     */
    public static class HomeSerials extends RowsFragment {

        /**
         * Created with the instance and bound in the constructor, so rows that callbacks add later
         * go into the adapter the page already shows.
         */
        private final ArrayObjectAdapter mRowsGenreAdapter = new ArrayObjectAdapter(new ShadowRowPresenterSelector());

        public HomeSerials() {
            setAdapter(mRowsGenreAdapter);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The four requests are enqueued back to back and finish independently; the row order
            // on screen follows response arrival, so the genre row is not guaranteed to come
            // first.
            createGenreRows();
            createRecentSerialsRows();
            createNewSerialsRows();
            createTopSerialsRows();

            // Tells the browse host the page is ready right after enqueuing, before any row has
            // arrived; rows appended later still show up because they go into the bound adapter.
            getMainFragmentAdapter().getFragmentHost().notifyDataReady(getMainFragmentAdapter());
            setOnItemViewClickedListener(new OnItemViewClickedListener() {
                @Override
                public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
                    // item type is recognised by its toString() text
                    if (item.toString().contains("Genre")) {
                        // Genre is tested before Film, so text containing both words takes the
                        // genre branch, and text containing neither does nothing.
                        Genre genre = (Genre) item;

                        // GenreActivity receives the genre id under genre_id and its title under
                        // genre_title.
                        Intent intent = new Intent(getActivity().getBaseContext(), GenreActivity.class);
                        intent.putExtra("genre_id", genre.getId());
                        intent.putExtra("genre_title", genre.getTitle());
                        startActivity(intent);

                        Log.e(MainTVFragment.class.getSimpleName(), "true");

                    } else if (item.toString().contains("Film")) {
                        Film genre = (Film) item;
                        Log.e(MainTVFragment.class.getSimpleName(), genre.getId());

                        // Film cards open DetailViewActivity with the film id under film_id; this
                        // page does not check the session first.
                        Intent intent = new Intent(getActivity().getBaseContext(), DetailViewActivity.class);
                        intent.putExtra("film_id", genre.getId());
                        startActivity(intent);
                    }
                }
            });

        }

        private void createGenreRows() {
            // The genre list is requested with a fixed ru, while the three serial rows below use
            // the language from LocaleManager.
            Call<GenresResponse> call = Client.getClient().create(Interface.class).getSerialsGenres("ru");
            call.enqueue(new Callback<GenresResponse>() {
                @Override
                public void onResponse(Call<GenresResponse> call, Response<GenresResponse> response) {
                    // A response with an unsuccessful status adds no row and logs nothing; only
                    // transport failures reach onFailure.
                    if (response.isSuccessful())
                        mRowsGenreAdapter.add(createGenreRow(response.body()));
                }

                @Override
                public void onFailure(Call<GenresResponse> call, Throwable t) {
                    Log.e("xato", t.toString());
                }
            });
        }

        private Row createGenreRow(GenresResponse cardRow) {
            // Wraps every returned Genre in one card row whose header text is empty, so the row
            // shows no title.
            PresenterSelector presenterSelector = new CardPresenterGenres(getActivity());
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenterSelector);

            for (Genre card : cardRow.getResults()) {
                adapter.add(card);
            }
            HeaderItem headerItem = new HeaderItem("");

            return new CardListGenres(headerItem, adapter, cardRow);
        }

        private void createRecentSerialsRows() {
            // The language is read from LocaleManager when the request is built, so a language
            // change only shows on the next page build.
            String lang = LocaleManager.getLanguage(getActivity().getApplicationContext());

            Interface apiService = Client.getClient().create(Interface.class);
            // Differs from the new and top requests only in its first argument; the remaining
            // arguments are the same in all three.
            Call<SerialsResponse> call = apiService.getSerials("-recent", "3", 1, 15, lang);

            call.enqueue(new Callback<SerialsResponse>() {
                @Override
                public void onResponse(Call<SerialsResponse> call, Response<SerialsResponse> response) {
                    if (response.isSuccessful())
                        mRowsGenreAdapter.add(createRecentSerialsRow(response.body()));
                }

                @Override
                public void onFailure(Call<SerialsResponse> call, Throwable t) {
                    Log.e("xato", t.toString());
                }
            });

        }

        private Row createRecentSerialsRow(SerialsResponse cardRow) {
            // Cards keep the order getResults returns, and the header text below is the row title.
            PresenterSelector presenterSelector = new CardPresenterSerials(getActivity());
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenterSelector);

            for (Serial card : cardRow.getResults()) {
                adapter.add(card);
            }
            HeaderItem headerItem = new HeaderItem("Недавно добавленные");
            return new CardListSerials(headerItem, adapter, cardRow);
        }

        private void createNewSerialsRows() {
            String lang = LocaleManager.getLanguage(getActivity().getApplicationContext());
            Interface apiService = Client.getClient().create(Interface.class);
            Call<SerialsResponse> call = apiService.getSerials("-new", "3", 1, 15, lang);

            call.enqueue(new Callback<SerialsResponse>() {
                @Override
                public void onResponse(Call<SerialsResponse> call, Response<SerialsResponse> response) {
                    if (response.isSuccessful())
                        mRowsGenreAdapter.add(createNewSerialsRow(response.body()));
                }

                @Override
                public void onFailure(Call<SerialsResponse> call, Throwable t) {
                    Log.e("xato", t.toString());
                }
            });
        }

        /**
         * Same construction as the recent row; only the header text differs.
         */
        private Row createNewSerialsRow(SerialsResponse cardRow) {
            PresenterSelector presenterSelector = new CardPresenterSerials(getActivity());
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenterSelector);

            for (Serial card : cardRow.getResults()) {
                adapter.add(card);
            }
            HeaderItem headerItem = new HeaderItem("Новинка");
            return new CardListSerials(headerItem, adapter, cardRow);
        }

        /**
         * Same request shape as the recent and new rows, with -top as the first argument.
         */
        private void createTopSerialsRows() {
            String lang = LocaleManager.getLanguage(getActivity().getApplicationContext());
            Interface apiService = Client.getClient().create(Interface.class);
            Call<SerialsResponse> call = apiService.getSerials("-top", "3", 1, 15, lang);

            call.enqueue(new Callback<SerialsResponse>() {
                @Override
                public void onResponse(Call<SerialsResponse> call, Response<SerialsResponse> response) {
                    if (response.isSuccessful())
                        mRowsGenreAdapter.add(createTopSerialsRow(response.body()));
                }

                @Override
                public void onFailure(Call<SerialsResponse> call, Throwable t) {
                    Log.e("xato", t.toString());
                }
            });
        }

        /**
         * Third serial row builder; like the other two it uses CardPresenterSerials and
         * CardListSerials and differs only in the header text.
         */
        private Row createTopSerialsRow(SerialsResponse cardRow) {
            PresenterSelector presenterSelector = new CardPresenterSerials(getActivity());
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenterSelector);

            for (Serial card : cardRow.getResults()) {
                adapter.add(card);
            }
            HeaderItem headerItem = new HeaderItem("Популярние");
            return new CardListSerials(headerItem, adapter, cardRow);
        }

    }

    /**
     * Films page, built like HomeSerials but from the film endpoints, passing 1 as the second
     * argument where serials pass 3, plus a film genre row.
     */
    public static class HomeFilms extends RowsFragment {

        private final ArrayObjectAdapter mRowsGenreAdapter = new ArrayObjectAdapter(new ShadowRowPresenterSelector());

        public HomeFilms() {
            setAdapter(mRowsGenreAdapter);

            // A placeholder listener: onCreate sets the real click handler and replaces this one.
            setOnItemViewClickedListener(new OnItemViewClickedListener() {
                @Override
                public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                          RowPresenter.ViewHolder rowViewHolder, Row row) {
                    Toast.makeText(getActivity(), "Implement click handler", Toast.LENGTH_SHORT)
                            .show();
                }
            });
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // As on the serials page, four independent requests fill the adapter in arrival order.
            createGenreRows();
            createRecentFilmsRows();
            createNewFilmsRows();
            createTopFilmsRows();

            // Readiness is reported before any of the four rows has arrived.
            getMainFragmentAdapter().getFragmentHost().notifyDataReady(getMainFragmentAdapter());
            setOnItemViewClickedListener(new OnItemViewClickedListener() {
                @Override
                public void onItemClicked(Presenter.ViewHolder viewHolder, Object item, RowPresenter.ViewHolder viewHolder1, Row row) {
                    // Same dispatch as the serials page: genre cards open GenreActivity and film
                    // cards open DetailViewActivity, with no session check.
                    if (item.toString().contains("Genre")) {
                        Genre genre = (Genre) item;

                        Intent intent = new Intent(getActivity().getBaseContext(), GenreActivity.class);
                        intent.putExtra("genre_id", genre.getId());
                        intent.putExtra("genre_title", genre.getTitle());
                        startActivity(intent);

                        Log.e(MainTVFragment.class.getSimpleName(), "true");

                    } else if (item.toString().contains("Film")) {
                        Film genre = (Film) item;
                        Log.e(MainTVFragment.class.getSimpleName(), genre.getId());

                        Intent intent = new Intent(getActivity().getBaseContext(), DetailViewActivity.class);
                        intent.putExtra("film_id", genre.getId());
                        startActivity(intent);
                    }
                }
            });
        }

        private void createGenreRows() {
            // Uses getFilmsGenres with a fixed ru, so genre names do not follow the app language
            // the film rows use.
            Call<GenresResponse> call = Client.getClient().create(Interface.class).getFilmsGenres("ru");
            call.enqueue(new Callback<GenresResponse>() {
                @Override
                public void onResponse(Call<GenresResponse> call, Response<GenresResponse> response) {
                    // A failed status leaves the page without a genre row and logs nothing.
                    if (response.isSuccessful())
                        mRowsGenreAdapter.add(createGenreRow(response.body()));
                }

                @Override
                public void onFailure(Call<GenresResponse> call, Throwable t) {
                    Log.e("xato", t.toString());
                }
            });
        }

        private Row createGenreRow(GenresResponse cardRow) {
            // Genre cards use CardPresenterGenres and an empty header text, the same as the
            // serials genre row.
            PresenterSelector presenterSelector = new CardPresenterGenres(getActivity());
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenterSelector);

            for (Genre card : cardRow.getResults()) {
                adapter.add(card);
            }
            HeaderItem headerItem = new HeaderItem("");

            return new CardListGenres(headerItem, adapter, cardRow);
        }

        private void createRecentFilmsRows() {
            // The language comes from LocaleManager at call time and is passed as the last
            // argument.
            String lang = LocaleManager.getLanguage(getActivity().getApplicationContext());

            Interface apiService = Client.getClient().create(Interface.class);
            // The first argument selects this row's list; new and top differ only there.
            Call<FilmsResponse> call = apiService.getFilms("-recent", "1", 1, 15, lang);

            call.enqueue(new Callback<FilmsResponse>() {
                @Override
                public void onResponse(Call<FilmsResponse> call, Response<FilmsResponse> response) {
                    if (response.isSuccessful())
                        mRowsGenreAdapter.add(createRecentFilmsRow(response.body()));
                }

                @Override
                public void onFailure(Call<FilmsResponse> call, Throwable t) {
                    Log.e("xato", t.toString());
                }
            });

        }

        private Row createRecentFilmsRow(FilmsResponse cardRow) {
            // The film row builders differ only in header text; all use CardPresenterFilms and
            // CardListFilms.
            PresenterSelector presenterSelector = new CardPresenterFilms(getActivity());
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenterSelector);

            for (Film card : cardRow.getResults()) {
                adapter.add(card);
            }
            HeaderItem headerItem = new HeaderItem("Недавно добавленные");
            return new CardListFilms(headerItem, adapter, cardRow);
        }

        private void createNewFilmsRows() {
            String lang = LocaleManager.getLanguage(getActivity().getApplicationContext());
            Interface apiService = Client.getClient().create(Interface.class);
            // Same arguments as the recent request apart from -new.
            Call<FilmsResponse> call = apiService.getFilms("-new", "1", 1, 15, lang);

            call.enqueue(new Callback<FilmsResponse>() {
                @Override
                public void onResponse(Call<FilmsResponse> call, Response<FilmsResponse> response) {
                    if (response.isSuccessful())
                        mRowsGenreAdapter.add(createNewFilmsRow(response.body()));
                }

                @Override
                public void onFailure(Call<FilmsResponse> call, Throwable t) {
                    Log.e("xato", t.toString());
                }
            });
        }

        private Row createNewFilmsRow(FilmsResponse cardRow) {
            // Builds the new films row from the response body in the order the server returns it.
            PresenterSelector presenterSelector = new CardPresenterFilms(getActivity());
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenterSelector);

            for (Film card : cardRow.getResults()) {
                adapter.add(card);
            }
            HeaderItem headerItem = new HeaderItem("Новинка");
            return new CardListFilms(headerItem, adapter, cardRow);
        }

        private void createTopFilmsRows() {
            String lang = LocaleManager.getLanguage(getActivity().getApplicationContext());
            Interface apiService = Client.getClient().create(Interface.class);
            // Same arguments as the recent request apart from -top.
            Call<FilmsResponse> call = apiService.getFilms("-top", "1", 1, 15, lang);

            call.enqueue(new Callback<FilmsResponse>() {
                @Override
                public void onResponse(Call<FilmsResponse> call, Response<FilmsResponse> response) {
                    if (response.isSuccessful())
                        mRowsGenreAdapter.add(createTopFilmsRow(response.body()));
                }

                @Override
                public void onFailure(Call<FilmsResponse> call, Throwable t) {
                    Log.e("xato", t.toString());
                }
            });
        }

        private Row createTopFilmsRow(FilmsResponse cardRow) {
            // Top films row; same presenter and row type as the two builders above.
            PresenterSelector presenterSelector = new CardPresenterFilms(getActivity());
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenterSelector);

            for (Film card : cardRow.getResults()) {
                adapter.add(card);
            }
            HeaderItem headerItem = new HeaderItem("Популярние");
            return new CardListFilms(headerItem, adapter, cardRow);
        }
    }

    /**
     * Cartoon page: three film rows fetched for genre 3 with a fixed ru language and no genre row,
     * where opening a film requires a session.
     */
    public static class HomeMultik extends RowsFragment {

        private final ArrayObjectAdapter mRowsGenreAdapter = new ArrayObjectAdapter(new ShadowRowPresenterSelector());

        public HomeMultik() {
            // Bound before onCreate so the response callbacks always have an attached adapter to
            // add to.
            setAdapter(mRowsGenreAdapter);

            // Placeholder listener, replaced by the session-aware handler set in onCreate.
            setOnItemViewClickedListener(new OnItemViewClickedListener() {
                @Override
                public void onItemClicked(
                        Presenter.ViewHolder itemViewHolder,
                        Object item,
                        RowPresenter.ViewHolder rowViewHolder,
                        Row row) {
                    Toast.makeText(getActivity(), "Implement click handler", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // No genre row is requested here, so at most three rows appear, in the order their
            // responses arrive.
            createRecentFilmsRows();
            createNewFilmsRows();
            createTopFilmsRows();

            // Readiness is reported before any of the three film rows has arrived.
            getMainFragmentAdapter().getFragmentHost().notifyDataReady(getMainFragmentAdapter());
            setOnItemViewClickedListener(new OnItemViewClickedListener() {
                @Override
                public void onItemClicked(Presenter.ViewHolder viewHolder, Object item, RowPresenter.ViewHolder viewHolder1, Row row) {
                    if (item.toString().contains("Genre")) {
                        Genre genre = (Genre) item;

                        Intent intent = new Intent(getActivity().getBaseContext(), GenreActivity.class);
                        intent.putExtra("genre_id", genre.getId());
                        intent.putExtra("genre_title", genre.getTitle());
                        startActivity(intent);

                        Log.e(MainTVFragment.class.getSimpleName(), "true");

                    } else if (item.toString().contains("Film")) {
                        // A new SessionManager is built for each click, so the login state is read
                        // fresh every time.
                        SessionManager sessionManager = new SessionManager(getActivity());
                        Film genre = (Film) item;
                        Log.e(MainTVFragment.class.getSimpleName(), genre.getId());

                        // Logged-in users get the detail screen with film_id; everyone else goes
                        // to LoginViewActivity, and the film id is not passed along.
                        if (sessionManager.isLoggedIn()) {
                            Intent intent = new Intent(getActivity().getBaseContext(), DetailViewActivity.class);
                            intent.putExtra("film_id", genre.getId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity().getBaseContext(), LoginViewActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            });
        }

        /**
         * An unsuccessful reply adds no row, as in the other rows; only this one logs it, under
         * MultikFragment's tag.
         */
        private void createRecentFilmsRows() {
            // Genre 3 is passed as an int here, while HomeTvShou passes its genre id as a string
            // to the serial endpoints.
            Call<FilmsResponse> call = Client.getClient().create(Interface.class).getRecentFilmsByGenre(3, 1, 15, "ru");

            call.enqueue(new Callback<FilmsResponse>() {
                @Override
                public void onResponse(Call<FilmsResponse> call, Response<FilmsResponse> response) {
                    if (response.isSuccessful())
                        mRowsGenreAdapter.add(createRecentFilmsRow(response.body()));
                    else
                        Log.e(MultikFragment.class.getSimpleName(), response.message());
                }

                @Override
                public void onFailure(Call<FilmsResponse> call, Throwable t) {
                    Log.e("Error", t.toString());
                }
            });

        }

        private Row createRecentFilmsRow(FilmsResponse cardRow) {
            PresenterSelector presenterSelector = new CardPresenterFilms(getActivity());
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenterSelector);

            for (Film card : cardRow.getResults()) {
                adapter.add(card);
            }
            HeaderItem headerItem = new HeaderItem("Недавно добавленные");
            return new CardListFilms(headerItem, adapter, cardRow);
        }

        private void createNewFilmsRows() {
            // Same genre, numeric arguments and language as the recent request; only the endpoint
            // differs.
            Call<FilmsResponse> call = Client.getClient().create(Interface.class).getNewFilmsByGenre(3, 1, 15, "ru");

            call.enqueue(new Callback<FilmsResponse>() {
                @Override
                public void onResponse(Call<FilmsResponse> call, Response<FilmsResponse> response) {
                    if (response.isSuccessful())
                        mRowsGenreAdapter.add(createNewFilmsRow(response.body()));
                }

                @Override
                public void onFailure(Call<FilmsResponse> call, Throwable t) {
                    Log.e("xato", t.toString());
                }
            });
        }

        /**
         * New cartoons row, built the same way as the recent one apart from its header text.
         */
        private Row createNewFilmsRow(FilmsResponse cardRow) {
            PresenterSelector presenterSelector = new CardPresenterFilms(getActivity());
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenterSelector);

            for (Film card : cardRow.getResults()) {
                adapter.add(card);
            }
            HeaderItem headerItem = new HeaderItem("Новинка");
            return new CardListFilms(headerItem, adapter, cardRow);
        }

        private void createTopFilmsRows() {
            // Top cartoons request, with the same arguments as the other two.
            Call<FilmsResponse> call = Client.getClient().create(Interface.class).getTopFilmsByGenre(3, 1, 15, "ru");

            call.enqueue(new Callback<FilmsResponse>() {
                @Override
                public void onResponse(Call<FilmsResponse> call, Response<FilmsResponse> response) {
                    if (response.isSuccessful())
                        mRowsGenreAdapter.add(createTopFilmsRow(response.body()));
                }

                @Override
                public void onFailure(Call<FilmsResponse> call, Throwable t) {
                    Log.e("xato", t.toString());
                }
            });

        }

        /**
         * Last of the three film row builders on this page; only the header text differs.
         */
        private Row createTopFilmsRow(FilmsResponse cardRow) {
            PresenterSelector presenterSelector = new CardPresenterFilms(getActivity());
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenterSelector);

            for (Film card : cardRow.getResults()) {
                adapter.add(card);
            }
            HeaderItem headerItem = new HeaderItem("Популярние");
            return new CardListFilms(headerItem, adapter, cardRow);
        }
    }

    /**
     * Serials page filtered by a genre id taken from the fragment arguments; the factory uses it
     * for the TV show, sport and culture headers.
     */
    public static class HomeTvShou extends RowsFragment {

        private final ArrayObjectAdapter mRowsGenreAdapter = new ArrayObjectAdapter(new ShadowRowPresenterSelector());

        /**
         * Builds and returns a separate new instance carrying filmId under genre_id, leaving the
         * instance it is called on unchanged, so callers must use the return value. For example
         * new HomeTvShou().GenreId("15") yields a fragment whose onCreate requests genre 15.
         */
        public HomeTvShou GenreId(String filmId) {
            HomeTvShou fragment = new HomeTvShou();
            Bundle args = new Bundle();
            args.putString("genre_id", filmId);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * The public no-argument constructor lets the framework recreate the fragment, and the
         * genre id comes back from the arguments Bundle rather than from a field.
         */
        public HomeTvShou() {
            setAdapter(mRowsGenreAdapter);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Without arguments no request is made, yet the page still reports ready below and
            // stays empty.
            if (getArguments() != null) {
                String genre_id = getArguments().getString("genre_id");
                // All three requests use the same genre id and complete independently.
                createRecentSerialsRows(genre_id);
                createNewSerialsRows(genre_id);
                createTopSerialsRows(genre_id);
            }


            getMainFragmentAdapter().getFragmentHost().notifyDataReady(getMainFragmentAdapter());
            // Film cards on this page require a session, as on the cartoon page.
            setOnItemViewClickedListener(new OnItemViewClickedListener() {
                @Override
                public void onItemClicked(Presenter.ViewHolder viewHolder, Object item, RowPresenter.ViewHolder viewHolder1, Row row) {
                    if (item.toString().contains("Genre")) {
                        Genre genre = (Genre) item;

                        Intent intent = new Intent(getActivity().getBaseContext(), GenreActivity.class);
                        intent.putExtra("genre_id", genre.getId());
                        intent.putExtra("genre_title", genre.getTitle());
                        startActivity(intent);

                        Log.e(MainTVFragment.class.getSimpleName(), "true");

                    } else if (item.toString().contains("Film")) {
                        SessionManager sessionManager = new SessionManager(getActivity());
                        Film genre = (Film) item;
                        Log.e(MainTVFragment.class.getSimpleName(), genre.getId());

                        if (sessionManager.isLoggedIn()) {
                            Intent intent = new Intent(getActivity().getBaseContext(), DetailViewActivity.class);
                            intent.putExtra("film_id", genre.getId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity().getBaseContext(), LoginViewActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            });
        }

        private void createRecentSerialsRows(String genre_id) {
            // The genre id is sent as given, with fixed numeric arguments and a fixed ru language.
            Call<SerialsResponse> call = Client.getClient().create(Interface.class).getRecentSerialsByGenre(genre_id, 1, 15, "ru");

            call.enqueue(new Callback<SerialsResponse>() {
                @Override
                public void onResponse(Call<SerialsResponse> call, Response<SerialsResponse> response) {
                    if (response.isSuccessful())
                        mRowsGenreAdapter.add(createRecentSerialsRow(response.body()));
                }

                @Override
                public void onFailure(Call<SerialsResponse> call, Throwable t) {
                    Log.e("xato", t.toString());
                }
            });

        }

        private Row createRecentSerialsRow(SerialsResponse cardRow) {
            // Recent row for the chosen genre; the serial presenter and row type match those on
            // the serials page.
            PresenterSelector presenterSelector = new CardPresenterSerials(getActivity());
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenterSelector);

            for (Serial card : cardRow.getResults()) {
                adapter.add(card);
            }
            HeaderItem headerItem = new HeaderItem("Недавно добавленные");
            return new CardListSerials(headerItem, adapter, cardRow);
        }

        private void createNewSerialsRows(String genre_id) {

            // Same genre id and arguments as the recent request; only the endpoint differs.
            Call<SerialsResponse> call = Client.getClient().create(Interface.class).getNewSerialsByGenre(genre_id, 1, 15, "ru");

            call.enqueue(new Callback<SerialsResponse>() {
                @Override
                public void onResponse(Call<SerialsResponse> call, Response<SerialsResponse> response) {
                    if (response.isSuccessful())
                        mRowsGenreAdapter.add(createNewSerialsRow(response.body()));
                }

                @Override
                public void onFailure(Call<SerialsResponse> call, Throwable t) {
                    Log.e("xato", t.toString());
                }
            });
        }

        private Row createNewSerialsRow(SerialsResponse cardRow) {
            PresenterSelector presenterSelector = new CardPresenterSerials(getActivity());
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenterSelector);

            for (Serial card : cardRow.getResults()) {
                adapter.add(card);
            }
            HeaderItem headerItem = new HeaderItem("Новинка");
            return new CardListSerials(headerItem, adapter, cardRow);
        }

        private void createTopSerialsRows(String genre_id) {
            // Top serials for the genre, with the same arguments as the two requests above.
            Call<SerialsResponse> call = Client.getClient().create(Interface.class).getTopSerialsByGenre(genre_id, 1, 15, "ru");

            call.enqueue(new Callback<SerialsResponse>() {
                @Override
                public void onResponse(Call<SerialsResponse> call, Response<SerialsResponse> response) {
                    if (response.isSuccessful())
                        mRowsGenreAdapter.add(createTopSerialsRow(response.body()));
                }

                @Override
                public void onFailure(Call<SerialsResponse> call, Throwable t) {
                    Log.e("xato", t.toString());
                }
            });
        }

        private Row createTopSerialsRow(SerialsResponse cardRow) {
            PresenterSelector presenterSelector = new CardPresenterSerials(getActivity());
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenterSelector);

            for (Serial card : cardRow.getResults()) {
                adapter.add(card);
            }
            HeaderItem headerItem = new HeaderItem("Популярние");
            return new CardListSerials(headerItem, adapter, cardRow);
        }
    }

    /**
     * Online TV page: fetches the category list, then one channel request per category, each
     * adding a titled row, and playback requires a session.
     */
    public static class HomeTv extends RowsFragment {
        /**
         * The only adapter this page shows; category rows are appended to it by nested callbacks.
         */
        private final ArrayObjectAdapter mRowsTvGenreAdapter = new ArrayObjectAdapter(new ShadowRowPresenterSelector());

        public HomeTv() {
            setAdapter(mRowsTvGenreAdapter);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Only the category request is started here; the channel rows are requested from its
            // callback.
            createCategory();

            // Reported ready before even the category list has arrived.
            getMainFragmentAdapter().getFragmentHost().notifyDataReady(getMainFragmentAdapter());
            setOnItemViewClickedListener(new OnItemViewClickedListener() {
                @Override
                public void onItemClicked(Presenter.ViewHolder viewHolder, Object item, RowPresenter.ViewHolder viewHolder1, Row row) {
                    // The session is checked before the item type, so a logged-out user goes to
                    // login whichever card is clicked.
                    SessionManager sessionManager = new SessionManager(getActivity());

                    Log.e(MainTVFragment.class.getSimpleName(), String.valueOf(sessionManager.isLoggedIn()));
                    if (sessionManager.isLoggedIn()) {

                        Log.e(MainTVFragment.class.getSimpleName(), item.toString());
                        // Only items whose text contains Tv start playback; VideoExoActivity gets
                        // the stream link as video_link and the channel title as title.
                        if (item.toString().contains("Tv")) {

                            Tv genre = (Tv) item;
                            Log.e(MainTVFragment.class.getSimpleName(), genre.getLink());

                            Intent intent = new Intent(getActivity().getBaseContext(), VideoExoActivity.class);
                            intent.putExtra("video_link", genre.getLink());
                            intent.putExtra("title", genre.getTitle());
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity().getBaseContext(), LoginViewActivity.class);
                        startActivity(intent);
                    }
                }
            });
        }

        private void createCategory() {
            // Two-stage load: each category in the list triggers its own createGenreRows call, so
            // five categories mean five more requests and up to five rows, in arrival order.
            Call<TvCategoriesResponse> call = Client.getClient().create(Interface.class).getTvCategories("ru");
            call.enqueue(new Callback<TvCategoriesResponse>() {
                @Override
                public void onResponse(Call<TvCategoriesResponse> call, Response<TvCategoriesResponse> response) {
                    // Returns if the fragment is no longer attached, because createGenreRows below
                    // needs getActivity() for its session lookup.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        TvCategoriesResponse data = response.body();
                        // one row of channels per category
                        for (GenreTv genreitem : data.getData())
                            createGenreRows(genreitem.getId(), genreitem.getTitle());
                    }
                }

                @Override
                public void onFailure(Call<TvCategoriesResponse> call, Throwable t) {
                    Log.e(MainTVFragment.class.getSimpleName(), t.toString());
                }
            });
        }

        /**
         * title is final so the anonymous callback can use it as the row header once the channels
         * arrive.
         */
        private void createGenreRows(String genre, final String title) {
            SessionManager sessionManager = new SessionManager(getActivity().getBaseContext());
            Interface apiService = Client.getClient().create(Interface.class);
            // Sends the session token with the category id and asks with 1 and 30, where the film
            // and serial lists use 1 and 15.
            Call<TvResponse> call = apiService.getTvByGenre(sessionManager.getToken(), genre, 1, 30, "ru");
            call.enqueue(new Callback<TvResponse>() {
                @Override
                public void onResponse(Call<TvResponse> call, Response<TvResponse> response) {
                    // An unsuccessful status drops this category's row without logging.
                    if (response.isSuccessful()) {
                        mRowsTvGenreAdapter.add(createGenreRow(response.body(), title));
                    }
                }

                @Override
                public void onFailure(Call<TvResponse> call, Throwable t) {
                    Log.e(MainTVFragment.class.getSimpleName() + ":1016", t.toString());
                }
            });
        }

        private Row createGenreRow(TvResponse cardRow, String title) {
            // Uses CardPresenterTvList and CardListTvList, unlike the favorites row on the profile
            // page, which uses CardPresenterTv and CardListTv.
            PresenterSelector presenterSelector = new CardPresenterTvList(getActivity());
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenterSelector);

            for (Tv card : cardRow.getResults()) {
                adapter.add(card);
            }
            HeaderItem headerItem = new HeaderItem(title);
            return new CardListTvList(headerItem, adapter, cardRow);
        }
    }

    /**
     * Profile page for logged-in users: a menu row from a bundled json file plus collections,
     * bookmarked films and favorite channels loaded from the server.
     */
    public static class HomeProfile extends RowsFragment {
        /**
         * Shared by the bundled menu row and the three server rows.
         */
        private final ArrayObjectAdapter mRowsGenreAdapter = new ArrayObjectAdapter(new ShadowRowPresenterSelector());

        public HomeProfile() {

            setAdapter(mRowsGenreAdapter);
        }

        private void createGenreRows() {
            // Adds the menu row synchronously, so it is always the first row; the server rows
            // follow in arrival order.
            mRowsGenreAdapter.add(createProfileSettingsRow());
        }

        private Row createProfileSettingsRow() {
            // profile menu cards come from a bundled json resource
            String json = Utils.inputStreamToString(getResources().openRawResource(R.raw.profile));
            Gson gson = new Gson();
            // Gson maps the json onto ProfileNavigation, and each of its cards becomes one card in
            // file order.
            ProfileNavigation cardRow = gson.fromJson(json, ProfileNavigation.class);

            PresenterSelector presenterSelector = new CardPresenterIcon(getActivity());
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenterSelector);

            for (ProfileNavigationItem card : cardRow.getCards()) {
                adapter.add(card);
            }
            // The menu row gets a visible header, unlike the genre rows on the film and serial
            // pages.
            HeaderItem headerItem = new HeaderItem("Профиль ползователя");

            return new CardListProfileSettings(headerItem, adapter, cardRow);
        }

        /**
         * Collections, bookmarked films and favorite TV all send the session token. Each row is
         * added only on a successful response.
         */
        private void createUserCollectionsRows() {
            SessionManager sessionManager = new SessionManager(getActivity());
            Interface apiService = Client.getClient().create(Interface.class);
            // Each of the three server requests builds its own SessionManager and reads the token
            // again.
            Call<UserCollections> call = apiService.getUserCollections(sessionManager.getToken());

            call.enqueue(new Callback<UserCollections>() {
                @Override
                public void onResponse(Call<UserCollections> call, Response<UserCollections> response) {
                    if (response.isSuccessful())
                        mRowsGenreAdapter.add(createCollectionsRow(response.body()));
                }

                @Override
                public void onFailure(Call<UserCollections> call, Throwable t) {
                    Log.e("xato", t.toString());
                }
            });

        }

        private Row createCollectionsRow(UserCollections cardRow) {
            // Collection cards use CardPresenterListUserCollections, so they render differently
            // from film and TV cards.
            PresenterSelector presenterSelector = new CardPresenterListUserCollections(getActivity());
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenterSelector);

            for (Collections card : cardRow.getResults()) {
                adapter.add(card);
            }
            HeaderItem headerItem = new HeaderItem("Список коллекция");
            return new CardListUserCollections(headerItem, adapter, cardRow);
        }

        private void createUserBookmarkFilmsRows() {
            SessionManager sessionManager = new SessionManager(getActivity());

            Interface apiService = Client.getClient().create(Interface.class);
            // Bookmarked films come back as FilmsResponse, so they reuse the film card presenter
            // and CardListFilms; the language is fixed to ru.
            Call<FilmsResponse> call = apiService.getFilmsBookmark(sessionManager.getToken(), 1, 15, "ru");

            call.enqueue(new Callback<FilmsResponse>() {
                @Override
                public void onResponse(Call<FilmsResponse> call, Response<FilmsResponse> response) {
                    if (response.isSuccessful())
                        mRowsGenreAdapter.add(createUserBookmarkFilmsRow(response.body()));
                }

                @Override
                public void onFailure(Call<FilmsResponse> call, Throwable t) {
                    Log.e("xato", t.toString());
                }
            });
        }

        private Row createUserBookmarkFilmsRow(FilmsResponse cardRow) {
            PresenterSelector presenterSelector = new CardPresenterFilms(getActivity());
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenterSelector);

            for (Film card : cardRow.getResults()) {
                adapter.add(card);
            }
            HeaderItem headerItem = new HeaderItem("Список избранное фильмы");
            return new CardListFilms(headerItem, adapter, cardRow);
        }

        private void createUserBookmarkTvRows() {
            SessionManager sessionManager = new SessionManager(getActivity());
            Interface apiService = Client.getClient().create(Interface.class);
            // Favorite channels are requested with only the token and a fixed ru, without the
            // numeric arguments the other lists pass.
            Call<TvFavoriteResponse> call = apiService.getTvFavorite(sessionManager.getToken(), "ru");

            call.enqueue(new Callback<TvFavoriteResponse>() {
                @Override
                public void onResponse(Call<TvFavoriteResponse> call, Response<TvFavoriteResponse> response) {
                    if (response.isSuccessful())
                        mRowsGenreAdapter.add(createUserBookmarkTvRow(response.body()));
                }

                @Override
                public void onFailure(Call<TvFavoriteResponse> call, Throwable t) {
                    Log.e("Error", t.toString());
                }
            });
        }

        private Row createUserBookmarkTvRow(TvFavoriteResponse cardRow) {
            // Favorites use CardPresenterTv and CardListTv, not the list variants used on the
            // online TV page.
            PresenterSelector presenterSelector = new CardPresenterTv(getActivity());
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenterSelector);

            for (Tv card : cardRow.getResults()) {
                adapter.add(card);
            }
            HeaderItem headerItem = new HeaderItem("Список избранное онлайн тв");
            return new CardListTv(headerItem, adapter, cardRow);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The session check gates the whole page: without a session no rows are built and no
            // click listener is set.
            SessionManager sessionManager = new SessionManager(getActivity());
            Log.e(MainTVFragment.class.getSimpleName(), String.valueOf(sessionManager.isLoggedIn()));
            if (sessionManager.isLoggedIn()) {
                // Readiness is signalled before any row is added; in the logged-out branch it is
                // never signalled.
                getMainFragmentAdapter().getFragmentHost().notifyDataReady(getMainFragmentAdapter());

                // The menu row comes first; the three requests after it add their rows as
                // responses arrive.
                createGenreRows();
                createUserCollectionsRows();
                createUserBookmarkFilmsRows();
                createUserBookmarkTvRows();

                setOnItemViewClickedListener(new OnItemViewClickedListener() {
                    @Override
                    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
                        Log.e(MainTVFragment.class.getSimpleName(), String.valueOf(item));
                        // only the profile menu cards have actions here
                        if (!(item instanceof ProfileNavigationItem)) {
                            return;
                        }
                        int cardId = ((ProfileNavigationItem) item).getId();
                        Intent intent;
                        // The card id picks the action: 2 opens AddCollectionActivity, 3 opens
                        // AddFeedBackActivity, 4 logs out and starts MainTVActivity, and any other
                        // id does nothing.
                        switch (cardId) {
                            case 2:
                                intent = new Intent(getActivity().getBaseContext(), AddCollectionActivity.class);
                                startActivity(intent);

                                break;
                            case 3:
                                intent = new Intent(getActivity().getBaseContext(), AddFeedBackActivity.class);
                                startActivity(intent);

                                break;
                            case 4:
                                // LogoutUser is called before MainTVActivity is started, and this
                                // code does not finish the current activity.
                                ApiModelTv.LogoutUser(getActivity().getBaseContext());
                                intent = new Intent(getActivity().getBaseContext(), MainTVActivity.class);
                                startActivity(intent);
                                break;
                        }
                    }
                });
            } else {
                // Logged-out users are sent to LoginViewActivity, and this page is left without
                // rows.
                Intent intent = new Intent(getActivity().getBaseContext(), LoginViewActivity.class);
                startActivity(intent);
            }
        }
    }
}
