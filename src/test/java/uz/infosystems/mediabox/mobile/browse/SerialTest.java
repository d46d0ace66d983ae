/*
 * Tests the serial detail screen and the series player screen, each built with film_id "201" in
 * its intent. Checks cover texts bound from the server's data, the intent started by the play
 * button, season tabs and per-season episode lists held in fragments, switching the player to a
 * tapped episode, and the fullscreen dialog that takes over the PlayerView and gives it back to
 * main_media_frame. Tests built through an ActivityController pause, stop and destroy it at the
 * end.
 */
package uz.infosystems.mediabox.mobile.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.adapter.SeasonAdapter;
import uz.infosystems.mediabox.mobile.activity.SerialViewActivity;
import uz.infosystems.mediabox.mobile.activity.SeriesActivity;

/**
 * The serial page, and its seasons and episodes with the player.
 */
public class SerialTest extends BrowseTest {

    /**
     * Casts the found view to TextView, so an id that is absent from the activity's layout, or
     * that is not a TextView, fails the test with an exception instead of an assertion.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Dereferences the current media item, so it throws when no item is set yet; callers that may
     * run before loading check getCurrentMediaItem for null first.
     */
    private static String playing(Player player) {
        return player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    /**
     * The h720dp qualifier runs this test on a screen 720dp tall.
     */
    @Test
    @Config(qualifiers = "h720dp")
    public void aTappedEpisodePlaysAfterTheSeriesScreenIsRecreated() throws Exception {
        ActivityController<SeriesActivity> controller = Robolectric.buildActivity(SeriesActivity.class,
                new Intent().putExtra("film_id", "201")).setup();
        // Waits on the first instance's tabs, so the season data has loaded before recreate. The
        // lines after recreate read views only from the new activity that recreate returns.
        await(() -> ((TabLayout) controller.get().findViewById(R.id.seasons_tabs)).getTabCount() == 2);
        final SeriesActivity activity = controller.recreate().get();
        final Player player = ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer();
        // Fragment 0 is the first season's page, and its recycler_films is that season's episode
        // list.
        final RecyclerView episodes = list(activity.getSupportFragmentManager().getFragments().get(0), R.id.recycler_films);
        await(() -> episodes.getChildCount() == 3);
        episodes.getChildAt(1).performClick();
        // The null check comes first because playing throws while the recreated player has no
        // media item.
        await(() -> player.getCurrentMediaItem() != null && playing(player).endsWith("ep-201102-ru.mp4"));
        controller.pause().stop().destroy();
    }

    @Test
    public void serialPageShowsTheSerialAndOpensItsSeries() throws Exception {
        SerialViewActivity activity = Robolectric.buildActivity(SerialViewActivity.class,
                new Intent().putExtra("film_id", "201")).setup().get();
        assertEquals("Махалля", text(activity, R.id.title_original));
        assertEquals("Узбекистан", text(activity, R.id.country_));
        assertEquals("2020", text(activity, R.id.year_));
        assertEquals("Кинопоиск: 8.0", text(activity, R.id.kinopoisk));
        assertEquals("IMDb: 8.2", text(activity, R.id.imdb));
        assertEquals("«Махалля» — 2020.", text(activity, R.id.description));
        assertEquals("12+", text(activity, R.id.age));
        // The query asks for content_type 3, sorted by -recent, 15 per page (%5B and %5D are
        // URL-encoded brackets). Only as many server titles as the list has bound rows are
        // compared.
        await(shown(activity.getWindow().getDecorView(), R.id.recycler_more));
        RecyclerView more = activity.findViewById(R.id.recycler_more);
        assertEquals(serverTitles("contents?filter%5Bcontent_type%5D=3&per-page=15&sort=-recent", more.getChildCount()), titles(more));

        activity.findViewById(R.id.play).performClick();
        // Idling the main looper runs the click's queued work, so the started activity is recorded
        // before getNextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent series = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeriesActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("201", series.getStringExtra("film_id"));
    }

    @Test
    public void seasonTabWithoutItsSeasonIsAnEmptyPage() throws Exception {
        SeriesActivity activity = Robolectric.buildActivity(SeriesActivity.class,
                new Intent().putExtra("film_id", "201")).setup().get();
        // Serial 201 has two seasons, so neither position 0 for the unknown id "999999" nor
        // position 2 of a three-page adapter has a season. Each must still give a non-null page.
        assertNotNull(new SeasonAdapter(activity, activity.getSupportFragmentManager(), 1, "999999", activity).getItem(0));
        assertNotNull(new SeasonAdapter(activity, activity.getSupportFragmentManager(), 3, "201", activity).getItem(2));
    }

    @Test
    @Config(qualifiers = "h720dp")
    public void seriesShowsSeasonsPlaysATappedEpisodeAndGoesFullscreen() throws Exception {
        ActivityController<SeriesActivity> controller = Robolectric.buildActivity(SeriesActivity.class,
                new Intent().putExtra("film_id", "201")).setup();
        final SeriesActivity activity = controller.get();
        final TabLayout tabs = activity.findViewById(R.id.seasons_tabs);
        await(() -> tabs.getTabCount() == 2);
        assertEquals("Сезон 1", tabs.getTabAt(0).getText().toString());
        assertEquals("Сезон 2", tabs.getTabAt(1).getText().toString());
        PlayerView playerView = activity.findViewById(R.id.player_view);
        final Player player = playerView.getPlayer();
        assertEquals("Сезон 1, серия 1", text(activity, R.id.season));
        assertEquals("Просмотры: 649", text(activity, R.id.seen));
        // On opening, season 1 episode 1 is loaded and set to play at once.
        assertEquals(SERVER.baseUrl() + "video/ep-201101-ru.mp4", playing(player));
        assertTrue(player.getPlayWhenReady());

        final RecyclerView episodes = list(activity.getSupportFragmentManager().getFragments().get(0), R.id.recycler_films);
        final RecyclerView second = list(activity.getSupportFragmentManager().getFragments().get(1), R.id.recycler_films);
        // The second season's list is checked through its adapter's item count rather than its
        // child views, because the off-screen page need not have laid out any rows.
        await(() -> episodes.getChildCount() == 3 && second.getAdapter().getItemCount() == 3);
        assertEquals("Серия 2", ((TextView) episodes.getChildAt(1).findViewById(R.id.title)).getText().toString());
        episodes.getChildAt(1).performClick();
        await(() -> playing(player).endsWith("ep-201102-ru.mp4"));
        assertEquals("Сезон 1, серия 2", text(activity, R.id.season));
        assertEquals("Просмотры: 678", text(activity, R.id.seen));

        // The fullscreen icon opens a dialog, and the very same PlayerView instance must now sit
        // inside it.
        playerView.findViewById(R.id.exo_fullscreen_icon).performClick();
        Dialog fullscreen = ShadowDialog.getLatestDialog();
        assertTrue(fullscreen.isShowing());
        assertEquals(playerView, fullscreen.findViewById(R.id.player_view));
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap closes the dialog and must put the PlayerView back under main_media_frame.
        playerView.findViewById(R.id.exo_fullscreen_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fullscreen.isShowing());
        assertEquals(activity.findViewById(R.id.main_media_frame), playerView.getParent());
        controller.pause().stop().destroy();
    }

    @Test
    public void unknownSerialLeavesThePageEmpty() throws Exception {
        ActivityController<SerialViewActivity> controller = Robolectric.buildActivity(SerialViewActivity.class,
                new Intent().putExtra("film_id", "no-such-serial")).setup();
        // An id the server does not know leaves the title empty instead of crashing the activity.
        assertEquals("", text(controller.get(), R.id.title_original));
        controller.pause().stop().destroy();
    }
}
