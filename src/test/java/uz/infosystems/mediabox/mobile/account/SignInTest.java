/*
 * Drives the sign-in screens under Robolectric against the test server in SERVER, checking which
 * activity each login leads to and which account the stored token belongs to. Each test builds a
 * screen, types into its fields, clicks, and reads the started Intent. It often feeds that Intent
 * into the next activity it builds, so one screen's output becomes the next screen's input. Fresh
 * e-mails and phones take System.nanoTime, so new-account cases don't collide with accounts left
 * on the same server. Accounts are read back from SERVER by token or by login, including the
 * confirmation code the server issued.
 */
package uz.infosystems.mediabox.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.api.ApiModel;
import uz.infosystems.mediabox.mobile.activity.ConfirmPhoneActivity;
import uz.infosystems.mediabox.mobile.activity.LoginActivity;
import uz.infosystems.mediabox.mobile.activity.LoginPhoneActivity;
import uz.infosystems.mediabox.mobile.activity.MainActivity;
import uz.infosystems.mediabox.mobile.activity.Registration;
import uz.infosystems.mediabox.mobile.activity.RegistrationBackup;

/**
 * Sign-in by e-mail or phone, password login, password reset and code confirmation,
 * against the stand-in server.
 */
public class SignInTest extends AccountTest {

    /** Types the login on the screen, presses sign-in and waits for the next screen. */
    private static Intent signIn(Activity screen, String login) throws Exception {
        ((EditText) screen.findViewById(R.id.telephone)).setText(login);
        // The click starts the request, and the Intent from next(screen) is what callers check by
        // component class name.
        screen.findViewById(R.id.signIn).performClick();
        return next(screen);
    }

    @Test
    public void registrationSendsEachLoginToItsNextScreen() throws Exception {
        // setup() runs the activity through create, start and resume, so the views found below
        // exist.
        Registration screen = Robolectric.buildActivity(Registration.class).setup().get();
        // The Facebook and Google buttons are stand-ins: they sign nobody in.
        ((EditText) screen.findViewById(R.id.telephone)).setText("s" + System.nanoTime() + "@mail.example");
        // Both social buttons are clicked and the main looper idled after each, so their posted
        // work runs first; the assertNull on the next started activity below then shows they
        // started nothing.
        for (int button : new int[]{R.id.facebook, R.id.google}) {
            screen.findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((EditText) screen.findViewById(R.id.telephone)).setText("");
        // An empty login must be refused on the device: a toast, no started activity and no stored
        // token.
        screen.findViewById(R.id.signIn).performClick();
        await(() -> "Login cannot be blank.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(token());

        // A known e-mail leads to the password screen, and the Intent carries the login that
        // LoginActivity then shows in email_signIn.
        Intent known = signIn(screen, "user@mediabox.example");
        assertEquals(LoginActivity.class.getName(), known.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, known).setup().get();
        assertEquals("user@mediabox.example", ((TextView) login.findViewById(R.id.email_signIn)).getText().toString());

        // An unknown e-mail is registered at once: the next screen is MainActivity, and the new
        // account's e-mail equals what was typed.
        String email = "u" + System.nanoTime() + "@mail.example";
        Intent fresh = signIn(screen, email);
        assertEquals(MainActivity.class.getName(), fresh.getComponent().getClassName());
        assertEquals(email, SERVER.account(token()).email);

        // Phones split the same way: the known number opens the password screen, a new number
        // opens the code screen.
        assertEquals(LoginActivity.class.getName(), signIn(screen, "998901234567").getComponent().getClassName());
        // The remainder lies between 0 and 9999999 and is not padded, so 1234567 gives
        // 998901234567, but 42 gives only 9989042.
        String phone = "99890" + (System.nanoTime() % 10000000);
        assertEquals(LoginPhoneActivity.class.getName(), signIn(screen, phone).getComponent().getClassName());
    }

    @Test
    public void registrationBackupSignsInTheSameWay() throws Exception {
        // RegistrationBackup is driven by the same helper, so it uses the same telephone and
        // signIn view ids.
        RegistrationBackup screen = Robolectric.buildActivity(RegistrationBackup.class).setup().get();
        String email = "u" + System.nanoTime() + "@mail.example";
        assertEquals(MainActivity.class.getName(), signIn(screen, email).getComponent().getClassName());
        assertEquals(email, SERVER.account(token()).email);
    }

    @Test
    public void socialSignUpStoresTheTokenAndOpensMain() throws Exception {
        Activity screen = Robolectric.buildActivity(Registration.class).setup().get();
        String id = "fb" + System.nanoTime();
        // Calls the social registration API directly instead of clicking; the server records the
        // account's social field as the provider and the id joined by a colon.
        ApiModel.userRegSots(screen, "facebook", id, "Social User", id + "@mail.example");
        assertEquals(MainActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals("facebook:" + id, SERVER.account(token()).social);
        assertEquals(id + "@mail.example", SERVER.account(token()).email);
    }

    @Test
    public void passwordLoginStoresTheTokenOrShowsTheError() throws Exception {
        // LoginActivity reads the email and type extras to know which login it is signing in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("email", "user@mediabox.example").putExtra("type", "email")).setup().get();
        ((EditText) login.findViewById(R.id.password)).setText("wrong");
        // A wrong password must end in the error toast with no token stored.
        login.findViewById(R.id.signIn).performClick();
        await(() -> "Incorrect login or password.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(token());

        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        login.findViewById(R.id.signIn).performClick();
        // With the right password MainActivity starts, and the stored token belongs to the seeded
        // account.
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("aziz", SERVER.account(token()).username);
    }

    @Test
    public void newPhoneLogsInWithTheSentCode() throws Exception {
        Registration screen = Robolectric.buildActivity(Registration.class).setup().get();
        // The 99891 prefix differs from the 99890 used above, so the two tests' numbers never
        // share a prefix.
        String phone = "99891" + (System.nanoTime() % 10000000);
        Intent next = signIn(screen, phone);
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class, next).setup().get();
        assertEquals(phone, ((TextView) login.findViewById(R.id.email_signIn)).getText().toString());

        ((EditText) login.findViewById(R.id.password)).setText("0");
        // A wrong code leaves an entry under the log tag "Error in Response" but no toast and no
        // token, so the test waits on the log rather than on a toast.
        login.findViewById(R.id.signIn).performClick();
        // A wrong code is only logged.
        await(() -> !ShadowLog.getLogsForTag("Error in Response").isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(token());

        ((EditText) login.findViewById(R.id.password)).setText(SERVER.accountByLogin(phone).code);
        // The right code is read from the server's account for this phone, so no fixed code is
        // needed.
        login.findViewById(R.id.signIn).performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals(phone, SERVER.account(token()).phone);
    }

    @Test
    public void remindSendsAResetCodeThatConfirmSignsIn() throws Exception {
        String email = "r" + System.nanoTime() + "@mail.example";
        // The Intent's e-mail belongs to no account, so remind must show the no-user toast and not
        // move on.
        LoginActivity unknown = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("email", email)).setup().get();
        unknown.findViewById(R.id.remindButton).performClick();
        await(() -> "There is no user with this login.".equals(ShadowToast.getTextOfLatestToast()));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("email", "user@mediabox.example")).setup().get();
        // For a known account remind starts ConfirmPhoneActivity, and the toast names where the
        // code went.
        login.findViewById(R.id.remindButton).performClick();
        Intent next = awaitStarted();
        assertEquals(ConfirmPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A confirmation code has been sent to user@mediabox.example.", ShadowToast.getTextOfLatestToast());

        ConfirmPhoneActivity confirm = Robolectric.buildActivity(ConfirmPhoneActivity.class, next).setup().get();
        ((EditText) confirm.findViewById(R.id.code)).setText("1");
        // A code that doesn't match must show the wrong-code toast; the real one is then read from
        // the server.
        confirm.findViewById(R.id.signIn).performClick();
        await(() -> "Wrong confirmation code.".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) confirm.findViewById(R.id.code)).setText(SERVER.accountByLogin("user@mediabox.example").code);
        confirm.findViewById(R.id.signIn).performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // Confirming the code signs in as the same seeded account that the password test uses.
        assertEquals("aziz", SERVER.account(token()).username);
    }
}
