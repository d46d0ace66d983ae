/*
 * Lists the films of one genre in a five-column leanback grid and opens a chosen film. GenreId
 * packs the genre id and title into arguments, and onCreate reads them, sets the title and builds
 * the grid. One second later createRows requests the genre's films in the user's language and adds
 * them to the shared adapter. A click on a film card goes to the detail screen when a session is
 * logged in, and to the login screen otherwise.
 */
package uz.infosystems.mediabox.leanback.genre;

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
import uz.infosystems.mediabox.core.utils.LocaleManager;
import uz.infosystems.mediabox.core.utils.SessionManager;
import uz.infosystems.mediabox.leanback.activity.MainTVFragment;
import uz.infosystems.mediabox.leanback.cards.CardPresenterGenreFilms;
import uz.infosystems.mediabox.leanback.detail.DetailViewActivity;
import uz.infosystems.mediabox.leanback.login.LoginViewActivity;

public class GenreFragment extends VerticalGridFragment {
    private static final int COLUMNS = 5;
    private static final int ZOOM_FACTOR = FocusHighlight.ZOOM_FACTOR_MEDIUM;
    private ArrayObjectAdapter mAdapter;
    public static final String GENRE_ID = "genre_id";
    public static final String GENRE_TITLE = "genre_title";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments no title is set and no grid presenter or adapter is installed, so the
        // grid stays empty; the click listener is still attached.
        if (getArguments() != null){
            final String genre_id = getArguments().getString(GENRE_ID);
            final String genre_title = getArguments().getString(GENRE_TITLE);
            setTitle(genre_title);
            Log.e(GenreFragment.class.getSimpleName(), genre_id);
            setupRowAdapter(genre_id);
        }

        setOnItemViewClickedListener(new OnItemViewClickedListener() {
            @Override
            public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
                // Only items whose string form contains "Film" are handled; the cast to Film on
                // the next lines depends on that test.
                if (item.toString().contains("Film")) {
                    SessionManager sessionManager = new SessionManager(getActivity());
                    final Film genre = (Film) item;
                    Log.e(MainTVFragment.class.getSimpleName(), genre.getId());

                    // The detail screen receives the film id under "film_id"; a user without a
                    // session goes to login, and the film id is not passed along.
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

    private void setupRowAdapter(final String genre_id) {
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_MEDIUM);
        gridPresenter.setNumberOfColumns(COLUMNS);
        setGridPresenter(gridPresenter);

        PresenterSelector cardPresenterSelector = new CardPresenterGenreFilms(getActivity());
        mAdapter = new ArrayObjectAdapter(cardPresenterSelector);
        setAdapter(mAdapter);

        // The entrance animation is held until the delayed task has queued the request, then
        // started without waiting for the result.
        prepareEntranceTransition();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A user who leaves within the second detaches the fragment, so getActivity() is
                // null and the request is skipped, since createRows needs the activity context.
                if (getActivity() == null) return;
                createRows(genre_id);
                startEntranceTransition();
            }
        }, 1000);
    }

    private void createRows(String genre_id) {
        // Unlike MultikFragment, the language comes from the locale setting kept by LocaleManager.
        String lang = LocaleManager.getLanguage(getActivity().getApplicationContext());
        Interface apiService = Client.getClient().create(Interface.class);
        Call<FilmsResponse> call = apiService.getFilmsByGenre("1", genre_id, 1, 15, lang);

        call.enqueue(new Callback<FilmsResponse>() {
            @Override
            public void onResponse(Call<FilmsResponse> call, Response<FilmsResponse> response) {
                if (response.body() == null) return;
                // Results go in at index 0 of the adapter, which starts empty, so they appear in
                // response order.
                mAdapter.addAll(0, response.body().getResults());

            }

            @Override
            public void onFailure(Call<FilmsResponse> call, Throwable t) {
                Log.e(GenreFragment.class.getSimpleName(), t.toString());
            }
        });
    }

    /**
     * Called on a throwaway instance; returns a new fragment whose arguments hold the genre id
     * (passed as filmId) and the title.
     */
    public GenreFragment GenreId(final String filmId, String genre_title){
        GenreFragment fragment = new GenreFragment();
        Bundle args = new Bundle();
        args.putString(GENRE_ID, filmId);
        args.putString(GENRE_TITLE, genre_title);
        fragment.setArguments(args);
        return fragment;
    }
}
