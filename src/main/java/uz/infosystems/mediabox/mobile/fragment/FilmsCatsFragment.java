package uz.infosystems.mediabox.mobile.fragment;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Films by category; holds the grid spacing decoration that the film page's grids use.
 */
public class FilmsCatsFragment extends Fragment {

    /**
     * Gives each grid cell offsets so gaps between columns are equal; with includeEdge the outer
     * edges get the full spacing too.
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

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
            // Columns count from the left: position 4 in 3 spans is column 1.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Example with spanCount 3 and spacing 30: left/right are 30/10, 20/20 and 10/30.
                // Each inner gap is 10+20=30, and both outer edges are 30. Integer division can
                // leave gaps one pixel apart when spacing is not a multiple of spanCount.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // Only the first row gets top spacing. Every row gets bottom spacing, so rows end
                // up exactly spacing apart.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Example with spanCount 3 and spacing 30: left/right are 0/20, 10/10 and 20/0.
                // Inner gaps are 30 and the outer edges are flush.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // The first row sits flush at the top, and each later row is pushed down by
                // spacing.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
