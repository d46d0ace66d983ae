/*
 * Shows a film's trailers in a vertical RecyclerView. newInstance stores the id in the arguments,
 * onCreate reads it into idTv, and onCreateView builds an empty list, hands it to the adapter and
 * starts loadTrailers. The request's callback appends the film's trailers to that same list and
 * then notifies the adapter, so the list is filled in place rather than replaced.
 */
package uz.infosystems.mediabox.mobile.filmfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import uz.infosystems.mediabox.core.adapter.RecyclerFilmViewTrailerAdapter;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.model.Trailers;
import uz.infosystems.mediabox.core.response.FilmResponse;
import uz.infosystems.mediabox.core.utils.LocaleManager;

/**
 * Vertical list of the trailers of the film whose id is passed through newInstance.
 */
public class TrailerFragment extends Fragment {

    private RecyclerView trailersRecyclerView;
    private List<Trailers> trailersList;
    private RecyclerFilmViewTrailerAdapter adapterTrailers;
    /**
     * Read from the arguments in onCreate; it stays null if the fragment was created without
     * arguments.
     */
    private String idTv;

    /**
     * The film id travels in the arguments bundle under "idTv", so it is restored when the system
     * recreates the fragment.
     */
    public static TrailerFragment newInstance(String idTv) {
        TrailerFragment fragment = new TrailerFragment();
        Bundle args = new Bundle();
        args.putString("idTv", idTv);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with the bare constructor has no arguments, so idTv stays null and is
        // passed to getDetail as null.
        if (getArguments() != null) {
            idTv = getArguments().getString("idTv");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.fragment_trailer, container, false);

        trailersRecyclerView = itemView.findViewById(R.id.recycler_film_trailers);
        trailersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Each view creation starts a fresh, empty list, which a new request then refills.
        trailersList = new ArrayList<>();
        adapterTrailers = new RecyclerFilmViewTrailerAdapter(trailersList, getContext());
        trailersRecyclerView.setAdapter(adapterTrailers);
        // A request is started every time the view is created, including after the view has been
        // destroyed and rebuilt.
        loadTrailers();

        return itemView;
    }

    private void loadTrailers() {
        String lang = LocaleManager.getLanguage(getContext());
        Interface apiService = Client.getClient().create(Interface.class);
        Call<FilmResponse> call = apiService.getDetail(idTv, lang);
        call.enqueue(new Callback<FilmResponse>() {
            @Override
            public void onResponse(Call<FilmResponse> call, Response<FilmResponse> response) {
                if (response.isSuccessful()) {
                    // addAll appends to the list the adapter was built with, and
                    // notifyDataSetChanged then redraws all rows.
                    trailersList.addAll(response.body().getFilm().getTrailers());
                    adapterTrailers.notifyDataSetChanged();
                } else {
                    // Non-2xx statuses are only logged, so the list stays empty.
                    Log.e("Error in Response", "" + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<FilmResponse> call, Throwable t) {
                // Network or parsing failures are only logged, and the list stays empty.
                Log.e(TrailerFragment.class.getSimpleName(), t.toString());
            }
        });
    }
}
