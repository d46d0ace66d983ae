/*
 * Shows the trailers of the film held by the hosting FilmViewActivity. onCreateView inflates the
 * layout and sets up the RecyclerView, then reads the activity's trailer list and passes it to
 * setFilmTrailers, which wraps it in a RecyclerFilmViewTrailerAdapter. The view lookup has to come
 * first, because setFilmTrailers sets the adapter on trailersRecyclerView.
 */
package uz.infosystems.mediabox.mobile.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.adapter.RecyclerFilmViewTrailerAdapter;
import uz.infosystems.mediabox.core.model.Trailers;
import uz.infosystems.mediabox.mobile.activity.FilmViewActivity;

/**
 * Vertical list of the film's trailers taken from the hosting FilmViewActivity, which it must be
 * attached to.
 */
public class FilmViewTrailerFragment extends Fragment {

    private RecyclerView trailersRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.fragment_film_view_trailer, container, false);

        trailersRecyclerView = itemView.findViewById(R.id.recycler_film_trailers);

        // setHasFixedSize tells the RecyclerView that adapter changes never change its own size,
        // so it can skip a full relayout when items change.
        trailersRecyclerView.setHasFixedSize(true);
        trailersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The cast throws ClassCastException if the fragment is hosted by any other activity. The
        // list is read again each time the view is created.
        FilmViewActivity filmViewActivity = (FilmViewActivity) getActivity();

        List<Trailers> trailers = filmViewActivity.getTrailersList();

        setFilmTrailers(trailers);

        return itemView;
    }

    /**
     * This needs trailersRecyclerView to be assigned already, so it is only called after the
     * lookup in onCreateView.
     */
    private void setFilmTrailers(List<Trailers> trailers) {
        RecyclerFilmViewTrailerAdapter recyclerFilmViewTrailerAdapter = new RecyclerFilmViewTrailerAdapter(trailers, getContext());
        trailersRecyclerView.setAdapter(recyclerFilmViewTrailerAdapter);
    }
}
