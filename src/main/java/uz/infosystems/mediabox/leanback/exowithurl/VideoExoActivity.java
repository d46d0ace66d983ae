/*
 * Hosts video playback in one container and picks the path from the launching intent. A film id
 * hands playback to VideoConsumptionFragment. Without one, the activity builds a VideoFragment
 * driven by a MediaPlayer-backed glue that streams the intent's link. Only this second path keeps
 * a glue in the activity, and onPause uses it to pause playback.
 */
package uz.infosystems.mediabox.leanback.exowithurl;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import androidx.leanback.app.VideoFragment;
import androidx.leanback.app.VideoFragmentGlueHost;
import androidx.leanback.media.MediaPlayerAdapter;
import androidx.leanback.widget.PlaybackControlsRow;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.leanback.exoplayer.VideoConsumptionFragment;
import uz.infosystems.mediabox.leanback.videoplayer.VideoMediaPlayerGlue;

/**
 * Player screen: a film by its "film_id" extra plays through VideoConsumptionFragment; otherwise
 * the "video_link" extra (a TV channel) plays under its "title".
 */
public class VideoExoActivity extends Activity {

    /**
     * Set only on the link path; it stays null for films, which is why onPause checks it.
     */
    private VideoMediaPlayerGlue<MediaPlayerAdapter> mMediaPlayerGlue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_exo_tv);

        String film_id = getIntent().getStringExtra(VideoConsumptionFragment.FILM_ID);
        if (film_id != null) {
            // On recreation the fragment manager restores the film's fragment with its arguments.
            if (savedInstanceState == null) {
                getFragmentManager().beginTransaction()
                        .replace(R.id.video_exo_fragment, VideoConsumptionFragment.newTest(film_id))
                        .commit();
            }
        } else {
            // Unlike the film path, this branch runs on every creation, so after recreation a new
            // fragment and glue replace whatever was restored.
            VideoFragment fragment = new VideoFragment();
            mMediaPlayerGlue = new VideoMediaPlayerGlue<>(this, new MediaPlayerAdapter(this));
            mMediaPlayerGlue.setHost(new VideoFragmentGlueHost(fragment));
            // NONE, so playback stops at the end of the stream instead of repeating.
            mMediaPlayerGlue.setMode(PlaybackControlsRow.RepeatAction.NONE);
            mMediaPlayerGlue.setTitle(getIntent().getStringExtra("title"));
            mMediaPlayerGlue.getPlayerAdapter().setDataSource(Uri.parse(getIntent().getStringExtra("video_link")));
            // Starts playback once the adapter reports prepared, so no separate play call is
            // needed after setDataSource.
            mMediaPlayerGlue.playWhenPrepared();
            getFragmentManager().beginTransaction()
                    .replace(R.id.video_exo_fragment, fragment)
                    .commit();
        }
    }

    @Override
    public void onPause() {
        if (mMediaPlayerGlue != null) {
            mMediaPlayerGlue.pause();
        }
        super.onPause();
    }
}
