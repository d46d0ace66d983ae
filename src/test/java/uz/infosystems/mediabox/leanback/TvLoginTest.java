/*
 * Drives the TV sign-in screens against SERVER and checks the stored token. login() types a login
 * on LoginViewActivity and returns the activity that the server's answer starts, and password()
 * opens that password step with the returned intent and signs in. An unknown email signs straight
 * in, while an account that has a password is sent to LoginActivity. New phones go to the phone
 * app's code screen and, once they have passwords, to LoginPhoneViewActivity. Each test logs out
 * before a repeat login, so the token that is checked comes from that login.
 */
package uz.infosystems.mediabox.leanback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import uz.infosystems.mediabox.core.utils.SessionManager;
import uz.infosystems.mediabox.leanback.activity.MainTVActivity;
import uz.infosystems.mediabox.leanback.login.LoginActivity;
import uz.infosystems.mediabox.leanback.login.LoginPhoneViewActivity;
import uz.infosystems.mediabox.leanback.login.LoginViewActivity;
import uz.infosystems.mediabox.mobile.activity.LoginPhoneActivity;

/** The TV login steps, from the email or phone to the stored token. */
public class TvLoginTest extends TvTest {

    /** Types the login on LoginViewActivity and returns the screen that its answer starts. */
    private static Intent login(String login) throws Exception {
        // The screen is built fresh on each call, so a second login in the same test starts from
        // an empty field.
        View screen = Robolectric.setupActivity(LoginViewActivity.class).getWindow().getDecorView();
        enter(screen, "Email или номер телефона", login);
        click(screen, "Далее");
        // The started activity is only known once the server's answer is back, so it is awaited
        // rather than read at once.
        return awaitStarted();
    }

    /** Starts the password step with the intent, types the password and presses sign-in. */
    private static void password(Class<? extends Activity> step, Intent intent, String password, String shown) {
        View screen = Robolectric.buildActivity(step, intent).setup().get().getWindow().getDecorView();
        // Asserting the prompt first shows that the intent's login reached the screen before
        // anything is typed.
        assertTrue(texts(screen).contains(shown));
        enter(screen, "Пароль", password);
        click(screen, "Войти");
    }

    private static SessionManager session() {
        // A new manager is made on each call, so it reads whatever token is stored at that moment.
        return new SessionManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void newEmailSignsInThenPasswordDoes() throws Exception {
        // nanoTime makes the address new on every run, so the first login meets an unknown
        // account.
        String email = "tv" + System.nanoTime() + "@mail.example";
        assertEquals(MainTVActivity.class.getName(), login(email).getComponent().getClassName());
        assertEquals(SERVER.accountByLogin(email), SERVER.account(session().getToken()));

        // Setting a password on the server's record moves the next login from direct sign-in to
        // the password step.
        SERVER.accountByLogin(email).password = "secret9";
        session().logoutUser();
        Intent next = login(email);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(email, next.getStringExtra("email"));
        password(LoginActivity.class, next, "secret9", "Введите пароль для " + email);
        await(() -> session().isLoggedIn());
        assertEquals(SERVER.accountByLogin(email), SERVER.account(session().getToken()));
        assertEquals(MainTVActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    /** Two new phones go to the phone app's code screen; once they have passwords, both sign in here. */
    @Test
    public void phonesGoToCodeThenPasswordSignsInTwice() throws Exception {
        // Each number is a prefix plus a value from 1000000 to 9999999, so seven digits always
        // follow: a remainder of 234567 gives 1234567 and the phone 998901234567.
        String[] phones = {"99890" + (1000000 + System.nanoTime() % 9000000), "99893" + (1000000 + System.nanoTime() % 9000000)};
        for (String phone : phones) {
            Intent next = login(phone);
            assertEquals(LoginPhoneActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(phone, next.getStringExtra("email"));
            assertEquals("phone", next.getStringExtra("type"));
            // Only after this does the second loop expect the password screen rather than the code
            // screen.
            SERVER.accountByLogin(phone).password = "pw" + phone;
        }
        for (String phone : phones) {
            session().logoutUser();
            Intent next = login(phone);
            assertEquals(LoginPhoneViewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(phone, next.getStringExtra(LoginPhoneViewActivity.EMAIL));

            password(LoginPhoneViewActivity.class, next, "pw" + phone, "Введите пароль для номера " + phone);
            await(() -> session().isLoggedIn());
            assertEquals(SERVER.accountByLogin(phone), SERVER.account(session().getToken()));
            assertEquals(MainTVActivity.class.getName(), awaitStarted().getComponent().getClassName());
        }
    }

    @Test
    public void emptyLoginAndWrongPasswordShowServerMessages() throws Exception {
        View screen = Robolectric.setupActivity(LoginViewActivity.class).getWindow().getDecorView();
        enter(screen, "Email или номер телефона", "");
        click(screen, "Далее");
        await(() -> "Login cannot be blank.".equals(ShadowToast.getTextOfLatestToast()));

        password(LoginActivity.class, new Intent().putExtra("email", "user@mediabox.example"), "wrong",
                "Введите пароль для user@mediabox.example");
        await(() -> "Incorrect login or password.".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected password must leave no stored token behind.
        assertEquals(false, session().isLoggedIn());
    }
}
