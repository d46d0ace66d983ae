/*
 * Shows a film's facts as a vertical list, read from the hosting FilmViewActivity's getFilmFacts
 * when the view is created and handed to a new adapter.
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
import uz.infosystems.mediabox.core.adapter.RecyclerFilmViewFactsAdapter;
import uz.infosystems.mediabox.core.model.Facts;
import uz.infosystems.mediabox.mobile.activity.FilmViewActivity;

public class FilmViewFactsFragment extends Fragment {
    private RecyclerView factsRecyclerView;

    public static FilmViewFactsFragment getInstance() {
        return new FilmViewFactsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.fragment_film_view_facts, container, false);

        factsRecyclerView = itemView.findViewById(R.id.recycler_film_facts);

        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // which lets it skip a full relayout on such changes.
        factsRecyclerView.setHasFixedSize(true);
        factsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The cast only succeeds when the fragment is hosted by FilmViewActivity; any other host
        // throws a ClassCastException here.
        FilmViewActivity filmViewActivity = (FilmViewActivity) getActivity();

        List<Facts> facts = filmViewActivity.getFilmFacts();

        setFilmFacts(facts);

        return itemView;
    }

    private void setFilmFacts(List<Facts> filmFacts) {
        RecyclerFilmViewFactsAdapter recyclerFilmViewFactsAdapter = new RecyclerFilmViewFactsAdapter(filmFacts, getContext());
        factsRecyclerView.setAdapter(recyclerFilmViewFactsAdapter);
    }
}
