/*
 * Shows the episodes of one season in a vertical list. The season id arrives through the "cat_id"
 * argument and is read in onCreate. It is used both to request the season and to build the
 * EpisodesAdapter together with the hosting SeriesActivity. The request's callback appends the
 * season's episodes and tells the adapter to refresh. This screen has no loading placeholder, and
 * errors are only logged.
 */
package uz.infosystems.mediabox.mobile.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.adapter.EpisodesAdapter;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.model.Episodes;
import uz.infosystems.mediabox.core.response.SerialSeasonItem;
import uz.infosystems.mediabox.mobile.activity.SeriesActivity;

public class SeriaFragment extends Fragment {
    /**
     * Null when the fragment was created without arguments. In that case it is passed as it is to
     * both the adapter and the season request.
     */
    private String cat_id;
    private RecyclerView recyclerFilms;

    private EpisodesAdapter adapterFilm;
    private List<Episodes> filmList;
    /**
     * cat_id travels in the arguments bundle, which is restored when the fragment is recreated.
     * The activity is not kept: the adapter is given the fragment's current host.
     */
    public static SeriaFragment newInstance(String cat_id, SeriesActivity activity) {
        SeriaFragment fragment = new SeriaFragment();
        Bundle args = new Bundle();
        args.putString("cat_id", cat_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cat_id = getArguments().getString("cat_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_seasons, container, false);
        LoadFilms(layoutView);
        return layoutView;
    }

    private void LoadFilms(View view) {

        recyclerFilms =(RecyclerView) view.findViewById(R.id.recycler_films);
        filmList = new ArrayList<>();
        // The cast requires the fragment to be hosted by a SeriesActivity; any other host makes
        // this line throw ClassCastException.
        adapterFilm = new EpisodesAdapter(getContext(), filmList, R.layout.card_series, (SeriesActivity) getActivity(), cat_id);
        // The request starts before the RecyclerView is configured. Its results are added to
        // filmList only later, from the callback.
        loadMoreFilms();
        // VERTICAL, unlike the horizontal rows of the other fragments, so episodes stack top to
        // bottom.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerFilms.setLayoutManager(mLayoutManager);
        recyclerFilms.setItemAnimator(new DefaultItemAnimator());
        recyclerFilms.setAdapter(adapterFilm);
    }

    private void loadMoreFilms() {


        // Logs the season id, which prints "null" when no argument was given.
        Log.e(SeriaFragment.class.getSimpleName(), String.valueOf(cat_id));

            Interface apiService =
                    Client.getClient().create(Interface.class);
            Call<SerialSeasonItem> call = apiService.getSeason(cat_id);
            call.enqueue(new Callback<SerialSeasonItem>() {
                @Override
                public void onResponse(Call<SerialSeasonItem> call, Response<SerialSeasonItem> response) {
                    if (response.isSuccessful()) {
                        // The episodes come nested in the response's film object, and an empty
                        // episode list leaves the adapter untouched.
                        if (response.body().getFilm().getEpisodes().size() > 0) {
                            filmList.addAll(response.body().getFilm().getEpisodes());
                            adapterFilm.notifyDataChanged();
                        }
                    } else {
                        // An error status and a failed call are both only logged, and the list
                        // simply stays empty.
                        Log.e("Response Error Xato", "" + String.valueOf(response.code()));
                    }
                }
                @Override
                public void onFailure(Call<SerialSeasonItem> call, Throwable t) {
                    Log.e("TAG Load Films", t.toString());
                }
            });

    }
}
