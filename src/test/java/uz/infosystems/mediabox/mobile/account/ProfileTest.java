/*
 * Covers ProfileActivity and EditProfileActivity on mobile. A signed-in account's fields are set
 * on SERVER before the screen opens and are then read back from the views, with placeholders where
 * the account has no value. The menu items and the bookmark button each start their own screen,
 * and logout clears the token. With no token the screen opens Registration, while with an unknown
 * token it stays open. The language dialog stores a locale that later screens use, and the editor
 * either shows a toast for a taken username or saves and returns to the profile.
 */
package uz.infosystems.mediabox.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.utils.LocaleManager;
import uz.infosystems.mediabox.core.utils.SessionManager;
import uz.infosystems.mediabox.mobile.activity.AddCollectionActivity;
import uz.infosystems.mediabox.mobile.activity.BookmarkActivity;
import uz.infosystems.mediabox.mobile.activity.EditProfileActivity;
import uz.infosystems.mediabox.mobile.activity.FeedbackActivity;
import uz.infosystems.mediabox.mobile.activity.MainActivity;
import uz.infosystems.mediabox.mobile.activity.ProfileActivity;
import uz.infosystems.mediabox.mobile.activity.Registration;
import uz.infosystems.mediabox.mobile.activity.UnifyActivity;

/**
 * The profile screen, its menu and the profile editor.
 */
public class ProfileTest extends AccountTest {

    /**
     * Turns the view's text into a String so it can be compared directly.
     */
    private static String text(ProfileActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServersProfileAndCollections() throws Exception {
        StubServer.Account account = SERVER.account(signIn());
        account.name = "Ali Valiyev";
        // Gender 2 appears as the R.string.ayol text, as asserted below.
        account.gender = 2;
        StubServer.Collection collection = new StubServer.Collection();
        collection.id = "c" + System.nanoTime();
        collection.title = "Evening films";
        account.collections.add(collection);

        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("Ali Valiyev", text(screen, R.id.userFullName));
        // A new account has no username or phone, so the screen shows its placeholders for both.
        assertEquals(screen.getString(R.string.unknown_username), text(screen, R.id.username));
        assertEquals(screen.getString(R.string.ayol), text(screen, R.id.gender));
        assertEquals(account.email, text(screen, R.id.userEmail));
        assertEquals(screen.getString(R.string.unknown_phone), text(screen, R.id.userPhone));
        // Collections load after the profile fields, so this title is awaited.
        await(() -> texts(screen.findViewById(R.id.recycler_films)).contains("Evening films"));

        screen.findViewById(R.id.bookmark).performClick();
        assertEquals(BookmarkActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The two arrays are parallel: the menu item at index i must start the activity class at
        // the same index.
        int[] items = {R.id.add_collection, R.id.feedback, R.id.unify, R.id.edit};
        Class<?>[] screens = {AddCollectionActivity.class, FeedbackActivity.class, UnifyActivity.class, EditProfileActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(screen).clickMenuItem(items[i]);
            assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }

        // Logout both returns to MainActivity and clears the stored token, which token() then
        // reads as null.
        shadowOf(screen).clickMenuItem(R.id.logout);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(token());
    }

    @Test
    public void signedOutOpensRegistration() {
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals(Registration.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chosenLanguageIsKeptAndAskedFor() throws Exception {
        signIn();
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        shadowOf(screen).clickMenuItem(R.id.lang);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 2 of the language dialog selects English, which is stored as "en", and the profile
        // restarts itself.
        shadowOf(dialog).clickOnItem(2);
        assertEquals("en", LocaleManager.getLanguage(RuntimeEnvironment.getApplication()));
        assertEquals(ProfileActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // A screen created after the change shows its feedback types in English.
        assertEquals("App error", ((Spinner) feedback.findViewById(R.id.spinner_feedback)).getItemAtPosition(0));
    }

    @Test
    public void editSavesTheProfileOrShowsTheTakenUsername() throws Exception {
        StubServer.Account account = SERVER.account(signIn());
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // The editor loads the account from the server, and the email field filling in shows that
        // the load is done.
        await(() -> account.email.equals(((EditText) edit.findViewById(R.id.email)).getText().toString()));

        ((EditText) edit.findViewById(R.id.username)).setText("aziz");
        // Saving with the username "aziz" is expected to be refused as already taken.
        edit.findViewById(R.id.save).performClick();
        await(() -> "This username has already been taken.".equals(ShadowToast.getTextOfLatestToast()));

        // nanoTime makes this second username one that is free.
        String username = "n" + System.nanoTime();
        ((EditText) edit.findViewById(R.id.name)).setText("Nodira Karimova");
        ((EditText) edit.findViewById(R.id.username)).setText(username);
        edit.findViewById(R.id.save).performClick();
        Intent next = next(edit);
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Your profile has been updated.", ShadowToast.getTextOfLatestToast());

        // The profile is opened with the editor's intent and shows the saved name and username.
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        assertEquals("Nodira Karimova", text(screen, R.id.userFullName));
        assertEquals(username, text(screen, R.id.username));
    }

    @Test
    public void rejectedTokenLeavesTheProfileEmpty() {
        // The server rejects this token, yet unlike the case with no token, the screen does not
        // finish.
        new SessionManager(RuntimeEnvironment.getApplication()).createToken("expired-token");
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertFalse(screen.isFinishing());
    }
}
