/*
 * Shows the signed-in user's bookmarked films. onCreate sets up the toolbar and a three-column
 * grid backed by filmList, then loadBookmarks fetches one page from the API asynchronously. The
 * adapter holds the same list instance, so the callback appends results to filmList and notifies
 * the adapter instead of building a new one.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.adapter.FilmsAdapter;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.model.Film;
import uz.infosystems.mediabox.core.response.FilmsResponse;
import uz.infosystems.mediabox.core.utils.LocaleManager;
import uz.infosystems.mediabox.core.utils.SessionManager;

/**
 * The signed-in user's bookmarked films, in a three-column grid.
 */
public class BookmarkActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    private RecyclerView recyclerFilms;
    private FilmsAdapter adapterFilm;
    /**
     * Shared with adapterFilm; any change to it must be followed by a notify call on the adapter.
     */
    private List<Film> filmList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow acts like Back and then finishes the activity.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        recyclerFilms = (RecyclerView) findViewById(R.id.recycler_films);
        filmList = new ArrayList<>();
        // The adapter gets filmList itself, so items added to the list show up after a notify.
        adapterFilm = new FilmsAdapter(this, filmList, R.layout.card_film);
        recyclerFilms.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerFilms.setItemAnimator(new DefaultItemAnimator());
        recyclerFilms.setAdapter(adapterFilm);

        loadBookmarks();
    }

    private void loadBookmarks() {
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        // The app language from LocaleManager is sent with the request, along with the session
        // token.
        String lang = LocaleManager.getLanguage(this);
        Interface apiService = Client.getClient().create(Interface.class);
        // Page 1 with a page size of 100: only the first 100 bookmarks are requested, and no later
        // page is fetched.
        Call<FilmsResponse> call = apiService.getFilmsBookmark(sessionManager.getToken(), 1, 100, lang);
        // enqueue runs the request off the main thread; Retrofit on Android delivers callbacks on
        // the main thread, so the adapter can be updated there.
        call.enqueue(new Callback<FilmsResponse>() {
            @Override
            public void onResponse(Call<FilmsResponse> call, Response<FilmsResponse> response) {
                if (response.isSuccessful()) {
                    // An empty result skips the notify and leaves the grid empty.
                    if (response.body().getResults().size() > 0) {
                        filmList.addAll(response.body().getResults());
                        adapterFilm.notifyDataSetChanged();
                    }
                } else {
                    // A non-2xx response only logs the HTTP code; the grid stays as it was.
                    Log.e(BookmarkActivity.class.getSimpleName(), "" + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<FilmsResponse> call, Throwable t) {
                Log.e(BookmarkActivity.class.getSimpleName(), t.toString());
            }
        });
    }
}
