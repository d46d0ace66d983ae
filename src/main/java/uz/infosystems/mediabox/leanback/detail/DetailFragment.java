/*
 * Film detail screen for TV. When the session is logged in, setupUi requests the film by id with
 * language "ru". The asynchronous reply builds one rows adapter: an overview row with poster and
 * action buttons at index 0, then a trailers row and a screenshots row. When not logged in it
 * opens the login activity instead and makes no request. Clicks on overview actions start
 * playback, relabel the bookmark button or jump to the trailers row. Selection changes swap the
 * fragment background depending on whether the selected row is the overview.
 */
package uz.infosystems.mediabox.leanback.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import androidx.leanback.app.DetailsFragment;
import androidx.leanback.app.DetailsFragmentBackgroundController;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.DetailsOverviewRow;
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter;
import androidx.leanback.widget.FullWidthDetailsOverviewSharedElementHelper;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.model.FilmCadres;
import uz.infosystems.mediabox.core.model.FilmItemModel;
import uz.infosystems.mediabox.core.model.Trailers;
import uz.infosystems.mediabox.core.response.FilmResponse;
import uz.infosystems.mediabox.core.utils.CardListRow;
import uz.infosystems.mediabox.core.utils.DatabaseHandler;
import uz.infosystems.mediabox.core.utils.SessionManager;
import uz.infosystems.mediabox.leanback.cards.CardPresenterCadrs;
import uz.infosystems.mediabox.leanback.cards.CardPresenterTrailers;
import uz.infosystems.mediabox.leanback.exowithurl.VideoExoActivity;
import uz.infosystems.mediabox.leanback.login.LoginViewActivity;

public class DetailFragment extends DetailsFragment implements OnItemViewClickedListener, OnItemViewSelectedListener {
    /**
     * Action ids compared in onItemClicked; each button built in setupUi carries one of them.
     */
    private static final long ACTION_PLAY = 1;
    private static final long ACTION_TRAILERLIST = 2;
    private static final long ACTION_RELATED = 3;
    private static final long ACTION_ADD_BOOKMARK = 4;

    public static final String EXTRA_CARD = "card";
    public static final String TRANSITION_NAME = "t_for_transition";

    /**
     * Parallax cover controller bound to this fragment at construction and filled in by
     * initializeBackground.
     */
    private final DetailsFragmentBackgroundController mDetailsBackground = new DetailsFragmentBackgroundController(this);

    private FilmItemModel filmdata;
    private Action mActionBuy;
    private Action mActionWishList;
    private Action mActionRelated;

    BrowseFrameLayout mRootView;
    /**
     * Built only inside the network reply; onItemSelected finds a row's position through it.
     */
    private ArrayObjectAdapter mRowsAdapter;
    public static String FILM_ID = "film_id";

    public String filmId;
    public String video_link;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments holding FILM_ID must be set before this runs, as newFilmId does; the id is
        // later sent to the API and to the player.
        this.filmId = getArguments().getString(FILM_ID);
        ButterKnife.bind(getActivity());
        setupUi();
        setupEventListeners();
    }
    private void setupUi() {
        SessionManager sessionManager = new SessionManager(getActivity());
        if (sessionManager.isLoggedIn()) {

            Interface apiService = Client.getClient().create(Interface.class);
            // The Callback runs after onCreate has returned, so all row and presenter set-up below
            // happens later and only when a body arrives.
            Call<FilmResponse> call = apiService.getDetail(filmId, "ru");
            call.enqueue(new Callback<FilmResponse>() {
                @Override
                public void onResponse(Call<FilmResponse> call, Response<FilmResponse> response) {
                    // A reply after the user left, or an error response (body() null), shows
                    // nothing.
                    if (getActivity() == null) return;
                    if (response.body() == null) return;
                    final FilmItemModel data = response.body().getFilm();
                    setTitle(data.getTitle());
                    // Overview row presenter whose text area is drawn by
                    // DetailsDescriptionPresenter; the override recolors the actions strip and the
                    // details frame on each row view holder it creates.
                    FullWidthDetailsOverviewRowPresenter rowPresenter = new FullWidthDetailsOverviewRowPresenter(new DetailsDescriptionPresenter(getActivity().getBaseContext())) {
                        @Override
                        protected RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
                            RowPresenter.ViewHolder vh = super.createRowViewHolder(parent);
                            View view = vh.view.findViewById(R.id.details_overview_actions_background);
                            view.setBackgroundColor(getActivity().getResources().getColor(R.color.detail_view_actionbar_background));
                            View details = vh.view.findViewById(R.id.details_frame);
                            details.setBackgroundColor(getResources().getColor(R.color.detail_view_background));
                            return vh;
                        }
                    };

                    // Links the overview row to the shared-element enter transition named
                    // TRANSITION_NAME in the hosting activity.
                    FullWidthDetailsOverviewSharedElementHelper mHelper = new FullWidthDetailsOverviewSharedElementHelper();
                    mHelper.setSharedElementEnterTransition(getActivity(), DetailFragment.TRANSITION_NAME);
                    rowPresenter.setListener(mHelper);
                    // The overview row is kept out of the entrance transition, while
                    // prepareEntranceTransition holds the rest back until a start call below.
                    rowPresenter.setParticipatingEntranceTransition(false);
                    prepareEntranceTransition();
                    // Rows are matched to presenters by class: the overview row, the card rows
                    // with shadows turned off, and plain ListRow with a default presenter.
                    ListRowPresenter shadowDisabledRowPresenter = new ListRowPresenter();
                    shadowDisabledRowPresenter.setShadowEnabled(false);
                    ClassPresenterSelector rowPresenterSelector = new ClassPresenterSelector();
                    rowPresenterSelector.addClassPresenter(DetailsOverviewRow.class, rowPresenter);
                    rowPresenterSelector.addClassPresenter(CardListRow.class, shadowDisabledRowPresenter);
                    rowPresenterSelector.addClassPresenter(ListRow.class, new ListRowPresenter());
                    mRowsAdapter = new ArrayObjectAdapter(rowPresenterSelector);

                    DetailsOverviewRow detailsOverview = new DetailsOverviewRow(data);
                    RequestOptions options = new RequestOptions()
                            .error(R.drawable.film)
                            .dontAnimate();
                    // Glide loads the 320 poster as a bitmap; only onResourceReady sets the row
                    // image, and it also starts the entrance transition.
                    Glide.with(getActivity())
                            .asBitmap().load(data.getPoster_320())
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    detailsOverview.setImageBitmap(getActivity(), resource);
                                    startEntranceTransition();
                                }
                            });

                    // Buttons are added in fixed order: play, then trailer only when at least one
                    // trailer exists, then the bookmark toggle.
                    ArrayObjectAdapter actionAdapter = new ArrayObjectAdapter();

                    mActionBuy = new Action(ACTION_PLAY, "Смотреть");
                    actionAdapter.add(mActionBuy);
                    if (data.getTrailers().size() > 0) {
                        mActionWishList = new Action(ACTION_TRAILERLIST, "Трейлер");
                        actionAdapter.add(mActionWishList);
                    }

                    // The bookmark label comes from the local database: a count of 0 for this film
                    // id offers adding, any other count offers removal.
                    DatabaseHandler db = new DatabaseHandler(getActivity().getBaseContext());
                    if (db.getCountFilmBookmarkById(data.getId()) == 0) {
                        Action mActionAddBookmark = new Action(ACTION_ADD_BOOKMARK, "Добавить в избранное");
                        actionAdapter.add(mActionAddBookmark);
                    }else {
                        Action mActionAddBookmark = new Action(ACTION_ADD_BOOKMARK, "Удалить из избранное");
                        actionAdapter.add(mActionAddBookmark);
                    }


                    detailsOverview.setActionsAdapter(actionAdapter);
                    mRowsAdapter.add(detailsOverview);

                    // The trailers row is always added, even with no trailers, so it sits at index
                    // 1 and the screenshots row at index 2; ACTION_TRAILERLIST relies on that
                    // position.
                    ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new CardPresenterTrailers(getActivity()));
                    for (Trailers trailerCard : data.getTrailers()) {
                        listRowAdapter.add(trailerCard);
                    }
                    HeaderItem header = new HeaderItem(0, "Трейлер");
                    mRowsAdapter.add(new CardListRow(header, listRowAdapter, null));

                    ArrayObjectAdapter listRowCadrAdapter = new ArrayObjectAdapter(new CardPresenterCadrs(getActivity()));
                    for (FilmCadres screenshotCard : data.getScreenshots()) {
                        listRowCadrAdapter.add(screenshotCard);
                    }
                    HeaderItem Cadrheader = new HeaderItem(0, "Кадры");
                    mRowsAdapter.add(new CardListRow(Cadrheader, listRowCadrAdapter, null));
                    setAdapter(mRowsAdapter);
                    // Starts the entrance transition 500 ms after the adapter is set, independent
                    // of the poster load above.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startEntranceTransition();
                        }
                    }, 500);

                    initializeBackground(data);
                }

                @Override
                public void onFailure(Call<FilmResponse> call, Throwable t) {
                    // A failed call is only logged; no rows or adapter are set.
                    Log.e(DetailFragment.class.getSimpleName(), t.toString());

                }
            });
        } else {
            // Logged-out users are sent to the login activity; no request is made and no rows are
            // built.
            Intent intent = new Intent(getActivity().getBaseContext(), LoginViewActivity.class);
            startActivity(intent);

        }

    }

    private void initializeBackground(FilmItemModel data) {
        // Turns on parallax and uses a bundled drawable as the cover bitmap.
        mDetailsBackground.enableParallax();
        mDetailsBackground.setCoverBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.background_canyon));
    }
    private void setupEventListeners() {
        setOnItemViewSelectedListener(this);
        setOnItemViewClickedListener(this);
    }

    /**
     * Creates a new fragment with the given film id as its argument.
     */
    public DetailFragment newFilmId(String filmId) {
        // Called on any instance, e.g. new DetailFragment().newFilmId(id) in DetailViewActivity;
        // it returns a different, freshly built fragment.
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putString(FILM_ID, filmId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        // Only overview actions are handled; clicks on trailer or screenshot cards return here.
        if (!(item instanceof Action)) {
            return;
        }
        Action action = (Action) item;
        if (action.getId() == ACTION_PLAY) {
            // Play hands the film id to the player activity under the same "film_id" key.
            Intent intent = new Intent(getActivity(), VideoExoActivity.class);
            intent.putExtra("film_id",filmId);
            startActivity(intent);
        }
        else if (action.getId() == ACTION_ADD_BOOKMARK){
            DatabaseHandler db = new DatabaseHandler(getActivity().getBaseContext());
            // Re-reads the id from the arguments and queries the bookmark count: 0 relabels the
            // button toward removal, any other count relabels it toward adding.
            this.filmId = getArguments().getString(DetailFragment.FILM_ID);
            int chec = db.getCountFilmBookmarkById(this.filmId);
            if (chec  == 0) {
                Log.e("Detail","Bosildi");
                action.setLabel1("Удалить из избранные");
            }else {
                Log.e("Detail","Delete");
                action.setLabel1("Добавить в избранные");
            }
        }
        else if (action.getId() == ACTION_TRAILERLIST) {
            // Index 1 is the trailers row, because the overview row is added first at 0.
            setSelectedPosition(1);
        }
        else {
            // Any other action id shows a toast.
            Toast.makeText(getActivity(), "Cliked", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
            // Index 0 is the overview row and gets no background; the trailer and screenshot rows
            // at 1 and 2 get the related color. A row not in the adapter gives -1 and also clears
            // it.
            if (mRowsAdapter.indexOf(row) > 0) {
                int color = getResources().getColor(R.color.detail_view_related_background);
                getView().setBackgroundColor(color);
            } else {
                getView().setBackground(null);
            }
    }
}
