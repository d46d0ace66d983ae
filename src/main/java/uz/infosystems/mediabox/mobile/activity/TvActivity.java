/*
 * Shows a vertical list backed by filmRecentList and UserCollectionsTvAdapter, and requests the
 * user's collections once from onCreate. LoadCollections attaches the adapter first, then
 * loadMoreCollections enqueues the request. The callback logs the result count and calls
 * notifyDataChanged when results are non-empty; an error code or a failure is only logged.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.adapter.UserCollectionsTvAdapter;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.model.CollectionsTv;
import uz.infosystems.mediabox.core.response.UserCollections;
import uz.infosystems.mediabox.core.utils.SessionManager;

public class TvActivity extends AppCompatActivity {

    /**
     * The list view and its adapter are set up in LoadCollections before the request is sent, so
     * the callback can use them.
     */
    private RecyclerView recyclerRecent;
    private List<CollectionsTv> filmRecentList;
    private UserCollectionsTvAdapter adapterRecent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv);

        LoadCollections();
    }

    /**
     * Looks up the list view and attaches an adapter over an initially empty list, then starts the
     * request.
     */
    private void LoadCollections() {
        recyclerRecent = (RecyclerView) findViewById(R.id.recycler_films);
        filmRecentList = new ArrayList<>();
        adapterRecent = new UserCollectionsTvAdapter(this, filmRecentList, R.layout.card_tv);

        // The list scrolls vertically, unlike the horizontal rows on the serial screen.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        recyclerRecent.setLayoutManager(mLayoutManager);
        recyclerRecent.setItemAnimator(new DefaultItemAnimator());
        recyclerRecent.setAdapter(adapterRecent);

        loadMoreCollections();
    }

    private void loadMoreCollections() {
        final SessionManager sessionManager = new SessionManager(getApplicationContext());
        final Interface apiService = Client.getClient().create(Interface.class);
        // The stored token is sent with the "Bearer " authorization scheme prefixed.
        Call<UserCollections> call = apiService.getUserCollections("Bearer " + sessionManager.getToken());
        call.enqueue(new retrofit2.Callback<UserCollections>() {

            @Override
            public void onResponse(Call<UserCollections> call, final Response<UserCollections> response) {
                if (response.isSuccessful()) {
                    // An empty result list leaves the screen unchanged and produces no log line.
                    if (response.body().getResults().size() > 0) {
                        Log.e(ProfileActivity.class.getSimpleName(), "Size:" + response.body().getResults().size());
                        adapterRecent.notifyDataChanged();
                    }
                } else {
                    // For a non-2xx response, only the status code is logged.
                    Log.e("Response Error Xato", "" + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<UserCollections> call, Throwable t) {
                // Log error here since request failed
                Log.e(ProfileActivity.class.getSimpleName(), t.toString());
            }

        });
    }

}
