/*
 * Covers AddCollectionActivity and the film page's add-to-collection item. create() fills in the
 * title and the private switch, clicks submit and idles the main looper. One screen is reused for
 * several submits, and each result is checked against SERVER's account collections in the order
 * they were created. On the film page, an account with no collections is sent to create one, while
 * an account with collections gets a dialog that lists them, and the chosen collection receives
 * the film.
 */
package uz.infosystems.mediabox.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import stubserver.StubServer;
import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.mobile.activity.AddCollectionActivity;
import uz.infosystems.mediabox.mobile.activity.FilmViewActivity;
import uz.infosystems.mediabox.mobile.activity.ProfileActivity;

/**
 * Creating collections and adding a film to one from the film page's menu.
 */
public class CollectionsTest extends AccountTest {

    /**
     * A checked switch stores status "2" and an unchecked one stores "0", as the first test
     * asserts.
     */
    private static void create(AddCollectionActivity screen, String title, boolean secret) {
        ((EditText) screen.findViewById(R.id.title)).setText(title);
        ((CheckBox) screen.findViewById(R.id.switch1)).setChecked(secret);
        screen.findViewById(R.id.submit).performClick();
        // ButterKnife takes the next click only once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createsPrivateAndPublicCollectionsOrAsksForATitle() throws Exception {
        StubServer.Account account = SERVER.account(signIn());
        AddCollectionActivity screen = Robolectric.buildActivity(AddCollectionActivity.class).setup().get();

        create(screen, "", true);
        // A blank title is refused with a toast, and nothing reaches the server.
        assertEquals(screen.getString(R.string.collection_title_notempty), ShadowToast.getTextOfLatestToast());
        assertTrue(account.collections.isEmpty());

        create(screen, "Secret", true);
        // Each good submit starts ProfileActivity, and that start is awaited before the next
        // submit, so the collections are added in order.
        assertEquals(ProfileActivity.class.getName(), awaitStarted().getComponent().getClassName());
        create(screen, "Open", false);
        Intent profile = awaitStarted();
        assertEquals("2", account.collections.get(0).status);
        assertEquals("0", account.collections.get(1).status);

        // The intent from the last submit opens the profile, which lists both titles once they
        // have loaded.
        ProfileActivity shown = Robolectric.buildActivity(ProfileActivity.class, profile).setup().get();
        await(() -> texts(shown.findViewById(R.id.recycler_films)).containsAll(Arrays.asList("Secret", "Open")));
    }

    @Test
    public void filmMenuAddsTheFilmToTheChosenCollection() throws Exception {
        StubServer.Account account = SERVER.account(signIn());
        FilmViewActivity film = Robolectric.buildActivity(FilmViewActivity.class,
                new Intent().putExtra("film_id", "102")).setup().get();

        shadowOf(film).clickMenuItem(R.id.add_col);
        assertEquals(AddCollectionActivity.class.getName(), next(film).getComponent().getClassName());
        // The toast and the start come from the same click, made while the account has no
        // collections.
        assertEquals(film.getString(R.string.collection_nodata), ShadowToast.getTextOfLatestToast());

        for (String title : new String[]{"First", "Second"}) {
            StubServer.Collection collection = new StubServer.Collection();
            collection.id = "c" + System.nanoTime();
            collection.title = title;
            // These are added straight to the server's record, and the menu picks them up on the
            // next click.
            account.collections.add(collection);
        }
        shadowOf(film).clickMenuItem(R.id.add_col);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The items keep the server's order, so index 1 is the second collection added.
        assertEquals("Second", dialog.getItems()[1].toString());
        dialog.clickOnItem(1);
        await(() -> "The film has been added to the collection.".equals(ShadowToast.getTextOfLatestToast()));
        // Only the chosen collection gets the film id.
        assertEquals(Collections.singletonList("102"), account.collections.get(1).films);
    }
}
