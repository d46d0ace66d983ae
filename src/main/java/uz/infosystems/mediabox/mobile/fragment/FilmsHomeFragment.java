/*
 * Builds a screen of three horizontal film rows and fills each one from its own asynchronous
 * request. onCreateView inflates the layout and hands it to three setup methods in turn. Each
 * setup method finds its shimmer placeholder and RecyclerView, creates an empty list and adapter,
 * then calls its loader. Each loader enqueues a getFilms call that differs only in its first
 * argument. The callback appends the results to that row's list and refreshes the adapter, and the
 * placeholder runs until the row's request ends, however it ends.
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

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.adapter.FilmsAdapter;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.model.Film;
import uz.infosystems.mediabox.core.response.FilmsResponse;
import uz.infosystems.mediabox.core.utils.LocaleManager;

public class FilmsHomeFragment extends Fragment {
    /**
     * Each row owns a RecyclerView, a ShimmerLayout, a FilmsAdapter and the list of Film handed to
     * that adapter. The setup methods called from onCreateView assign these fields, and the
     * request callbacks read them later.
     */
    private RecyclerView recyclerNew;
    private RecyclerView recyclerRecent;
    private ShimmerLayout shimmerNew;
    private FilmsAdapter adapterNew;
    private FilmsAdapter adapterRecent;
    private ShimmerLayout shimmerRecent;
    private List<Film> filmNewList;
    private List<Film> filmRecentList;
    private FilmsAdapter adapterTop;
    private RecyclerView recyclerTop;
    private ShimmerLayout shimmerTop;
    private List<Film> filmTop;

    /**
     * Stores cat_id in the arguments bundle under the key "cat_id", so the value survives
     * recreation of the fragment.
     */
    public static FilmsHomeFragment newInstance(String cat_id) {
        FilmsHomeFragment fragment = new FilmsHomeFragment();
        Bundle args = new Bundle();
        args.putString("cat_id", cat_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_films_home, container, false);

        // The rows are set up in this order, but each one starts its request at once. The three
        // calls are in flight together and may finish in any order, and each callback touches only
        // its own row's fields.
        LoadRecent(layoutView);
        LoadNew(layoutView);
        LoadTop(layoutView);
        return layoutView;
    }


    private void LoadRecent(View view) {
        shimmerRecent = (ShimmerLayout) view.findViewById(R.id.shimmer_recent);
        // The placeholder starts before the request is sent, so it covers the row until one of the
        // callbacks sets it to GONE.
        shimmerRecent.setShimmerAnimationDuration(2000);
        shimmerRecent.startShimmerAnimation();

        recyclerRecent = (RecyclerView) view.findViewById(R.id.recycler_films);
        // A fresh list is made on each view creation. When the view is rebuilt, the row starts
        // empty and its films are requested again rather than reused.
        filmRecentList = new ArrayList<>();
        adapterRecent = new FilmsAdapter(getContext(), filmRecentList, R.layout.card_film);
        // HORIZONTAL with reverseLayout false lays the cards out as a left-to-right strip in list
        // order.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerRecent.setLayoutManager(mLayoutManager);
        recyclerRecent.setItemAnimator(new DefaultItemAnimator());
        recyclerRecent.setAdapter(adapterRecent);
        loadMoreRecent();
    }

    private void loadMoreRecent() {
        String lang = LocaleManager.getLanguage(getContext());
        Interface apiService =
                Client.getClient().create(Interface.class);
        // Only the first argument differs between the three loaders ('-recent', '-new', '-top').
        // The other arguments are the same, and so is the language from LocaleManager.
        Call<FilmsResponse> call = apiService.getFilms("-recent", "1", 1, 15, lang);

        call.enqueue(new Callback<FilmsResponse>() {
            @Override
            public void onResponse(Call<FilmsResponse> call, Response<FilmsResponse> response) {
                if (response.isSuccessful()) {
                    // On success the placeholder is hidden before the results are checked, so a
                    // successful but empty response leaves a blank row with no placeholder.
                    shimmerRecent.stopShimmerAnimation();
                    shimmerRecent.setVisibility(View.GONE);
                    // Results are appended rather than replacing the list. Because LoadRecent just
                    // created the list empty, the row shows exactly the films from this one
                    // response.
                    if (response.body().getResults().size() > 0) {
                        filmRecentList.addAll(response.body().getResults());
                        adapterRecent.notifyDataSetChanged();
                    }
                } else {
                    // An HTTP error status hides the placeholder and logs only the status code,
                    // and the row stays empty.
                    shimmerRecent.stopShimmerAnimation();
                    shimmerRecent.setVisibility(View.GONE);
                    Log.e("Response Error Xato", "" + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<FilmsResponse> call, Throwable t) {
                // When the call itself fails, the cleanup is the same as for an error status, and
                // the throwable is logged instead of a code.
                shimmerRecent.stopShimmerAnimation();
                shimmerRecent.setVisibility(View.GONE);
                Log.e("TAG Load Films", t.toString());
            }
        });
    }

    /**
     * Same setup as LoadRecent for a second row, bound to recycler_new, shimmer_new and
     * filmNewList.
     */
    private void LoadNew(View view) {
        shimmerNew = (ShimmerLayout) view.findViewById(R.id.shimmer_new);
        shimmerNew.setShimmerAnimationDuration(2000);
        shimmerNew.startShimmerAnimation();

        recyclerNew = (RecyclerView) view.findViewById(R.id.recycler_new);
        filmNewList = new ArrayList<>();
        adapterNew = new FilmsAdapter(getContext(), filmNewList, R.layout.card_film);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerNew.setLayoutManager(mLayoutManager);
        recyclerNew.setItemAnimator(new DefaultItemAnimator());
        recyclerNew.setAdapter(adapterNew);
        loadMoreNew();
    }

    private void loadMoreNew() {
        String lang = LocaleManager.getLanguage(getContext());
        Interface apiService =
                Client.getClient().create(Interface.class);
        Call<FilmsResponse> call = apiService.getFilms("-new", "1", 1, 15, lang);

        call.enqueue(new Callback<FilmsResponse>() {
            @Override
            public void onResponse(Call<FilmsResponse> call, Response<FilmsResponse> response) {
                if (response.isSuccessful()) {
                    shimmerNew.stopShimmerAnimation();
                    shimmerNew.setVisibility(View.GONE);
                    if (response.body().getResults().size() > 0) {
                        filmNewList.addAll(response.body().getResults());
                        adapterNew.notifyDataSetChanged();
                    }
                } else {
                    shimmerNew.stopShimmerAnimation();
                    shimmerNew.setVisibility(View.GONE);
                    Log.e("Response Error Xato", "" + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<FilmsResponse> call, Throwable t) {
                shimmerNew.stopShimmerAnimation();
                shimmerNew.setVisibility(View.GONE);
                Log.e("TAG Load Films", t.toString());
            }
        });
    }

    /**
     * Same setup for the third row, using recycler_top, shimmer_top and the filmTop list.
     */
    private void LoadTop(View view) {

        shimmerTop = (ShimmerLayout) view.findViewById(R.id.shimmer_top);
        shimmerTop.setShimmerAnimationDuration(2000);
        shimmerTop.startShimmerAnimation();

        recyclerTop= (RecyclerView) view.findViewById(R.id.recycler_top);
        filmTop = new ArrayList<>();
        adapterTop = new FilmsAdapter(getContext(), filmTop, R.layout.card_film);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerTop.setLayoutManager(mLayoutManager);
        recyclerTop.setItemAnimator(new DefaultItemAnimator());
        recyclerTop.setAdapter(adapterTop);
        loadMoreTop();
    }

    private void loadMoreTop() {
        // Unlike the other two loaders, this one reads the language through the activity's
        // application context rather than getContext().
        String lang = LocaleManager.getLanguage(getActivity().getApplicationContext());

        Interface apiService =
                Client.getClient().create(Interface.class);
        Call<FilmsResponse> call = apiService.getFilms("-top", "1", 1, 15, lang);

        call.enqueue(new Callback<FilmsResponse>() {
            @Override
            public void onResponse(Call<FilmsResponse> call, Response<FilmsResponse> response) {
                if (response.isSuccessful()) {
                    shimmerTop.stopShimmerAnimation();
                    shimmerTop.setVisibility(View.GONE);
                    if (response.body().getResults().size() > 0) {
                        filmTop.addAll(response.body().getResults());
                        adapterTop.notifyDataSetChanged();
                    }
                } else {
                    shimmerTop.stopShimmerAnimation();
                    shimmerTop.setVisibility(View.GONE);
                    Log.e("Error in Response", "" + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<FilmsResponse> call, Throwable t) {
                shimmerTop.stopShimmerAnimation();
                shimmerTop.setVisibility(View.GONE);
                Log.e("TAG Load Films", t.toString());
            }
        });
    }
}
