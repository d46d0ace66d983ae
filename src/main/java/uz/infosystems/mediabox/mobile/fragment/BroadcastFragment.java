/*
 * Shows a vertical list of broadcasts for one category whose id is passed in. newInstance stores
 * the id in the fragment arguments and onCreate reads it back. onCreateView inflates the layout
 * and hands it to LoadFilms, which builds the list and adapter and starts one request carrying the
 * session token and the id. On success the returned items are appended to the list the adapter
 * shares; on failure a toast is shown.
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
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.adapter.PeredachaAdapter;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.model.FutureTVBroadcast;
import uz.infosystems.mediabox.core.response.TvItemProgrammResponse;
import uz.infosystems.mediabox.core.utils.SessionManager;

public class BroadcastFragment extends Fragment {

    private RecyclerView recyclerFilms;
    /**
     * Backing list shared with adapterFilm; the callback appends to this same instance and then
     * notifies the adapter, so it must stay the object passed to the adapter constructor.
     */
    private List<FutureTVBroadcast> filmList;
    private PeredachaAdapter adapterFilm;
    private String cat_id;
    /**
     * The id goes into the arguments bundle because the framework keeps arguments when it
     * re-creates the fragment, so the id is still there afterwards.
     */
    public static BroadcastFragment newInstance(String cat_id) {
        BroadcastFragment fragment = new BroadcastFragment();
        Bundle args = new Bundle();
        args.putString("cat_id", cat_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment built without newInstance has no arguments, and cat_id then stays null.
        if (getArguments() != null) {
            cat_id = getArguments().getString("cat_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layoutView = inflater.inflate(R.layout.fragment_peredacha, container, false);
        LoadFilms(layoutView);
        return layoutView;
    }


    private void LoadFilms(View view) {
        recyclerFilms = view.findViewById(R.id.recycler_films);
        filmList = new ArrayList<>();
        adapterFilm = new PeredachaAdapter(getContext(), filmList, R.layout.card_peredacha);
        // This only enqueues the request; Retrofit delivers the callback later on the main thread,
        // so the layout manager and adapter set below are in place before any items arrive.
        loadMoreFilms();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerFilms.setLayoutManager(mLayoutManager);
        recyclerFilms.setItemAnimator(new DefaultItemAnimator());
        recyclerFilms.setAdapter(adapterFilm);
    }

    private void loadMoreFilms() {
        SessionManager sessionManager = new SessionManager(getContext());
        Interface apiService = Client.getClient().create(Interface.class);
        Call<TvItemProgrammResponse> call = apiService.getTvItemPeredacha(sessionManager.getToken(), cat_id);
        call.enqueue(new Callback<TvItemProgrammResponse>() {
            @Override
            public void onResponse(Call<TvItemProgrammResponse> call, Response<TvItemProgrammResponse> response) {

                if (response.isSuccessful()) {

                    // An empty list leaves the view unchanged, and nothing in this fragment
                    // requests data again after this one call.
                    if(response.body().getPeredachaList().size() > 0){
                        filmList.addAll(response.body().getPeredachaList());
                        adapterFilm.notifyDataChanged();
                    }
                }
                else{
                    // A non-successful status is only logged; the user is not told.
                    Log.e("Error in Response",""+String.valueOf(response.code()) );
                }
            }

            @Override
            public void onFailure(Call<TvItemProgrammResponse> call, Throwable t) {
                // The callback may run after the fragment is detached; then there is no one to tell.
                if (getActivity() == null) return;
                getActivity().getResources();
                Toast.makeText(getContext(), getString(R.string.tv_error_peredacha), Toast.LENGTH_LONG).show();
                Log.e("TAG Load Films", t.toString());
            }
        });
    }

}
