package uz.infosystems.mediabox;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.utils.SessionManager;

/**
 * Base of the tests that run the apps against the stand-in server: one server for the JVM, on a
 * free port, set as the API base URL before the app's Client reads it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    /**
     * Port 0 asks the system for a free port. The field is static, so every test class in the JVM
     * shares one server and its accounts.
     */
    protected static final StubServer SERVER = StubServer.start(0);

    static {
        // Static initializers run top to bottom, so SERVER must be declared above this block for
        // baseUrl to exist here.
        System.setProperty("mediabox.api.url", SERVER.baseUrl());
    }

    /**
     * Runs the main looper, where Retrofit delivers its answers, until the condition holds; the
     * looper's clock moves on with the wait, so delayed posts run too.
     */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // Deadline of ten seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's answer");
            }
            // idleFor moves the looper clock 50 ms and runs what is due. The sleep gives
            // Retrofit's background thread time to post the answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Runs whatever the answer that satisfied the condition posted next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ButterKnife takes one click per main-looper pass through a static flag; a test that ended
     * before the looper ran leaves it off, so it is set back on before each test.
     */
    @Before
    public void takeClicks() throws Exception {
        // Reads the private static field by name through reflection, so this breaks if ButterKnife
        // renames it.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Signs up a new email account on the server and keeps its token in the session. */
    protected static String signIn() throws Exception {
        // nanoTime makes every email distinct, so each call registers a new account on the shared
        // server.
        String email = "u" + System.nanoTime() + "@mail.example";
        // execute runs the request synchronously on the test thread.
        String token = Client.getClient().create(Interface.class).regUserByEmail(email).execute().body().getToken();
        new SessionManager(RuntimeEnvironment.getApplication()).createToken(token);
        return token;
    }

    /** Waits for an activity started from the application context, and returns its intent. */
    protected static Intent awaitStarted() throws Exception {
        Intent[] next = new Intent[1];
        // The one-cell array lets the lambda hand the intent out. getNextStartedActivity removes
        // the intent it returns, so each one is seen once.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Every text shown under the view. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Empty TextViews are skipped. Texts are collected depth first, in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
