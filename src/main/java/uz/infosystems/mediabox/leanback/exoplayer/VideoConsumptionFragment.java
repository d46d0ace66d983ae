/*
 * Plays one film in a Leanback video fragment. For a logged-in session, creation enqueues a detail
 * request for the film id in the arguments. Only a successful response builds the media player
 * glue, binds it to mHost, takes audio focus, sets title, subtitle and data source, and starts
 * playback once prepared. Pause stops playback if the glue exists, and destroy abandons audio
 * focus with the same listener.
 */
package uz.infosystems.mediabox.leanback.exoplayer;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.leanback.app.VideoFragment;
import androidx.leanback.app.VideoFragmentGlueHost;
import androidx.leanback.media.MediaPlayerAdapter;
import androidx.leanback.media.PlaybackGlue;
import androidx.leanback.widget.PlaybackControlsRow;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Response;

import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.model.FilmItemModel;
import uz.infosystems.mediabox.core.response.FilmResponse;
import uz.infosystems.mediabox.core.utils.SessionManager;
import uz.infosystems.mediabox.leanback.videoplayer.FilmPlayerFragment;
import uz.infosystems.mediabox.leanback.videoplayer.PlaybackSeekDiskDataProvider;
import uz.infosystems.mediabox.leanback.videoplayer.VideoMediaPlayerGlue;

public class VideoConsumptionFragment extends VideoFragment {

    public static final String TAG = "VideoConsumption";

    /**
     * Stays null until a successful detail response arrives, and stays null for a logged-out
     * session, so every use outside that callback must check it.
     */
    private VideoMediaPlayerGlue<MediaPlayerAdapter> mMediaPlayerGlue;
    public static String FILM_ID = "film_id";

    private static final String URL = "https://storage.googleapis.com/android-tv/Sample videos/April Fool's 2013/Explore Treasure Mode with Google Maps.mp4";

    /**
     * Created once with the fragment; each glue set to this host draws its video and controls in
     * this fragment.
     */
    final VideoFragmentGlueHost mHost = new VideoFragmentGlueHost(this);

    /**
     * The same listener instance goes to requestAudioFocus and abandonAudioFocus, since the system
     * matches the release to the request by listener.
     */
    AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };

    /**
     * Starts playback now if the glue is prepared. Otherwise it registers a callback for
     * prepared-state changes that removes itself on the first prepared state, so later changes do
     * not restart playback, then plays.
     */
    static void playWhenReady(PlaybackGlue glue) {
        if (glue.isPrepared()) {
            glue.play();
        } else {
            glue.addPlayerCallback(new PlaybackGlue.PlayerCallback() {
                @Override
                public void onPreparedStateChanged(PlaybackGlue glue) {
                    if (glue.isPrepared()) {
                        glue.removePlayerCallback(this);
                        glue.play();
                    }
                }
            });
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one newTest stores.
        final String film_id = getArguments().getString("film_id");
        Log.e(FilmPlayerFragment.class.getSimpleName(), film_id);

        final SessionManager sessionManager = new SessionManager(getActivity().getBaseContext());
        Interface apiService =
                Client.getClient().create(Interface.class);
        if (sessionManager.isLoggedIn()) {
            // The detail request is enqueued, so the callback runs later and may arrive after the
            // fragment has left its activity.
            Call<FilmResponse> tvitem = apiService.getDetail(film_id, "ru");
            tvitem.enqueue(new retrofit2.Callback<FilmResponse>() {
                @Override
                public void onResponse(Call<FilmResponse> call, Response<FilmResponse> response) {
                    // Nothing below may touch the activity once the fragment is detached.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        final FilmItemModel item = response.body().getFilm();

                        mMediaPlayerGlue = new VideoMediaPlayerGlue<>(
                                getActivity(), new MediaPlayerAdapter(getActivity()));
                        mMediaPlayerGlue.setHost(mHost);


                        final AudioManager audioManager =
                                (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                        // A refused focus request is only logged; playback still goes ahead.
                        if (audioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                                != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                            Log.e(TAG, "video player cannot obtain audio focus!");
                        }
                        mMediaPlayerGlue.setMode(PlaybackControlsRow.RepeatAction.NONE);


                        Log.e(VideoConsumptionFragment.class.getSimpleName(), item.getFilmsFiles().getRu());

                        mMediaPlayerGlue.setTitle(item.getTitle());
                        mMediaPlayerGlue.setSubtitle(item.getSlogan());

                        // The film plays from the Russian file URL of the response.
                        mMediaPlayerGlue.getPlayerAdapter().setDataSource(Uri.parse(item.getFilmsFiles().getRu()));
                        PlaybackSeekDiskDataProvider.setDemoSeekProvider(mMediaPlayerGlue);

                        // Setting the data source starts preparation, which finishes
                        // asynchronously, so play is deferred until prepared.
                        playWhenReady(mMediaPlayerGlue);

                        setBackgroundType(BG_LIGHT);
                    }
                }

                @Override
                public void onFailure(Call<FilmResponse> call, Throwable t) {
                    Log.e(FilmPlayerFragment.class.getSimpleName(), String.valueOf(t.getMessage()));

                }
            });
        }


    }

    public static VideoConsumptionFragment newTest(String argument) {
        VideoConsumptionFragment fragment = new VideoConsumptionFragment();
        Bundle args = new Bundle();
        args.putString("film_id", argument);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDestroy() {
        ((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(mOnAudioFocusChangeListener);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Guarded because the glue exists only after a successful detail response.
        if (mMediaPlayerGlue != null) {
            mMediaPlayerGlue.pause();
        }
        super.onPause();
    }


}
