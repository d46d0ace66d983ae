/*
 * Shows a three-column grid of serials for a fixed category, loaded page by page. loadFilms starts
 * the shimmer placeholder, builds the list, adapter and grid, and requests the first page. When
 * the adapter reports that more is needed, its listener raises current_page and requests that page
 * with the same category. Success, error status and failure all stop and hide the shimmer, and
 * non-empty pages are appended to the list the adapter shares; GridSpacingItemDecoration splits a
 * spacing value across columns.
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

public class CultureFragment extends Fragment {

    private RecyclerView recyclerItems;
    private List<Serial> filmList;
    private SerialsAdapter adapterFilm;
    /**
     * Page numbers start at 1, again for each new view; every load-more request increments this
     * before fetching.
     */
    int current_page = 1;

    private ShimmerLayout shimmerItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shoutv, container, false);
        // The category id is fixed here and captured by the load-more listener, so every later
        // page uses it too.
        loadFilms(view, "37");
        return view;
    }


    private void loadFilms(View view, final String cat_id) {

        shimmerItems = view.findViewById(R.id.shimmer_items);
        shimmerItems.setShimmerAnimationDuration(2000);
        shimmerItems.startShimmerAnimation();

        recyclerItems = view.findViewById(R.id.items);
        filmList = new ArrayList<>();
        current_page = 1;
        adapterFilm = new SerialsAdapter(getContext(), filmList, R.layout.all_films_card_view);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);

        adapterFilm.setLoadMoreListener(new SerialsAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The increment and fetch are posted to the RecyclerView's queue instead of
                // running inside the adapter callback; with page 1 loaded, the first load-more
                // requests page 2 and the next one page 3.
                recyclerItems.post(new Runnable() {
                    @Override
                    public void run() {
                        current_page = current_page + 1;
                        Log.e(SerialsCatsFragment.class.getSimpleName(), String.valueOf(current_page));
                        Log.e(CultureFragment.class.getSimpleName(), "Load more" + current_page);
                        loadMore(current_page, cat_id);
                    }
                });
            }
        });
        recyclerItems.setLayoutManager(mLayoutManager);
        // dpToPx(0) gives 0 pixels, so every offset this decoration computes here is 0.
        recyclerItems.addItemDecoration(new GridSpacingItemDecoration(3, dpToPx(0), true));
        recyclerItems.setItemAnimator(new DefaultItemAnimator());
        recyclerItems.setAdapter(adapterFilm);
        loadMore(current_page, cat_id);
    }

    /**
     * The parameter shadows the field, so the page passed in is the one requested; the current
     * language code from LocaleManager is sent with it.
     */
    private void loadMore(int current_page, String cat_id) {
        String lan = LocaleManager.getLanguage(getContext());
        Interface apiService = Client.getClient().create(Interface.class);
        retrofit2.Call<SerialsResponse> call = apiService.getSerialsByGenre("6", cat_id, current_page, 15, lan);
        call.enqueue(new Callback<SerialsResponse>() {
            @Override
            public void onResponse(Call<SerialsResponse> call, Response<SerialsResponse> response) {
                if (response.isSuccessful()) {
                    shimmerItems.stopShimmerAnimation();
                    shimmerItems.setVisibility(View.GONE);
                    // Only non-empty pages are appended; an empty page changes nothing, though
                    // current_page has already moved past it.
                    if (response.body().getResults().size() > 0) {
                        filmList.addAll(response.body().getResults());
                        adapterFilm.notifyDataChanged();
                    }
                } else {
                    shimmerItems.stopShimmerAnimation();
                    shimmerItems.setVisibility(View.GONE);
                    Log.e("Error in the response", "" + String.valueOf(response.code()));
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
     * Splits spacing so every column gets the same total horizontal offset and neighbouring items
     * are spacing apart. With spanCount 3 and spacing 30 and includeEdge, the columns get
     * left/right 30/10, 20/20 and 10/30, so each inner gap is 10+20 or 20+10 = 30 and both outer
     * edges get 30; without includeEdge they get 0/20, 10/10 and 20/0, so inner gaps are still 30
     * and the outer edges get nothing.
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
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // With includeEdge only the first row gets top spacing while every row gets bottom
                // spacing; without it every row except the first gets top spacing, so there is no
                // outer top or bottom margin.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }


    /**
     * Multiplies dp by the display density and rounds to the nearest pixel; for example 8 dp at
     * density 2.0 becomes 16 pixels.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
}
