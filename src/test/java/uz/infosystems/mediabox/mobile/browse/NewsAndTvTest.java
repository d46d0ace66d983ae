/*
 * Covers the news list, a programme tab torn down before its request ends, and the TV screen's
 * request for the user's collections. The TV test logs in over plain HTTP for a token, adds a
 * collection to that account on SERVER and stores the token through SessionManager before building
 * TvActivity. Its result is read from log lines under the ProfileActivity tag.
 */
package uz.infosystems.mediabox.mobile.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;


import stubserver.StubServer;
import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.adapter.PagerAdapter;
import uz.infosystems.mediabox.core.utils.SessionManager;
import uz.infosystems.mediabox.mobile.activity.NewsActivityList;
import uz.infosystems.mediabox.mobile.activity.TvActivity;

/**
 * The news list, and the TV screen that asks for the user's collections.
 */
public class NewsAndTvTest extends BrowseTest {

    @Test
    public void programmeTabLeftBeforeItsRequestFailsDoesNotCrash() throws Exception {
        // A bare FragmentActivity hosts the tab, so only the programme fragment runs.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The third tab of the channel pager is made without a channel id, so its request fails.
        Fragment programme = new PagerAdapter(host.get().getSupportFragmentManager(), 3, "1", "1").getItem(2);
        // commitNow attaches the fragment at once, so it has started before its host is destroyed.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, programme).commitNow();
        // The host is destroyed before the looper is idled, so the failed response arrives after
        // the fragment is gone; no toast may appear.
        host.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void newsListsTheServersNews() throws Exception {
        NewsActivityList activity = Robolectric.buildActivity(NewsActivityList.class).setup().get();
        final RecyclerView news = activity.findViewById(R.id.news_list);
        // The adapter can be set only after loading, so both it and a laid-out child are awaited.
        await(() -> news.getAdapter() != null && news.getChildCount() > 0);
        assertEquals(4, news.getAdapter().getItemCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < news.getChildCount(); i++) {
            titles.add(((TextView) news.getChildAt(i).findViewById(R.id.newsTitle)).getText().toString());
        }
        assertEquals("Новые сериалы лета", titles.get(0));
        assertEquals("Прямой эфир спорта", titles.get(1));
    }

    @Test
    public void tvScreenAsksForTheCollectionsWithItsBearerTokenAndOpens() throws Exception {
        // setDoOutput(true) makes the connection send the body written below as a POST.
        HttpURLConnection login = (HttpURLConnection) new URL(SERVER.baseUrl() + "v2/auth/login").openConnection();
        login.setDoOutput(true);
        try (OutputStream out = login.getOutputStream()) {
            // %40 is the encoded @, and nanoTime makes a login not used before.
            out.write(("usernameOrEmail=tv" + System.nanoTime() + "%40mail.example").getBytes(StandardCharsets.UTF_8));
        }
        // The token is read from the access_token field of the JSON reply.
        String token = new JsonParser().parse(new InputStreamReader(login.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("access_token").getAsString();
        StubServer.Collection collection = new StubServer.Collection();
        collection.id = "c" + System.nanoTime();
        collection.title = "Kechki kino";
        // The collection goes straight into the account's state on the server, so the request
        // should return exactly one.
        SERVER.account(token).collections.add(collection);
        new SessionManager(RuntimeEnvironment.getApplication()).createToken(token);

        TvActivity activity = Robolectric.buildActivity(TvActivity.class).setup().get();
        // "Size:1" is expected under that tag once the one collection arrives; the activity must
        // stay open, and its films row stays empty.
        await(() -> ShadowLog.getLogsForTag("ProfileActivity").stream().anyMatch(l -> l.msg.equals("Size:1")));
        assertFalse(activity.isFinishing());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_films)).getAdapter().getItemCount());
    }
}
