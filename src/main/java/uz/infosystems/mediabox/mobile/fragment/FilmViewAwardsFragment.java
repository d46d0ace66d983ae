/*
 * Shows a film's awards in two horizontal lists, wins and nominations, read from the hosting
 * FilmViewActivity when the view is created. The wins come from getFilmAwardsWinning, and the
 * nominations are whatever remains of the activity's filmAwards once those wins are removed. Each
 * list gets its own adapter and a heading taken from its first entry.
 */
package uz.infosystems.mediabox.mobile.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.adapter.RecyclerFilmViewAwardsAdapter;
import uz.infosystems.mediabox.core.model.Awards;
import uz.infosystems.mediabox.mobile.activity.FilmViewActivity;

public class FilmViewAwardsFragment extends Fragment {
    private RecyclerView awardsRecyclerViewNominations, awardsRecyclerViewWinning;

    private TextView nominations, winning;

    public static FilmViewAwardsFragment getInstance() {
        return new FilmViewAwardsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.fragment_film_view_awards, container, false);

        winning = itemView.findViewById(R.id.winnings);
        nominations = itemView.findViewById(R.id.nominations);


        awardsRecyclerViewWinning = itemView.findViewById(R.id.recycler_film_awards_winning);
        awardsRecyclerViewNominations = itemView.findViewById(R.id.recycler_film_awards_nominations);

        awardsRecyclerViewWinning.setHasFixedSize(true);
        awardsRecyclerViewWinning.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        awardsRecyclerViewNominations.setHasFixedSize(true);
        awardsRecyclerViewNominations.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The cast only succeeds when the fragment is hosted by FilmViewActivity; any other host
        // throws a ClassCastException here.
        FilmViewActivity filmViewActivity = (FilmViewActivity) getActivity();

        List<Awards> awardsWinning = filmViewActivity.getFilmAwardsWinning();
        // The nominations are the film's other awards.
        List<Awards> awardsNominations = new ArrayList<>(filmViewActivity.filmAwards);
        // Working on a copy keeps removeAll away from the activity's own list; removeAll drops
        // every entry equal, by Awards.equals, to any win, so repeated copies of a win are all
        // removed.
        awardsNominations.removeAll(awardsWinning);

        setFilmAwardsWinning(awardsWinning);

        setFilmAwardsNominations(awardsNominations);


        return itemView;
    }

    /**
     * The heading comes from the first entry; an empty list leaves it blank.
     */
    private void setFilmAwardsWinning(List<Awards> filmAwardsWinning) {
        winning.setText(filmAwardsWinning.isEmpty() ? "" : filmAwardsWinning.get(0).getSlugTitle());
        // A new adapter is built on each call, so each call replaces whatever the list showed
        // before.
        RecyclerFilmViewAwardsAdapter recyclerFilmViewAwardsAdapter = new RecyclerFilmViewAwardsAdapter(filmAwardsWinning, getContext());
        awardsRecyclerViewWinning.setAdapter(recyclerFilmViewAwardsAdapter);
    }

    private void setFilmAwardsNominations(List<Awards> filmAwardsNominations) {
        // The nominations heading follows the same rule as the winning one: the first entry's slug
        // title, or blank when there is none.
        nominations.setText(filmAwardsNominations.isEmpty() ? "" : filmAwardsNominations.get(0).getSlugTitle());
        RecyclerFilmViewAwardsAdapter recyclerFilmViewAwardsAdapter = new RecyclerFilmViewAwardsAdapter(filmAwardsNominations, getContext());
        awardsRecyclerViewNominations.setAdapter(recyclerFilmViewAwardsAdapter);
    }
}
