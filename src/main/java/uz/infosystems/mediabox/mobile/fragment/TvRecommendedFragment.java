/*
 * Fetches the channels recommended for one channel and shows them in a vertical list. newInstance
 * stores the channel id in the arguments, and onCreate reads it back into idTv. onCreateView then
 * builds the list over an empty backing list and starts the request, so idTv must be set before
 * the view is created. The Retrofit callback appends the received channels to tvList and tells
 * adapterTv to redraw.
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
import uz.infosystems.mediabox.core.adapter.TvAdapter;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.model.Tv;
import uz.infosystems.mediabox.core.response.TvResponseRecommended;

/**
 * Shows a vertical list of the channels recommended for the channel passed through newInstance.
 */
public class TvRecommendedFragment extends Fragment {

    private RecyclerView recyclerTv;
    private List<Tv> tvList;
    private TvAdapter adapterTv;
    /**
     * This is null if the fragment was created without arguments, and it is passed unchanged to
     * getTvRecommended.
     */
    private String idTv;

    /**
     * The channel id and its category travel in the arguments bundle, so they are restored when
     * the system recreates the fragment; the list needs only the channel id.
     */
    public static TvRecommendedFragment newInstance(String idTv, String cat_id) {
        TvRecommendedFragment fragment = new TvRecommendedFragment();
        Bundle args = new Bundle();
        args.putString("idTv", idTv);
        args.putString("cat_id", cat_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            idTv = getArguments().getString("idTv");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_tv_recommended, container, false);
        LoadTv(layoutView);
        return layoutView;
    }

    private void LoadTv(View view) {
        recyclerTv = view.findViewById(R.id.recycler_tv);
        // Each view creation starts with a fresh list, so a recreated view begins empty and asks
        // the server again.
        tvList = new ArrayList<>();
        // adapterTv is built over tvList. loadMoreTv later appends to tvList and then calls
        // notifyDataSetChanged on this adapter.
        adapterTv = new TvAdapter(getContext(), tvList, R.layout.card_tv);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerTv.setLayoutManager(mLayoutManager);
        recyclerTv.setItemAnimator(new DefaultItemAnimator());
        recyclerTv.setAdapter(adapterTv);
        loadMoreTv();
    }

    private void loadMoreTv() {
        Interface apiService = Client.getClient().create(Interface.class);
        // enqueue runs the request off the main thread. On Android, Retrofit delivers onResponse
        // and onFailure on the main thread, so the list and the adapter are changed there.
        Call<TvResponseRecommended> call = apiService.getTvRecommended(idTv);
        call.enqueue(new Callback<TvResponseRecommended>() {
            @Override
            public void onResponse(Call<TvResponseRecommended> call, Response<TvResponseRecommended> response) {
                if (response.isSuccessful()) {
                    // An empty channel list leaves both the list and the adapter untouched.
                    if (response.body().getTv().size() > 0) {
                        tvList.addAll(response.body().getTv());
                        adapterTv.notifyDataSetChanged();
                    }
                } else {
                    // A non-2xx answer only logs its HTTP status code, and the list stays as it
                    // was.
                    Log.e("Error in Response", "" + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<TvResponseRecommended> call, Throwable t) {
                // Network and parsing failures are only logged, using the exception's text.
                Log.e(TvRecommendedFragment.class.getSimpleName(), t.toString());
            }
        });
    }

}
