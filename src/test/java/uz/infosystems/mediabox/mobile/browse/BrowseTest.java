package uz.infosystems.mediabox.mobile.browse;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;

import org.junit.Before;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.ServerTest;
import uz.infosystems.mediabox.core.model.Film;
import uz.infosystems.mediabox.core.response.FilmsResponse;

/**
 * What the browsing tests share: the titles a row shows, and the titles the server lists.
 */
abstract class BrowseTest extends ServerTest {

    /** The titles of the cards a list shows, in order. */
    static List<String> titles(RecyclerView list) {
        // Only the cards laid out as child views count, not every item in the adapter.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    static RecyclerView list(Fragment fragment, int id) {
        // This only works after the fragment's view is made; before that, getView returns null.
        return (RecyclerView) fragment.getView().findViewById(id);
    }

    /** Holds when each list shows a card. */
    static Callable<Boolean> shown(final View root, final int... ids) {
        return () -> {
            for (int id : ids) {
                // A list counts as not shown while it has no child views, even if its adapter
                // already holds items.
                if (((RecyclerView) root.findViewById(id)).getChildCount() == 0) {
                    return false;
                }
            }
            return true;
        };
    }

    /** The first titles of a server list (a path under v2/ with its query), as many as shown. */
    static List<String> serverTitles(String path, int count) throws Exception {
        // The server is asked directly, without going through the app, so this gives the order the
        // app is expected to reproduce.
        try (Reader in = new InputStreamReader(new URL(SERVER.baseUrl() + "v2/" + path).openStream(), StandardCharsets.UTF_8)) {
            List<String> titles = new ArrayList<>();
            for (Film film : new Gson().fromJson(in, FilmsResponse.class).getResults()) {
                titles.add(film.getTitle());
            }
            // The count must not exceed what the server returned, or subList throws.
            return titles.subList(0, count);
        }
    }
}
