/*
 * Checks that VideoExoActivity plays a film by id and a channel by link, watching the Robolectric
 * media players it creates. fakeMedia() records each new player's shadow in players and gives
 * every source 60000 ms of duration. play() builds the screen, waits for a data source, fires the
 * surface callbacks itself and then waits for the STARTED state. A third test holds SERVER's lock
 * so that the film details arrive late, and checks that no player is made after the screen is
 * destroyed.
 */
package uz.infosystems.mediabox.leanback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.leanback.app.VideoFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.leanback.exoplayer.VideoConsumptionFragment;
import uz.infosystems.mediabox.leanback.exowithurl.VideoExoActivity;
import uz.infosystems.mediabox.leanback.videoplayer.FilmPlayerFragment;

/**
 * The player plays a film's file and a channel's link. Robolectric's media player is told
 * every source lasts a minute, and the video surface's creation is reported by hand.
 */
public class TvPlaybackTest extends TvTest {

    /**
     * The create listener fills this in order, so index 0 is the first player the screen made.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void fakeMedia() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // In Robolectric's MediaInfo, 60000 is the duration in milliseconds and 0 the preparation
        // delay, so preparing takes no extra time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Starts the player screen, lets its surface appear and waits until the media plays. */
    private VideoFragment play(Intent intent) throws Exception {
        VideoExoActivity activity = Robolectric.buildActivity(VideoExoActivity.class, intent).setup().get();
        VideoFragment video = (VideoFragment) activity.getFragmentManager().findFragmentById(R.id.video_exo_fragment);
        // The source is set before the surface exists, so this wait can pass while playback has
        // not yet begun.
        await(() -> !players.isEmpty() && players.get(0).getDataSource() != null);
        SurfaceView surface = video.getSurfaceView();
        // Robolectric's fake holder never creates a surface on its own, so each registered
        // callback is called with the view's holder, and only then is STARTED awaited.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        await(() -> players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        return video;
    }

    @Test
    public void filmPlays() throws Exception {
        signIn();
        VideoFragment video = play(new Intent().putExtra("film_id", "101"));
        assertTrue(video instanceof VideoConsumptionFragment);
        assertEquals(DataSource.toDataSource(SERVER.baseUrl() + "video/film-101-ru.mp4"), players.get(0).getDataSource());
        assertTrue(texts(video.getView()).containsAll(Arrays.asList("Последний рубеж", "Граница держится, пока он стоит.")));
    }

    /** The details answer comes after the screen is gone: the held server lock delays it. */
    @Test
    public void leavingBeforeTheFilmsDetailsArrive() throws Exception {
        signIn();
        // While this lock is held, the server's answer for film 101 cannot be given, so the screen
        // is destroyed before the answer comes.
        synchronized (SERVER) {
            ActivityController<VideoExoActivity> controller =
                    Robolectric.buildActivity(VideoExoActivity.class, new Intent().putExtra("film_id", "101")).setup();
            controller.get().getFragmentManager().beginTransaction()
                    .add(android.R.id.content, FilmPlayerFragment.newTest("101")).commitNow();
            controller.pause().stop().destroy();
        }
        // Once the lock is released the delayed call finishes, and waiting until OkHttp has no
        // running calls means its answer is handled before the test checks that no player was
        // made.
        Dispatcher calls = ((OkHttpClient) Client.getClient().callFactory()).dispatcher();
        await(() -> calls.runningCallsCount() == 0);
        assertTrue(players.isEmpty());
    }

    @Test
    public void channelPlays() throws Exception {
        String link = SERVER.baseUrl() + "video/tv-2.mp4";
        // There is no signIn here, because the channel's link and title come in the intent.
        VideoFragment video = play(new Intent().putExtra("video_link", link).putExtra("title", "Toshkent"));
        assertEquals(DataSource.toDataSource(link), players.get(0).getDataSource());
        assertTrue(texts(video.getView()).contains("Toshkent"));
    }
}
