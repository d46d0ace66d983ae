package uz.infosystems.mediabox.leanback.videoplayer;

import android.graphics.BitmapFactory;
import androidx.leanback.media.PlaybackGlue;
import androidx.leanback.media.PlaybackTransportControlGlue;
import androidx.leanback.widget.PlaybackSeekDataProvider;

import java.io.File;
import java.util.Locale;

/**
 * Seek data for the transport bar: a seek position every ten seconds of the video, each with a
 * thumbnail read from a frame file on disk when one is there.
 */
public class PlaybackSeekDiskDataProvider extends PlaybackSeekDataProvider {

    /**
     * Ten seconds, in milliseconds, the unit the glue reports the duration in.
     */
    private static final long INTERVAL = 10000;

    private final long[] mSeekPositions;
    private final String mPathPattern;

    PlaybackSeekDiskDataProvider(long duration, long interval, String pathPattern) {
        // The +1 keeps a final position at or before the end: a 65000 ms duration in 10000 ms
        // steps gives 7 positions, 0 to 60000.
        int size = (int) (duration / interval) + 1;
        mSeekPositions = new long[size];
        for (int i = 0; i < size; i++) {
            mSeekPositions[i] = i * interval;
        }
        mPathPattern = pathPattern;
    }

    @Override
    public long[] getSeekPositions() {
        // The array is handed over without a copy.
        return mSeekPositions;
    }

    @Override
    public void getThumbnail(int index, ResultCallback callback) {
        // A missing frame file decodes to null, which leaves that thumbnail empty.
        callback.onThumbnailLoaded(BitmapFactory.decodeFile(String.format(Locale.US, mPathPattern, index)), index);
    }

    /**
     * Gives the glue seek positions over the video's duration, once the player is prepared and
     * the duration is known; the frames are looked for in the app's cache under "seek".
     */
    public static void setDemoSeekProvider(final PlaybackTransportControlGlue<?> glue) {
        // The index goes into %04d, so frame 7 is read from seek/frame_0007.jpg in the cache dir.
        final String pathPattern = new File(glue.getContext().getCacheDir(), "seek").getPath() + "/frame_%04d.jpg";
        // A prepared glue already knows its duration, so the provider can be built at once.
        if (glue.isPrepared()) {
            glue.setSeekProvider(new PlaybackSeekDiskDataProvider(glue.getDuration(), INTERVAL, pathPattern));
        } else {
            glue.addPlayerCallback(new PlaybackGlue.PlayerCallback() {
                @Override
                public void onPreparedStateChanged(PlaybackGlue playbackGlue) {
                    if (playbackGlue.isPrepared()) {
                        // The callback removes itself, so the provider is set only once, on the
                        // first prepare.
                        playbackGlue.removePlayerCallback(this);
                        glue.setSeekProvider(new PlaybackSeekDiskDataProvider(glue.getDuration(), INTERVAL, pathPattern));
                    }
                }
            });
        }
    }
}
