/*
 * Fills a five-column leanback grid with films for a genre and routes clicks on them. The genre id
 * and title arrive as arguments from GenreId, and onCreate sets the title and builds the grid. A
 * task posted one second later sends the request, and its callback adds the results to the adapter
 * created beforehand. Choosing a film opens the detail screen for a logged-in session, or the
 * login screen otherwise.
 */
package uz.infosystems.mediabox.leanback.multik;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.leanback.app.VerticalGridFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.VerticalGridPresenter;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.model.Film;
import uz.infosystems.mediabox.core.response.FilmsResponse;
import uz.infosystems.mediabox.core.utils.SessionManager;
import uz.infosystems.mediabox.leanback.activity.MainTVFragment;
import uz.infosystems.mediabox.leanback.cards.CardPresenterGenreFilms;
import uz.infosystems.mediabox.leanback.detail.DetailViewActivity;
import uz.infosystems.mediabox.leanback.login.LoginViewActivity;

/**
 * Same grid as GenreFragment, but the request uses a fixed "ru" language.
 */
public class MultikFragment extends VerticalGridFragment {
    /**
     * Cards per row, handed to the grid presenter.
     */
    private static final int COLUMNS = 5;
    private static final int ZOOM_FACTOR = FocusHighlight.ZOOM_FACTOR_MEDIUM;
    private ArrayObjectAdapter mAdapter;
    public static final String GENRE_ID = "genre_id";
    public static final String GENRE_TITLE = "genre_title";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are present only for fragments built by GenreId; otherwise nothing is loaded
        // and the title stays unset.
        if (getArguments() != null){
            final String genre_id = getArguments().getString(GENRE_ID);
            final String genre_title = getArguments().getString(GENRE_TITLE);
            setTitle(genre_title);
            Log.e(MultikFragment.class.getSimpleName(), genre_id);
            setupRowAdapter(genre_id);
        }

        setOnItemViewClickedListener(new OnItemViewClickedListener() {
            @Override
            public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
                // The test is on the item's toString() text; the cast to Film just below relies on
                // it.
                if (item.toString().contains("Film")) {
                    SessionManager sessionManager = new SessionManager(getActivity());
                    final Film genre = (Film) item;
                    Log.e(MainTVFragment.class.getSimpleName(), genre.getId());

                    // SessionManager is built from the activity on each click, so isLoggedIn
                    // reflects the login state at the moment of the click.
                    if(sessionManager.isLoggedIn()) {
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
     * Installs the grid presenter and adapter before any data exists, so the later callback has an
     * adapter to fill.
     */
    private void setupRowAdapter(final String genre_id) {
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_MEDIUM);
        gridPresenter.setNumberOfColumns(COLUMNS);
        setGridPresenter(gridPresenter);

        PresenterSelector cardPresenterSelector = new CardPresenterGenreFilms(getActivity());
        mAdapter = new ArrayObjectAdapter(cardPresenterSelector);
        setAdapter(mAdapter);

        prepareEntranceTransition();
        // The task calls createRows and then starts the entrance animation held by
        // prepareEntranceTransition, so the request is still in flight when the animation begins.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                createRows(genre_id);
                startEntranceTransition();
            }
        }, 1000);
    }

    /**
     * Builds a service from the shared client and queues the call asynchronously; Retrofit on
     * Android delivers the callback on the main thread, where the adapter may be changed.
     */
    private void createRows(String genre_id) {
        Interface apiService = Client.getClient().create(Interface.class);
        // The query returns the first page of 15; the language is always Russian.
        Call<FilmsResponse> call = apiService.getFilmsByGenre("1", genre_id, 1, 15, "ru");

        call.enqueue(new Callback<FilmsResponse>() {
            @Override
            public void onResponse(Call<FilmsResponse> call, Response<FilmsResponse> response) {
                // An error response has no body and adds nothing.
                if (response.body() == null) return;
                // Index 0 of an adapter that starts empty keeps the films in response order.
                mAdapter.addAll(0, response.body().getResults());

            }

            @Override
            public void onFailure(Call<FilmsResponse> call, Throwable t) {
                Log.e(MultikFragment.class.getSimpleName(), t.toString());
            }
        });
    }

    /**
     * Instance method used as a factory: the receiver is not touched, and the new fragment's
     * arguments carry the genre id (parameter filmId) and the title under GENRE_ID and
     * GENRE_TITLE.
     */
    public MultikFragment GenreId(final String filmId, String genre_title){
        MultikFragment fragment = new MultikFragment();
        Bundle args = new Bundle();
        args.putString(GENRE_ID, filmId);
        args.putString(GENRE_TITLE, genre_title);
        fragment.setArguments(args);
        return fragment;
    }
}
