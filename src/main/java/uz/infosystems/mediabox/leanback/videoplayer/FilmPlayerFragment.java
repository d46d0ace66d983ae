/*
 * Plays a film inside a leanback VideoFragment once its details arrive from the API. onCreate
 * reads film_id from the arguments and, only for a logged-in session, requests the film's details
 * asynchronously. The response builds a VideoMediaPlayerGlue bound to this fragment's host,
 * requests audio focus, and sets the title, subtitle and data source from the launching intent's
 * parcelable if present, otherwise from the response. It then attaches the seek provider and
 * starts playback once prepared. onPause pauses the glue when one exists, onDestroy gives audio
 * focus back, and newTest packs film_id into the arguments.
 */
package uz.infosystems.mediabox.leanback.videoplayer;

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
import retrofit2.Callback;
import retrofit2.Response;

import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.model.FilmItemModel;
import uz.infosystems.mediabox.core.response.FilmResponse;
import uz.infosystems.mediabox.core.utils.SessionManager;
import uz.infosystems.mediabox.leanback.detail.DetailViewActivity;

/**
 * Loads a film's details and plays it.
 */
public class FilmPlayerFragment extends VideoFragment {
    public static final String TAG = "VideoConsumption";

    private static final String URL = "https://storage.googleapis.com/android-tv/Sample videos/April Fool's 2013/Explore Treasure Mode with Google Maps.mp4";

    /**
     * Stays null until a successful detail response arrives, which is why onPause checks it before
     * pausing.
     */
    private VideoMediaPlayerGlue<MediaPlayerAdapter> mMediaPlayerGlue;
    private Response<FilmResponse> SerialItemById;


    /**
     * The same listener instance goes to requestAudioFocus and abandonAudioFocus, so the release
     * in onDestroy matches the request.
     */
    AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new
            AudioManager.OnAudioFocusChangeListener() {
                public void onAudioFocusChange(int focusChange) {
                }
            };

    /**
     * Attaches the glue's controls and video surface to this fragment; it is created with the
     * fragment so it exists before any glue is built.
     */
    final VideoFragmentGlueHost mHost = new VideoFragmentGlueHost(this);

    // A player state callback that starts playback when player is ready.
    static void playWhenReady(PlaybackGlue glue) {
        if (glue.isPrepared()) {
            glue.play();
        } else {
            // The callback ignores changes to an unprepared state, and once prepared it removes
            // itself before playing so later state changes do not trigger play again.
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
        // A fragment built without arguments, for example not through newTest, makes no request
        // and never creates a glue.
        if (getArguments() != null) {

            String film_id = getArguments().getString("film_id");
            Log.e(FilmPlayerFragment.class.getSimpleName(), film_id);
            SessionManager sessionManager = new SessionManager(getActivity().getBaseContext());
            Interface apiService =
                    Client.getClient().create(Interface.class);

            // Logged-out sessions skip the request entirely, leaving mMediaPlayerGlue null so
            // nothing plays.
            if (sessionManager.isLoggedIn()) {

                Call<FilmResponse> tvitem = apiService.getDetail(film_id,"ru");
                tvitem.enqueue(new Callback<FilmResponse>() {
                    @Override
                    public void onResponse(Call<FilmResponse> call, Response<FilmResponse> response) {
                        // The request completes asynchronously and may finish after the fragment
                        // has detached. getActivity() is then null, and every later step needs it,
                        // so the callback returns early.
                        if (getActivity() == null) return;

                        // Unsuccessful HTTP responses are ignored without logging; only a
                        // successful body is read.
                        if (response.isSuccessful()) {
                            FilmItemModel item = response.body().getFilm();
                            // Instantiate a VideoMediaPlayerGlue
                            mMediaPlayerGlue = new VideoMediaPlayerGlue<MediaPlayerAdapter>(getActivity(),
                                    new MediaPlayerAdapter(getActivity()));
                            mMediaPlayerGlue.setHost(mHost);

                            AudioManager audioManager =
                                    (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                            int result = audioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                            // Playback still goes ahead without audio focus; the refusal is only
                            // logged.
                            if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                                Log.w(TAG, "video player cannot obtain audio focus!");
                            }
                            // With repeat set to NONE, playback stops at the end of the file
                            // instead of looping.
                            mMediaPlayerGlue.setMode(PlaybackControlsRow.RepeatAction.NONE);

                            // Metadata passed in the launching intent under
                            // DetailViewActivity.VIDEO takes precedence over the fetched film for
                            // the title, subtitle and the getRu() file URL.
                            FilmItemModel intentMetaData = getActivity().getIntent().getParcelableExtra(DetailViewActivity.VIDEO);
                            if (intentMetaData != null) {
                                mMediaPlayerGlue.setTitle(intentMetaData.getTitle());
                                mMediaPlayerGlue.setSubtitle(intentMetaData.getSlogan());
                                mMediaPlayerGlue.getPlayerAdapter().setDataSource(Uri.parse(intentMetaData.getFilmsFiles().getRu()));
                            } else {
                                mMediaPlayerGlue.setTitle(item.getTitle());
                                mMediaPlayerGlue.setSubtitle(item.getSlogan());
                                mMediaPlayerGlue.getPlayerAdapter().setDataSource(Uri.parse(item.getFilmsFiles().getRu(
                                )));
                            }

                            // The glue is handed to PlaybackSeekDiskDataProvider before
                            // playWhenReady, so seeking is configured before playback starts.
                            PlaybackSeekDiskDataProvider.setDemoSeekProvider(mMediaPlayerGlue);
                            // Plays immediately if the adapter is already prepared, otherwise as
                            // soon as it reports prepared after loading the data source.
                            playWhenReady(mMediaPlayerGlue);
                            setBackgroundType(VideoFragment.BG_LIGHT);
                        }
                    }

                    @Override
                    public void onFailure(Call<FilmResponse> call, Throwable t) {

                        // String.valueOf turns a null message into "null" so Log.e always receives
                        // a string; no glue is built on failure.
                        Log.e(FilmPlayerFragment.class.getSimpleName(), String.valueOf(t.getMessage()));
                    }
                });


            }
        }
    }

    /**
     * Releases the audio focus requested in onResponse using the same listener, and does so even
     * when no request was ever made.
     */
    @Override
    public void onDestroy() {
        ((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(mOnAudioFocusChangeListener);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The glue is null when details never loaded, the request failed, or the session was
        // logged out.
        if (mMediaPlayerGlue != null) {
            mMediaPlayerGlue.pause();
        }
        super.onPause();
    }

    /**
     * Stores film_id in the arguments that onCreate reads; a fragment made with the plain
     * constructor loads nothing.
     */
    public static FilmPlayerFragment newTest(String film_id) {

        FilmPlayerFragment fragment = new FilmPlayerFragment();
        Bundle args = new Bundle();
        args.putString("film_id",film_id);
        fragment.setArguments(args);

        return fragment;
    }
}
