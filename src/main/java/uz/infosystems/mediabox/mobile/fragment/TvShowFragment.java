/*
 * Shows a three-column grid of serials for the fixed id "34", fetching further pages whenever the
 * adapter's load-more listener fires. onCreateView calls loadFilms, which resets the list and
 * page, wires the listener, attaches the grid and requests page 1. Each later trigger increments
 * current_page and requests that page. The shared callback appends any results to filmList and
 * notifies the adapter through notifyDataChanged. GridSpacingItemDecoration derives each item's
 * offsets from its column; here it is given a spacing of 0.
 */
package uz.infosystems.mediabox.mobile.fragment;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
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

public class TvShowFragment extends Fragment {

    private SerialsAdapter adapterFilm;
    private ShimmerLayout shimmerItems;
    private RecyclerView recyclerItems;
    private List<Serial> filmList;
    /**
     * The last page requested, starting at 1; it is bumped before each further request and reset
     * when the view is recreated with an empty list.
     */
    int current_page = 1;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public TvShowFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_shoutv, container, false);
        // The same id is captured by the listener and sent with every page request.
        loadFilms(view, "34");

        return view;
    }

    private void loadFilms(View view, final String cat_id) {
        shimmerItems = view.findViewById(R.id.shimmer_items);
        shimmerItems.setShimmerAnimationDuration(2000);
        shimmerItems.startShimmerAnimation();
        recyclerItems = (RecyclerView) view.findViewById(R.id.items);
        filmList = new ArrayList<>();
        current_page = 1;
        adapterFilm = new SerialsAdapter(getContext(), filmList, R.layout.all_films_card_view);
        // Three columns, matching the span count given to the spacing decoration below.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
        adapterFilm.setLoadMoreListener(new SerialsAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting defers the page bump and request to a later pass of the UI loop, outside
                // the adapter call that fired the listener.
                recyclerItems.post(new Runnable() {
                    @Override
                    public void run() {
                        // Starting from page 1, the first trigger requests page 2, the next page
                        // 3, and so on.
                        current_page = current_page + 1;
                        Log.e(SerialsCatsFragment.class.getSimpleName(), String.valueOf(current_page));
                        loadMore(current_page, cat_id);
                    }
                });
            }
        });


        recyclerItems.setLayoutManager(mLayoutManager);
        // dpToPx(0) yields 0, so every offset the decoration computes is 0.
        recyclerItems.addItemDecoration(new GridSpacingItemDecoration(3, dpToPx(0), true));
        recyclerItems.setItemAnimator(new DefaultItemAnimator());
        recyclerItems.setAdapter(adapterFilm);
        loadMore(current_page, cat_id);
    }

    /**
     * The parameter shadows the field; the page actually requested is the value passed in.
     */
    private void loadMore(int current_page, String cat_id) {
        Interface apiService =
                Client.getClient().create(Interface.class);
        String lan = LocaleManager.getLanguage(getContext());
        // Sends "3", the id, the page number, 15 as the page-size argument and the language.
        Call<SerialsResponse> call = apiService.getSerialsByGenre("3", cat_id, current_page, 15, lan);
        call.enqueue(new Callback<SerialsResponse>() {
            @Override
            public void onResponse(Call<SerialsResponse> call, Response<SerialsResponse> response) {
                if (response.isSuccessful()) {
                    // Hiding repeats for every later page, where the shimmer is already gone.
                    shimmerItems.stopShimmerAnimation();
                    shimmerItems.setVisibility(View.GONE);
                    if (response.body().getResults().size() > 0) {
                        filmList.addAll(response.body().getResults());
                        // The adapter is told about appended data here; an empty page stops the
                        // growth, but the listener may still fire again.
                        adapterFilm.notifyDataChanged();
                    }

                } else {
                    shimmerItems.stopShimmerAnimation();
                    shimmerItems.setVisibility(View.GONE);
                    Log.e("Error in Response", "" + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<SerialsResponse> call, Throwable t) {
                shimmerItems.stopShimmerAnimation();
                shimmerItems.setVisibility(View.GONE);
                Log.e("TAG Load Films", t.toString());
            }
        });
    }

    /**
     * Scales by the display density and rounds; for example, 8 dp at density 2.0 gives 16 px, and
     * 0 dp always gives 0.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Spaces grid items evenly by giving each one left and right offsets based on its column, so
     * adjacent items together always leave one full spacing between them.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Example with 3 columns and spacing 30: column 0 gets left 30 and right 10,
                // column 1 gets 20 and 20, column 2 gets 10 and 30. Each inner gap sums to 30, and
                // the outer edges get 30.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // Only the first row gets a top offset; the rows below are separated by the bottom
                // offset of the row above.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, with 3 columns and spacing 30: column 0 gets left 0 and right 20,
                // column 1 gets 10 and 10, column 2 gets 20 and 0. Inner gaps are still 30, and
                // the outer edges get none.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // The first row gets no top offset, so there is no gap above the grid.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
