/*
 * Builds MainActivity and checks the home rows, the films and serials sections and the TV-show and
 * culture grids against what the test server lists for the same queries. The fragment helper finds
 * a live fragment by class; its lists are read through BrowseTest.list, and their laid-out titles
 * are compared with serverTitles. The pager index chooses what is built: selecting 2 brings both
 * sections up, and selecting 4 brings both grids. Grids first show 15 items and reach 17 once
 * scrolled to position 14.
 */
package uz.infosystems.mediabox.mobile.browse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.mobile.activity.MainActivity;
import uz.infosystems.mediabox.mobile.activity.NewsActivityList;
import uz.infosystems.mediabox.mobile.activity.ProfileActivity;
import uz.infosystems.mediabox.mobile.activity.SearchActivity;
import uz.infosystems.mediabox.mobile.activity.TvActivity;
import uz.infosystems.mediabox.mobile.fragment.CultureFragment;
import uz.infosystems.mediabox.mobile.fragment.FilmsHomeFragment;
import uz.infosystems.mediabox.mobile.fragment.HomeFragment;
import uz.infosystems.mediabox.mobile.fragment.SerialsHomeFragment;
import uz.infosystems.mediabox.mobile.fragment.TvShowFragment;

/**
 * The home page, the films and serials sections and the TV-show and culture grids of
 * MainActivity.
 */
public class HomeTest extends BrowseTest {

    /**
     * Query prefixes with encoded brackets for films, content_type 1, and serials, content_type 3;
     * a sort such as -recent, -new or -top is appended.
     */
    private static final String FILMS = "contents?filter%5Bcontent_type%5D=1&per-page=15&sort=";
    private static final String SERIALS = "contents?filter%5Bcontent_type%5D=3&per-page=15&sort=";

    /**
     * The unchecked cast is covered by the isInstance test, so the fragment returned is always of
     * the asked type.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void tvShowAndCultureGridsStartAtTheFirstPageWhenTheirViewsAreMadeAgain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.main_pager);
        pager.setCurrentItem(4);
        Fragment[] grids = {fragment(activity, TvShowFragment.class), fragment(activity, CultureFragment.class)};
        for (Fragment grid : grids) {
            final RecyclerView items = list(grid, R.id.items);
            await(shown(grid.getView(), R.id.items));
            // Scrolling to index 14, the last item of the first page, must load the next page
            // until the adapter holds 17.
            items.scrollToPosition(14);
            await(() -> items.getAdapter().getItemCount() == 17);
        }
        // Moving to page 0 and back to 4 rebuilds the grids' views, and each grid must then hold
        // only the first page of 15, not the 17 it held before.
        pager.setCurrentItem(0);
        pager.setCurrentItem(4);
        for (Fragment grid : grids) {
            await(shown(grid.getView(), R.id.items));
            assertEquals(15, list(grid, R.id.items).getAdapter().getItemCount());
        }
    }

    @Test
    public void homeShowsTheRowsAndReachesEverySection() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = fragment(activity, HomeFragment.class);
        // All three home rows load asynchronously, so the test waits until each shows a card.
        await(shown(home.getView(), R.id.recycler_films, R.id.recycler_serials, R.id.recycler_tv));
        RecyclerView films = list(home, R.id.recycler_films), serials = list(home, R.id.recycler_serials);
        assertEquals(serverTitles(FILMS + "-recent", films.getChildCount()), titles(films));
        assertEquals(serverTitles(SERIALS + "-recent", serials.getChildCount()), titles(serials));
        // The TV row is checked by adapter count, 8, not by titles.
        assertEquals(8, list(home, R.id.recycler_tv).getAdapter().getItemCount());

        ViewPager pager = activity.findViewById(R.id.main_pager);
        // Five pages; the serials nav button moves to index 2 and the films button to 1.
        assertEquals(5, pager.getAdapter().getCount());
        home.getView().findViewById(R.id.nav_serials).performClick();
        assertEquals(2, pager.getCurrentItem());
        home.getView().findViewById(R.id.nav_films).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Online TV starts TvActivity instead of switching pages.
        home.getView().findViewById(R.id.nav_onlinetv).performClick();
        assertEquals(TvActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Menu items and expected screens are paired by index.
        int[] items = {R.id.action_search, R.id.action_news, R.id.action_profile};
        Class<?>[] screens = {SearchActivity.class, NewsActivityList.class, ProfileActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void filmsAndSerialsSectionsShowTheirRowsInTheServersOrder() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.main_pager);
        pager.setCurrentItem(2);
        Fragment[] sections = {fragment(activity, FilmsHomeFragment.class), fragment(activity, SerialsHomeFragment.class)};
        String[] queries = {FILMS, SERIALS};
        // Rows and sorts are paired by index: recycler_films with -recent, recycler_new with -new,
        // recycler_top with -top.
        int[] rows = {R.id.recycler_films, R.id.recycler_new, R.id.recycler_top};
        String[] sorts = {"-recent", "-new", "-top"};
        for (int s = 0; s < sections.length; s++) {
            await(shown(sections[s].getView(), rows));
            for (int r = 0; r < rows.length; r++) {
                RecyclerView row = list(sections[s], rows[r]);
                assertEquals(serverTitles(queries[s] + sorts[r], row.getChildCount()), titles(row));
            }
        }
    }

    @Test
    public void tvShowAndCultureGridsLoadTheNextPageAtTheEnd() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.main_pager);
        pager.setCurrentItem(4);
        Fragment[] grids = {fragment(activity, TvShowFragment.class), fragment(activity, CultureFragment.class)};
        // Each grid's query joins a content_type filter and a genre_id filter as and[0] and
        // and[1]: 3 with 34 for TV shows, 6 with 37 for culture.
        String[] queries = {"contents?filter%5Band%5D%5B0%5D%5Bcontent_type%5D=3&filter%5Band%5D%5B1%5D%5Bgenre_id%5D=34",
                "contents?filter%5Band%5D%5B0%5D%5Bcontent_type%5D=6&filter%5Band%5D%5B1%5D%5Bgenre_id%5D=37"};
        for (int g = 0; g < grids.length; g++) {
            final RecyclerView grid = list(grids[g], R.id.items);
            await(shown(grids[g].getView(), R.id.items));
            // The first page holds 15, and the laid-out titles must match the server's first
            // titles for the same query.
            assertEquals(15, grid.getAdapter().getItemCount());
            assertEquals(serverTitles(queries[g], grid.getChildCount()), titles(grid));
            grid.scrollToPosition(14);
            await(() -> grid.getAdapter().getItemCount() == 17);
        }
    }
}
