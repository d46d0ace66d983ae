/*
 * Shows the trailers of one film as a five-column leanback grid. The film id travels in the
 * fragment arguments under ID, which newFilmId sets. onCreate builds the grid and adapter, then a
 * delayed task requests the film detail and fills the adapter when the response arrives. The
 * adapter is created before the request is sent, so the asynchronous callback always has a target.
 */
package uz.infosystems.mediabox.leanback.filmtrailer;

import android.os.Bundle;
import android.os.Handler;
import androidx.leanback.app.VerticalGridFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.VerticalGridPresenter;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.response.FilmResponse;
import uz.infosystems.mediabox.core.utils.SessionManager;
import uz.infosystems.mediabox.leanback.cards.CardPresenterTrailers;

public class FilmTrailerFragment extends VerticalGridFragment {
    /**
     * Cards per grid row; the grid presenter below receives this count.
     */
    private static final int COLUMNS = 5;
    private static final int ZOOM_FACTOR = FocusHighlight.ZOOM_FACTOR_MEDIUM;
    private ArrayObjectAdapter mAdapter;
    public static final String ID = "film_id";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Test");
        setupRowAdapter();
    }
    private void setupRowAdapter() {
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_MEDIUM);
        gridPresenter.setNumberOfColumns(COLUMNS);
        setGridPresenter(gridPresenter);

        // Reading the arguments needs a fragment made by newFilmId; a fragment created directly
        // has no arguments, and getArguments() then returns null.
        final String filmId = getArguments().getString(ID);

        PresenterSelector cardPresenterSelector = new CardPresenterTrailers(getActivity());
        mAdapter = new ArrayObjectAdapter(cardPresenterSelector);
        setAdapter(mAdapter);

        // The entrance transition is held until the rows are requested, one second later on the
        // main thread, unless the user has left by then.
        prepareEntranceTransition();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) return;
                createRows(filmId);
                startEntranceTransition();
            }
        }, 1000);
    }

    private void createRows(final String filmId) {
        SessionManager sessionManager = new SessionManager(getActivity().getBaseContext());

        Interface apiService = Client.getClient().create(Interface.class);
        // The detail is always requested in Russian, whereas the genre grid uses the stored
        // locale.
        Call<FilmResponse> call = apiService.getDetail(filmId, "ru");

        call.enqueue(new Callback<FilmResponse>() {
            @Override
            public void onResponse(Call<FilmResponse> call, Response<FilmResponse> response) {
                if (response.body() == null) return;
                // Index 0 puts the trailers ahead of anything already in the adapter; with the
                // freshly created adapter they appear in response order.
                mAdapter.addAll(0, response.body().getFilm().getTrailers());
            }

            @Override
            public void onFailure(Call<FilmResponse> call, Throwable t) {
                Log.e(FilmTrailerFragment.class.getSimpleName(), t.toString());
            }
        });
    }

    /**
     * Ignores the instance it is called on and returns a new fragment whose arguments hold the
     * film id under ID.
     */
    public FilmTrailerFragment newFilmId(final String filmId){
        FilmTrailerFragment fragment = new FilmTrailerFragment();
        Bundle args = new Bundle();
        args.putString(ID, filmId);
        fragment.setArguments(args);
        return fragment;
    }
}
