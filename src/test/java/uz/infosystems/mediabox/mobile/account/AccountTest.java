package uz.infosystems.mediabox.mobile.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.StubServer;
import uz.infosystems.mediabox.ServerTest;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.utils.SessionManager;

/**
 * Base of the account tests: signs a new user in on the stand-in server and reads screens.
 */
abstract class AccountTest extends ServerTest {

    /**
     * Null when no one is signed in; ProfileTest relies on this after logout.
     */
    static String token() {
        return new SessionManager(RuntimeEnvironment.getApplication()).getToken();
    }

    /** The next activity started by the screen, once the server's answer is in. */
    static Intent next(Activity screen) throws Exception {
        // A one-slot array, because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null result is
        // kept rather than read again.
        await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }
}
