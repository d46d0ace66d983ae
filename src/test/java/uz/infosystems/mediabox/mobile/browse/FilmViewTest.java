/*
 * Opens FilmViewActivity and VideoPlayerActivity for film ids the test server knows and checks the
 * text, rows and tab lists built from the server's data. The tab helper finds the live fragment of
 * a given class and returns one of its lists through BrowseTest.list, so tab contents are counted
 * by adapter item count. Later tabs are read only after page 3 is selected and the main looper
 * idled, as ViewPager builds pages near the current one. Each test tears its activities down with
 * pause, stop and destroy, inside finally where several assertions could fail first.
 */
package uz.infosystems.mediabox.mobile.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.mobile.activity.FilmViewActivity;
import uz.infosystems.mediabox.mobile.fragment.FilmViewAwardsFragment;
import uz.infosystems.mediabox.mobile.fragment.FilmViewFactsFragment;
import uz.infosystems.mediabox.mobile.fragment.FilmViewFramesFragment;
import uz.infosystems.mediabox.mobile.fragment.FilmViewTrailerFragment;
import uz.infosystems.mediabox.mobile.player.VideoPlayerActivity;

/**
 * The film page (details, keywords, recommended row, its tabs, play, share) and the
 * film's playback.
 */
public class FilmViewTest extends BrowseTest {

    /**
     * Reads a TextView's current text by view id, as a String.
     */
    private static String text(FilmViewActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the first fragment of the given class in the activity's fragment manager and returns
     * its list with the given id; if none is present it throws an AssertionError naming the class,
     * so a missing tab fails with a clear message.
     */
    private static RecyclerView tab(FilmViewActivity activity, Class<? extends Fragment> type, int list) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return list(f, list);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void aSecondFilmPageGetsItsOwnTabs() throws Exception {
        // Two film pages are alive at once; every fragment under the second page's manager must
        // report the second activity as its host, on tab 0 and again on tab 3.
        ActivityController<FilmViewActivity> first = Robolectric.buildActivity(FilmViewActivity.class,
                new Intent().putExtra("film_id", "101")).setup();
        ActivityController<FilmViewActivity> second = Robolectric.buildActivity(FilmViewActivity.class,
                new Intent().putExtra("film_id", "102")).setup();
        try {
            for (int page : new int[]{0, 3}) {
                ((ViewPager) first.get().findViewById(R.id.film_description_pager)).setCurrentItem(page);
                ((ViewPager) second.get().findViewById(R.id.film_description_pager)).setCurrentItem(page);
                // Idling lets the pager's fragment transactions run before the fragments are read.
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment f : second.get().getSupportFragmentManager().getFragments()) {
                    // The fragment's class name is the assertion message, so a failure names the
                    // fragment with the wrong host.
                    assertEquals(f.getClass().getSimpleName(), second.get(), f.getActivity());
                }
            }
        } finally {
            // The pages are torn down in reverse order of creation.
            second.pause().stop().destroy();
            first.pause().stop().destroy();
        }
    }

    @Test
    public void awardsTabShowsNoNominationsForAFilmThatOnlyWon() throws Exception {
        // Film 103 has one win and no nomination: the winnings list holds one item, the
        // nominations list none, and the nominations heading stays empty.
        ActivityController<FilmViewActivity> controller = Robolectric.buildActivity(FilmViewActivity.class,
                new Intent().putExtra("film_id", "103")).setup();
        try {
            ((ViewPager) controller.get().findViewById(R.id.film_description_pager)).setCurrentItem(3);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, tab(controller.get(), FilmViewAwardsFragment.class, R.id.recycler_film_awards_winning).getAdapter().getItemCount());
            assertEquals(0, tab(controller.get(), FilmViewAwardsFragment.class, R.id.recycler_film_awards_nominations).getAdapter().getItemCount());
            assertEquals("", text(controller.get(), R.id.nominations));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void filmPageShowsTheFilmItsTabsAndPlaysAndShares() throws Exception {
        ActivityController<FilmViewActivity> controller = Robolectric.buildActivity(FilmViewActivity.class,
                new Intent().putExtra("film_id", "101")).setup();
        final FilmViewActivity activity = controller.get();
        try {
            assertEquals("Последний рубеж", text(activity, R.id.title_original));
            assertEquals("Граница держится, пока он стоит.", text(activity, R.id.slogan));
            // Year and budget are shown with a leading slash, so the expected strings keep it.
            assertEquals("/2019", text(activity, R.id.year_));
            assertEquals("/$90 000 000", text(activity, R.id.budget));
            assertEquals("Кинопоиск: 7.1", text(activity, R.id.kinopoisk));
            assertEquals("IMDb: 7.4", text(activity, R.id.imdb));
            assertEquals("Фильм «Последний рубеж» (2019).", text(activity, R.id.description));
            assertEquals("12+", text(activity, R.id.age));
            // The keyword row's chips are read in layout order from each child's keyword view.
            RecyclerView keywords = activity.findViewById(R.id.film_view_genres);
            List<String> chips = new ArrayList<>();
            for (int i = 0; i < keywords.getChildCount(); i++) {
                chips.add(((TextView) keywords.getChildAt(i).findViewById(R.id.keyword)).getText().toString());
            }
            assertEquals(Arrays.asList("погоня", "семья"), chips);

            // The recommended row fills asynchronously, so the test waits until it shows a card.
            await(shown(activity.getWindow().getDecorView(), R.id.recycler_more));
            RecyclerView more = activity.findViewById(R.id.recycler_more);
            // Only laid-out cards are compared: serverTitles takes that many first titles of the
            // same recent-films query, so the row must follow the server's order.
            assertEquals(serverTitles("contents?filter%5Bcontent_type%5D=1&per-page=15&sort=-recent", more.getChildCount()), titles(more));

            ViewPager pager = activity.findViewById(R.id.film_description_pager);
            // Four tabs; the frames and trailer tabs are built with the page, so they are counted
            // before any tab is selected.
            assertEquals(4, pager.getAdapter().getCount());
            assertEquals(3, tab(activity, FilmViewFramesFragment.class, R.id.recycler_film_details).getAdapter().getItemCount());
            assertEquals(2, tab(activity, FilmViewTrailerFragment.class, R.id.recycler_film_trailers).getAdapter().getItemCount());
            pager.setCurrentItem(3);
            shadowOf(Looper.getMainLooper()).idle();
            // The facts and awards lists exist only after moving to the last tab and idling.
            assertEquals(2, tab(activity, FilmViewFactsFragment.class, R.id.recycler_film_facts).getAdapter().getItemCount());
            assertEquals(1, tab(activity, FilmViewAwardsFragment.class, R.id.recycler_film_awards_winning).getAdapter().getItemCount());
            assertEquals("Победа", text(activity, R.id.winnings));

            // Play must start VideoPlayerActivity with the same film_id, and the idle lets the
            // click's work run first.
            activity.findViewById(R.id.play).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent play = shadowOf(activity).getNextStartedActivity();
            assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
            assertEquals("101", play.getStringExtra("film_id"));

            // The share menu item sends ACTION_SEND whose text is the original title, a space and
            // the film's link.
            shadowOf(activity).clickMenuItem(R.id.share);
            Intent share = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("Последний рубеж https://films.example/contents/101", share.getStringExtra(Intent.EXTRA_TEXT));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void playerPlaysTheFilmsFile() throws Exception {
        // The player's media item is set asynchronously, so the test waits for one, then checks it
        // is the file named for film 101 on the test server and that playback starts when ready.
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent().putExtra("film_id", "101")).setup();
        final Player player = ((PlayerView) controller.get().findViewById(R.id.player_view)).getPlayer();
        await(() -> player.getCurrentMediaItem() != null);
        assertEquals(SERVER.baseUrl() + "video/film-101-ru.mp4", player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(player.getPlayWhenReady());
        controller.pause().stop().destroy();
    }

    @Test
    public void unknownFilmLeavesThePageEmpty() throws Exception {
        // An id the server doesn't know must leave the title empty; the test checks only that.
        ActivityController<FilmViewActivity> controller = Robolectric.buildActivity(FilmViewActivity.class,
                new Intent().putExtra("film_id", "no-such-film")).setup();
        assertEquals("", text(controller.get(), R.id.title_original));
        controller.pause().stop().destroy();
    }
}
