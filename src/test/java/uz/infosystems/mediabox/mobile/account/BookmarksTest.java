/*
 * Checks the bookmark item of FilmViewActivity's toolbar and the list in BookmarkActivity. The
 * icon of the menu's second item shows the state, DatabaseHandler holds the local copy and
 * SERVER's account holds the remote one, and each click flips all three. Without a session, the
 * same item opens Registration and finishes the film page.
 */
package uz.infosystems.mediabox.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import stubserver.StubServer;
import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.utils.DatabaseHandler;
import uz.infosystems.mediabox.mobile.activity.BookmarkActivity;
import uz.infosystems.mediabox.mobile.activity.FilmViewActivity;
import uz.infosystems.mediabox.mobile.activity.Registration;

/**
 * The film page's bookmark item and the bookmarks screen.
 */
public class BookmarksTest extends AccountTest {

    private static FilmViewActivity film(String id) {
        return Robolectric.buildActivity(FilmViewActivity.class, new Intent().putExtra("film_id", id)).setup().get();
    }

    private static int icon(Menu menu) {
        // The bookmark item is at index 1 of the toolbar menu, and Robolectric records which
        // drawable resource its icon was made from.
        return shadowOf(menu.getItem(1).getIcon()).getCreatedFromResId();
    }

    @Test
    public void bookmarkItemTogglesTheFilmLocallyAndOnTheServer() throws Exception {
        StubServer.Account account = SERVER.account(signIn());
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        Menu menu = ((Toolbar) film("103").findViewById(R.id.toolbar)).getMenu();
        // Film 103 starts out unbookmarked for a new account.
        assertEquals(R.drawable.inbookmark, icon(menu));

        menu.performIdentifierAction(R.id.action_bookmark, 0);
        assertEquals(R.drawable.bookmark, icon(menu));
        // The local row is written at once, while the server's update is awaited.
        assertEquals(1, db.getCountFilmBookmarkById("103"));
        await(() -> account.filmBookmarks.contains("103"));

        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        // The list is loaded from the server, so it must show exactly the one bookmarked title.
        await(() -> texts(bookmarks.findViewById(R.id.recycler_films)).equals(Collections.singletonList("Смех до утра")));

        menu.performIdentifierAction(R.id.action_bookmark, 0);
        assertEquals(R.drawable.inbookmark, icon(menu));
        assertEquals(0, db.getCountFilmBookmarkById("103"));
        await(() -> account.filmBookmarks.isEmpty());
    }

    @Test
    public void signedOutBookmarkOpensRegistration() {
        FilmViewActivity film = film("103");
        shadowOf(film).clickMenuItem(R.id.action_bookmark);
        assertEquals(Registration.class.getName(), shadowOf(film).getNextStartedActivity().getComponent().getClassName());
        assertTrue(film.isFinishing());
    }
}
