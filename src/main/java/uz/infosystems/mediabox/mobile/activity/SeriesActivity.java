/*
 * Plays a serial whose id arrives in the "film_id" extra. onCreate sets up the toolbar, pager,
 * tabs and an ExoPlayer attached to the player view, and then loadSerial fetches the serial
 * asynchronously. The response fills the title and age, adds one pager page and tab per season,
 * and, when it holds a current episode, shows that episode's details and plays its file. The
 * public playEpisode fetches a chosen episode and goes through the same showEpisode and play
 * steps. loadSerial fills the seasons list that playEpisode reads, and the player lives until
 * onDestroy releases it.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.adapter.SeasonAdapter;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.model.Episode;
import uz.infosystems.mediabox.core.model.Seasons;
import uz.infosystems.mediabox.core.model.Seria;
import uz.infosystems.mediabox.core.response.SeasonEpisode;
import uz.infosystems.mediabox.core.response.SerialResponse;
import uz.infosystems.mediabox.core.utils.LocaleManager;
import uz.infosystems.mediabox.core.utils.SessionManager;

/**
 * Seasons and episodes of the serial in the "film_id" extra: one tab per season, each a list of
 * episodes, and a player above them that plays the serial's current episode or a chosen one.
 */
public class SeriesActivity extends AppCompatActivity {
    @BindView(R.id.seen)
    TextView seen;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.season)
    TextView season;

    private Toolbar mToolbar;
    /**
     * Set by loadSerial; playEpisode searches it to turn a season id into a season number.
     */
    private List<Seasons> seasons;
    private ViewPager mViewPager;
    private TabLayout tabLayout;
    private SimpleExoPlayerView playerView;
    private SimpleExoPlayer player;
    private Dialog mFullScreenDialog;
    /**
     * Records whether playerView is currently inside mFullScreenDialog; initFullscreenDialog reads
     * it and flips it.
     */
    private boolean mExoPlayerFullscreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series);
        ButterKnife.bind(this);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        mViewPager = (ViewPager) findViewById(R.id.seasons_pager);
        tabLayout = (TabLayout) findViewById(R.id.seasons_tabs);
        playerView = (SimpleExoPlayerView) findViewById(R.id.player_view);
        // The player is created before loadSerial so that it already exists when a response
        // reaches play.
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);

        loadSerial(getIntent().getStringExtra("film_id"));
    }

    /**
     * Loads the serial: its title, age, the season tabs and the episode it holds as current.
     */
    private void loadSerial(final String film_id) {
        // The request carries the session token and the current language.
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        String lang = LocaleManager.getLanguage(this);
        Interface apiService = Client.getClient().create(Interface.class);
        Call<SerialResponse> call = apiService.getSerialById(sessionManager.getToken(), film_id, lang);
        // enqueue runs the request in the background, and Retrofit on Android delivers onResponse
        // and onFailure on the main thread, so the callbacks update views directly.
        call.enqueue(new Callback<SerialResponse>() {
            @Override
            public void onResponse(Call<SerialResponse> call, Response<SerialResponse> response) {
                // isSuccessful means an HTTP 2xx status; any other status is only logged with its
                // code.
                if (response.isSuccessful()) {
                    mToolbar.setTitle(response.body().getSerialItem().getTitle());
                    age.setText(response.body().getSerialItem().getAge());

                    seasons = response.body().getSerialItem().getSeasons();
                    // The adapter receives the season count, so page i corresponds to
                    // seasons.get(i).
                    mViewPager.setAdapter(new SeasonAdapter(SeriesActivity.this, getSupportFragmentManager(), seasons.size(), film_id, getApplicationContext()));
                    tabLayout.setupWithViewPager(mViewPager);
                    for (int i = 0; i < seasons.size(); i++) {
                        // Tab text is set after setupWithViewPager, which builds the tabs from the
                        // adapter; for example, season number "2" gives the series_season string
                        // followed by " 2".
                        tabLayout.getTabAt(i).setText(getString(R.string.series_season) + " " + seasons.get(i).getSeason_number());
                    }

                    // Without a current episode nothing is played, and the page shows only the
                    // seasons.
                    Seria seria = response.body().getSeria();
                    if (seria != null) {
                        showEpisode(seria.getSeason_number(), seria.getEpisode_number(), seria.getViews());
                        // The file from getFiles().getRu() is the one played.
                        play(seria.getFiles().getRu());
                    }
                } else {
                    Log.e(SeriesActivity.class.getSimpleName(), "" + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<SerialResponse> call, Throwable t) {
                Log.e(SeriesActivity.class.getSimpleName(), t.toString());
            }
        });
    }

    /**
     * Plays the episode with the given file id of the season cat_id: fetches the episode and plays
     * its file.
     */
    public void playEpisode(final String cat_id, String file_id) {
        String lang = LocaleManager.getLanguage(this);
        Interface apiService = Client.getClient().create(Interface.class);
        // This request carries no session token, unlike the one in loadSerial.
        Call<SeasonEpisode> call = apiService.getDetailEpisode(cat_id, file_id, lang);
        call.enqueue(new Callback<SeasonEpisode>() {
            @Override
            public void onResponse(Call<SeasonEpisode> call, Response<SeasonEpisode> response) {
                if (response.isSuccessful()) {
                    Episode episode = response.body().getFilm().getEpisode();
                    String season_number = "";
                    // Matches the season by comparing its id with cat_id. There is no break, so
                    // the last match wins, and if no season matches, season_number stays empty and
                    // the label shows the season word with no number.
                    for (Seasons item : seasons) {
                        if (item.getId().equals(cat_id)) {
                            season_number = item.getSeason_number();
                        }
                    }
                    showEpisode(season_number, episode.getEpisode_number(), episode.getViews());
                    play(episode.getFiles().getRu());
                } else {
                    Log.e(SeriesActivity.class.getSimpleName(), "" + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<SeasonEpisode> call, Throwable t) {
                Log.e(SeriesActivity.class.getSimpleName(), t.toString());
            }
        });
    }

    private void showEpisode(String season_number, String episode_number, String views) {
        // For example, season "2", episode "5" and views "100" give the series_season string plus
        // " 2, ", the series_seria string plus " 5", and the series_views string plus ": 100".
        season.setText(getString(R.string.series_season) + " " + season_number + ", " + getString(R.string.series_seria) + " " + episode_number);
        seen.setText(getString(R.string.series_views) + ": " + views);
    }

    private void play(String link) {
        // setMediaItem replaces whatever was playing, prepare starts loading the new item, and
        // setPlayWhenReady(true) starts playback once it is ready.
        player.setMediaItem(MediaItem.fromUri(Uri.parse(link)));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /**
     * Moves the player into a full-screen dialog, or back into the page when it is already there.
     */
    @OnClick(R.id.exo_fullscreen_icon)
    public void initFullscreenDialog() {
        // The icon is part of the player's controls, so it is looked up in the player wherever
        // the player is.
        ImageView icon = (ImageView) playerView.findViewById(R.id.exo_fullscreen_icon);
        // Both branches first detach playerView from its current parent, because a view can have
        // only one parent. The else branch puts it back into main_media_frame and closes the
        // dialog.
        if (!mExoPlayerFullscreen) {
            mFullScreenDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
                // Back inside the dialog goes through this same method; because the flag is then
                // true, the player returns to the page.
                @Override
                public void onBackPressed() {
                    initFullscreenDialog();
                }
            };
            ((ViewGroup) playerView.getParent()).removeView(playerView);
            mFullScreenDialog.addContentView(playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            icon.setImageResource(R.drawable.ic_fullscreen_skrink);
            // The flag is set before show, so a back press in the dialog takes the return branch.
            mExoPlayerFullscreen = true;
            mFullScreenDialog.show();
        } else {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
            ((FrameLayout) findViewById(R.id.main_media_frame)).addView(playerView);
            icon.setImageResource(R.drawable.ic_fullscreen_expand);
            mExoPlayerFullscreen = false;
            mFullScreenDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release frees the player's resources, and the player cannot be used afterward.
        player.release();
    }
}
