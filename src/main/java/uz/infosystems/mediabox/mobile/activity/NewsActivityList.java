/*
 * Displays a vertical list of news items fetched for the app's current language. onCreate sets up
 * the toolbar and calls loadNews, which enqueues an asynchronous request. The items are copied
 * into newsData, and a NewsAdapter is attached to the RecyclerView, only when a successful
 * response holds at least one item. Until then the list has no adapter, and empty results or
 * failed calls are only logged.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.adapter.NewsAdapter;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.model.NewsData;
import uz.infosystems.mediabox.core.response.NewsResponse;
import uz.infosystems.mediabox.core.utils.LocaleManager;

public class NewsActivityList extends AppCompatActivity {

    private Toolbar toolbar;
    private ArrayList<NewsData> newsData;
    private RecyclerView newsList;
    private NewsAdapter newsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.news);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        loadNews();
    }

    private void loadNews() {
        // A fresh list on each call; setUpNewsRecyclerView builds the adapter on this same list
        // object.
        newsData = new ArrayList<>();
        newsList = (RecyclerView) findViewById(R.id.news_list);

        Interface apiService = Client.getClient().create(Interface.class);
        // The language code from LocaleManager is passed as the argument of getNews, so the
        // request follows the locale currently chosen in the app.
        String lan = LocaleManager.getLanguage(NewsActivityList.this);
        Call<NewsResponse> call = apiService.getNews(lan);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so the views can be touched inside them.
        call.enqueue(new Callback<NewsResponse>() {
            @Override
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                if (response.isSuccessful()) {
                    // An error status skips both branches silently; only a successful response
                    // with zero items is logged, with its status code, e.g. "200".
                    if (response.body().getResults().size() > 0) {
                        newsData.addAll(response.body().getResults());
                        setUpNewsRecyclerView();
                    } else {
                        Log.e("Error in Response", "" + String.valueOf(response.code()));
                    }
                }
            }

            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {
                // The tag text is only a log label; any network or parsing failure ends here with
                // nothing shown to the user.
                Log.e("TAG Load Films", t.toString());
            }
        });
    }

    private void setUpNewsRecyclerView() {
        // Runs once per non-empty successful load; each run builds a new adapter that replaces the
        // previous one.
        newsAdapter = new NewsAdapter(newsData, this);
        // Tells the RecyclerView that changes to its items don't change its own size, so it can
        // skip re-measuring itself.
        newsList.setHasFixedSize(true);
        newsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        newsList.setAdapter(newsAdapter);
    }

}
