/*
 * Covers the actions reached from the profile page of MainTVActivity's browse screen.
 * profileCard() waits for the adapter's eight entries, selects index 7, waits for the profile page
 * to show the wanted card, clicks it and returns the next started intent. Each test then builds
 * that activity and checks what SERVER recorded. Feedback is checked for an empty text and for a
 * token the server rejects, and in both cases nothing is sent. ProfileActivity is also set up on
 * its own to check its action labels.
 */
package uz.infosystems.mediabox.leanback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import stubserver.StubServer;
import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.utils.SessionManager;
import uz.infosystems.mediabox.leanback.activity.MainTVActivity;
import uz.infosystems.mediabox.leanback.activity.MainTVFragment;
import uz.infosystems.mediabox.leanback.collections.AddCollectionActivity;
import uz.infosystems.mediabox.leanback.feedback.AddFeedBackActivity;
import uz.infosystems.mediabox.leanback.profile.ProfileActivity;

/** The profile page's actions (collection, feedback, logout) and ProfileActivity. */
public class TvProfileTest extends TvTest {

    /** Opens the browse screen's profile page and clicks the menu card with this title. */
    private static Intent profileCard(String card) throws Exception {
        MainTVActivity activity = Robolectric.setupActivity(MainTVActivity.class);
        MainTVFragment browse = (MainTVFragment) activity.getFragmentManager().findFragmentById(R.id.main_browse_fragment);
        // The adapter fills in later, and selecting index 7 before all eight entries exist could
        // land on another entry.
        await(() -> browse.getAdapter().size() == 8);
        browse.setSelectedPosition(7);
        // The selection swaps the main fragment later, so both the fragment type and the card's
        // text are awaited before the click.
        await(() -> browse.getMainFragment() instanceof MainTVFragment.HomeProfile
                && find(activity.getWindow().getDecorView(), card) != null);
        click(activity.getWindow().getDecorView(), card);
        // click() has already idled the main looper for a second, so the start is read at once
        // rather than awaited.
        return nextStarted();
    }

    private static SessionManager session() {
        return new SessionManager(RuntimeEnvironment.getApplication());
    }

    /**
     * Looks the account up by the current token, so it follows whoever signed in last.
     */
    private static StubServer.Account account() {
        return SERVER.account(session().getToken());
    }

    @Test
    public void addCollection() throws Exception {
        signIn();
        Intent intent = profileCard("Добавить коллекцию");
        assertEquals(AddCollectionActivity.class.getName(), intent.getComponent().getClassName());
        // Taken before the form is sent, so the await below watches the same record that the
        // screen writes to.
        StubServer.Account account = account();
        View screen = Robolectric.buildActivity(AddCollectionActivity.class, intent).setup().get().getWindow().getDecorView();
        // nanoTime keeps the title unique across runs.
        String title = "Сериалы " + System.nanoTime();
        enter(screen, "Название коллекции", title);
        // Checking the private option makes the server store status "2", as asserted below.
        click(screen, "Приватная коллекция");
        click(screen, "Создать коллекцию");
        await(() -> !account.collections.isEmpty());
        assertEquals(title, account.collections.get(0).title);
        assertEquals("2", account.collections.get(0).status);
        assertEquals(MainTVActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void feedback() throws Exception {
        signIn();
        Intent intent = profileCard("Обратная связь");
        assertEquals(AddFeedBackActivity.class.getName(), intent.getComponent().getClassName());
        View screen = Robolectric.buildActivity(AddFeedBackActivity.class, intent).setup().get().getWindow().getDecorView();
        // This is the count before sending, so the new record is found at this index.
        int sent = SERVER.feedback().size();
        enter(screen, "Текст обращения", "");
        click(screen, "Отправить");
        // With an empty text the count stays the same, even after click's one-second idle.
        assertEquals(sent, SERVER.feedback().size());

        click(screen, "Тема вопроса");
        assertTrue(texts(screen).containsAll(Arrays.asList("Ошибка в приложении", "Предложение", "Вопрос по контенту")));
        click(screen, "Предложение");
        String text = "Добавьте субтитры " + System.nanoTime();
        enter(screen, "Текст обращения", text);
        click(screen, "Отправить");
        await(() -> SERVER.feedback().size() > sent);
        Map<String, String> record = SERVER.feedback().get(sent);
        assertEquals(text, record.get("body"));
        // The option "Предложение" is stored as type "2".
        assertEquals("2", record.get("type"));
        assertEquals(account().id, record.get("user_id"));
        await(() -> "Thank you! Your feedback has been sent.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MainTVActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void feedbackWithARejectedTokenSendsNothing() {
        // There is no signIn, so the only stored token is one the server does not know.
        session().createToken("bad-token");
        View screen = Robolectric.setupActivity(AddFeedBackActivity.class).getWindow().getDecorView();
        int sent = SERVER.feedback().size();
        enter(screen, "Текст обращения", "Текст");
        click(screen, "Отправить");
        assertEquals(sent, SERVER.feedback().size());
    }

    @Test
    public void logout() throws Exception {
        String token = signIn();
        assertEquals(MainTVActivity.class.getName(), profileCard("Выйти").getComponent().getClassName());
        await(() -> !session().isLoggedIn());
        // After logout the server no longer finds an account for the old token.
        assertNull(SERVER.account(token));
    }

    @Test
    public void profileStepShowsItsAction() {
        View screen = Robolectric.setupActivity(ProfileActivity.class).getWindow().getDecorView();
        assertTrue(texts(screen).containsAll(Arrays.asList("Создать коллекция", "Создать коллекцию")));
    }
}
