/*
 * Builds a home screen of three horizontal rows of serials (recent, new and top), each filled by a
 * single network request. onCreateView inflates the layout and sets up the rows in that order. For
 * each row, a loadX method binds a shimmer placeholder, a RecyclerView and an adapter over a fresh
 * list, then its loadMoreX enqueues a Retrofit call. The callback, run later on response, hides
 * that row's shimmer whatever the outcome. On success with a non-empty result, it appends the
 * items to the row's list and notifies the adapter. The rows share no state; each row's fields
 * must be assigned before its call is enqueued, because the callback reads them.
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
import uz.infosystems.mediabox.core.adapter.SerialsAdapter;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.model.Serial;
import uz.infosystems.mediabox.core.response.SerialsResponse;
import uz.infosystems.mediabox.core.utils.LocaleManager;

public class SerialsHomeFragment extends Fragment {

    /**
     * Placeholders animated while each row's request is outstanding; each is stopped and removed
     * by its callback on success, error code or failure.
     */
    private ShimmerLayout shimmerRecent, shimmerNew, shimmerTop;
    private RecyclerView recyclerRecent, recyclerNew, recyclerTop;
    /**
     * Each list is the same instance handed to its adapter, so appending to it and then calling
     * notifyDataSetChanged is what makes new items appear.
     */
    private List<Serial> filmRecentList, filmNewList, filmTop;
    private SerialsAdapter adapterRecent, adapterNew, adapterTop;


    /**
     * The category id is stored in the arguments bundle so it survives fragment re-creation; this
     * fragment never reads it back.
     */
    public static SerialsHomeFragment newInstance(String cat_id) {
        SerialsHomeFragment fragment = new SerialsHomeFragment();
        Bundle args = new Bundle();
        args.putString("cat_id", cat_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View layoutView = inflater.inflate(R.layout.fragment_serials_home, container, false);
        // All three requests are sent before the view is returned; their responses arrive
        // asynchronously afterwards, in no fixed order.
        loadRecent(layoutView);
        loadNew(layoutView);
        loadTop(layoutView);
        return layoutView;
    }

    /**
     * The list must exist before the adapter is built, since the adapter is given that instance
     * and the callback later fills it.
     */
    private void loadRecent(View view) {
        shimmerRecent = view.findViewById(R.id.shimmer_recent);
        shimmerRecent.setShimmerAnimationDuration(2000);
        shimmerRecent.startShimmerAnimation();
        recyclerRecent = (RecyclerView) view.findViewById(R.id.recycler_films);
        filmRecentList = new ArrayList<>();
        adapterRecent = new SerialsAdapter(getContext(), filmRecentList, R.layout.card_film);
        // Horizontal and not reversed, so items run left to right in the order the response lists
        // them.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        recyclerRecent.setLayoutManager(mLayoutManager);
        recyclerRecent.setItemAnimator(new DefaultItemAnimator());
        recyclerRecent.setAdapter(adapterRecent);
        // The request is sent only after the adapter is attached, so the callback's notify reaches
        // an adapter that is already bound.
        loadMoreRecent();
    }

    private void loadMoreRecent() {
        // The language from LocaleManager is passed as the last request argument, so results
        // follow the chosen app language.
        final String lang = LocaleManager.getLanguage(getActivity().getApplicationContext());
        Interface apiService =
                Client.getClient().create(Interface.class);
        // Requests page 1 with 15 as the page-size argument. Nothing asks for a later page, so the
        // row holds at most what this one response returns.
        Call<SerialsResponse> call = apiService.getSerials("-recent", "3", 1, 15, lang);
        call.enqueue(new Callback<SerialsResponse>() {
            @Override
            public void onResponse(Call<SerialsResponse> call, Response<SerialsResponse> response) {
                // Retrofit treats any HTTP code from 200 to 299 as successful; anything else goes
                // to the else branch with the code logged.
                if (response.isSuccessful()) {
                    shimmerRecent.stopShimmerAnimation();
                    shimmerRecent.setVisibility(View.GONE);
                    // An empty result skips the notify, so the row stays blank once the shimmer is
                    // gone.
                    if (response.body().getResults().size() > 0) {
                        filmRecentList.addAll(response.body().getResults());
                        adapterRecent.notifyDataSetChanged();
                    }
                } else {
                    shimmerRecent.stopShimmerAnimation();
                    shimmerRecent.setVisibility(View.GONE);
                    // A non-2xx reply logs only its status code; for example, a 404 is logged as
                    // "404", and the list is left as it was.
                    Log.e("Error in Response", "" + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<SerialsResponse> call, Throwable t) {
                // onFailure covers transport or conversion errors; the shimmer is still hidden so
                // the placeholder does not run indefinitely.
                shimmerRecent.stopShimmerAnimation();
                shimmerRecent.setVisibility(View.GONE);
                Log.e("TAG Load Films", t.toString());
            }
        });
    }

    /**
     * Same steps as loadRecent, bound to the shimmer_new and recycler_new views and their own list
     * and adapter.
     */
    private void loadNew(View view) {
        shimmerNew = view.findViewById(R.id.shimmer_new);
        shimmerNew.setShimmerAnimationDuration(2000);
        shimmerNew.startShimmerAnimation();
        recyclerNew = (RecyclerView) view.findViewById(R.id.recycler_new);
        filmNewList = new ArrayList<>();
        adapterNew = new SerialsAdapter(getContext(), filmNewList, R.layout.card_film);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        recyclerNew.setLayoutManager(mLayoutManager);
        recyclerNew.setItemAnimator(new DefaultItemAnimator());
        recyclerNew.setAdapter(adapterNew);
        loadMoreNew();
    }

    private void loadMoreNew() {
        final String lang = LocaleManager.getLanguage(getActivity().getApplicationContext());
        Interface apiService =
                Client.getClient().create(Interface.class);
        // Same request shape as the recent row, differing only in the first argument.
        Call<SerialsResponse> call = apiService.getSerials("-new", "3", 1, 15, lang);
        call.enqueue(new Callback<SerialsResponse>() {
            @Override
            public void onResponse(Call<SerialsResponse> call, Response<SerialsResponse> response) {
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
                    Log.e("Error in Response", "" + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<SerialsResponse> call, Throwable t) {
                shimmerNew.stopShimmerAnimation();
                shimmerNew.setVisibility(View.GONE);
                Log.e("TAG Load Films", t.toString());
            }
        });
    }

    /**
     * Same steps as loadRecent, bound to the shimmer_top and recycler_top views and their own list
     * and adapter.
     */
    private void loadTop(View view) {
        shimmerTop = view.findViewById(R.id.shimmer_top);
        shimmerTop.setShimmerAnimationDuration(2000);
        shimmerTop.startShimmerAnimation();
        recyclerTop = (RecyclerView) view.findViewById(R.id.recycler_top);
        filmTop = new ArrayList<>();
        adapterTop = new SerialsAdapter(getContext(), filmTop, R.layout.card_film);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        recyclerTop.setLayoutManager(mLayoutManager);
        recyclerTop.setItemAnimator(new DefaultItemAnimator());
        recyclerTop.setAdapter(adapterTop);
        loadMoreTop();
    }

    private void loadMoreTop() {
        final String lang = LocaleManager.getLanguage(getActivity().getApplicationContext());
        Interface apiService =
                Client.getClient().create(Interface.class);
        // Same request shape as the other rows, with "-top" as the first argument.
        Call<SerialsResponse> call = apiService.getSerials("-top", "3", 1, 15, lang);
        call.enqueue(new Callback<SerialsResponse>() {
            @Override
            public void onResponse(Call<SerialsResponse> call, Response<SerialsResponse> response) {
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
            public void onFailure(Call<SerialsResponse> call, Throwable t) {
                shimmerTop.stopShimmerAnimation();
                shimmerTop.setVisibility(View.GONE);
                Log.e("TAG Load Films", t.toString());
            }
        });
    }
}
