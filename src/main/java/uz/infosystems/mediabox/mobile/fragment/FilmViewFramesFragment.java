/*
 * Shows a film's frames in a three-column grid, read from the hosting FilmViewActivity's
 * getFilmCadresList when the view is created. onCreateView first gives the list a vertical linear
 * layout manager. setFilmCadres then replaces that manager with the grid, adds FilmsCatsFragment's
 * spacing decoration and attaches the adapter.
 */
package uz.infosystems.mediabox.mobile.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.adapter.RecyclerFilmViewCadresAdapter;
import uz.infosystems.mediabox.core.model.FilmCadres;
import uz.infosystems.mediabox.mobile.activity.FilmViewActivity;

public class FilmViewFramesFragment extends Fragment {
    private RecyclerView framesRecyclerView;

    public static FilmViewFramesFragment getInstance() {
        return new FilmViewFramesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.fragment_film_view_frames, container, false);

        framesRecyclerView = itemView.findViewById(R.id.recycler_film_details);

        framesRecyclerView.setHasFixedSize(true);
        framesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The cast only succeeds when the fragment is hosted by FilmViewActivity; any other host
        // throws here.
        FilmViewActivity filmViewActivity = (FilmViewActivity) getActivity();

        List<FilmCadres> filmCadres = filmViewActivity.getFilmCadresList();

        setFilmCadres(filmCadres);

        return itemView;
    }

    private void setFilmCadres(List<FilmCadres> filmCadres) {
        RecyclerFilmViewCadresAdapter recyclerFilmViewCadresAdapter = new RecyclerFilmViewCadresAdapter(filmCadres, getContext());
        // This grid replaces the vertical linear layout manager set in onCreateView, so the frames
        // appear three to a row.
        framesRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The spacing passed is dpToPx(0), which is 0 pixels.
        framesRecyclerView.addItemDecoration(new FilmsCatsFragment.GridSpacingItemDecoration(3, dpToPx(0), true));
        framesRecyclerView.setAdapter(recyclerFilmViewCadresAdapter);
    }

    /**
     * Converts dp to pixels with the display density and rounds to the nearest whole pixel; 0 dp
     * stays 0 at any density.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
}
