/*
 * Builds an ExoPlayer in onCreate and attaches it to the player view. It then requests the film's
 * details for the intent's film id and the app's current language. When the answer arrives, it
 * sets the screen title and gives the film's file URI to the player, which starts on its own once
 * prepared. onDestroy releases the player.
 */
package uz.infosystems.mediabox.mobile.player;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.model.FilmItemModel;
import uz.infosystems.mediabox.core.response.FilmResponse;
import uz.infosystems.mediabox.core.utils.LocaleManager;

/**
 * Plays the film of the "film_id" extra: fetches its details and plays its file in the language
 * FilmFiles.getRu picks.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    private SimpleExoPlayerView playerView;
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        playerView = (SimpleExoPlayerView) findViewById(R.id.player_view);
        // The player exists before the request is sent, so the callback always has a player to
        // load media into.
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);

        String film_id = getIntent().getStringExtra("film_id");
        // The saved language from LocaleManager is sent with the details request.
        String lang = LocaleManager.getLanguage(this);
        Interface apiService = Client.getClient().create(Interface.class);
        Call<FilmResponse> call = apiService.getDetail(film_id, lang);
        call.enqueue(new Callback<FilmResponse>() {
            @Override
            public void onResponse(Call<FilmResponse> call, Response<FilmResponse> response) {
                if (response.isSuccessful()) {
                    FilmItemModel film = response.body().getFilm();
                    setTitle(film.getTitle());
                    // The order matters: setMediaItem replaces the item, prepare starts loading
                    // that item, and setPlayWhenReady(true) makes playback begin as soon as enough
                    // is buffered, without a user action.
                    player.setMediaItem(MediaItem.fromUri(Uri.parse(film.getFilmsFiles().getRu())));
                    player.prepare();
                    player.setPlayWhenReady(true);
                } else {
                    // A non-2xx answer only logs its status code, and the player is left without
                    // media.
                    Log.e(VideoPlayerActivity.class.getSimpleName(), "" + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<FilmResponse> call, Throwable t) {
                Log.e(VideoPlayerActivity.class.getSimpleName(), t.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This frees the player's decoders and other resources, so the player must not be used
        // after this line.
        player.release();
    }
}
