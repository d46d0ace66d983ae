package uz.infosystems.mediabox.leanback.videoplayer;

import android.content.Context;
import androidx.leanback.media.PlaybackTransportControlGlue;
import androidx.leanback.media.PlayerAdapter;

/**
 * Transport controls for the TV players: play/pause and seeking over the given player adapter,
 * which also gets the repeat mode.
 */
public class VideoMediaPlayerGlue<T extends PlayerAdapter> extends PlaybackTransportControlGlue<T> {

    public VideoMediaPlayerGlue(Context context, T impl) {
        super(context, impl);
    }

    /**
     * Takes a PlaybackControlsRow.RepeatAction index (NONE, ALL or ONE).
     */
    public void setMode(int mode) {
        // The adapter receives the RepeatAction index unchanged.
        getPlayerAdapter().setRepeatAction(mode);
    }
}
