package uz.infosystems.mediabox;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Base of the tests that run the apps against the stand-in server: one server for the JVM, on a
 * free port, set as the API base URL before the app's Client reads it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static final StubServer SERVER = StubServer.start(0);

    static {
        System.setProperty("mediabox.api.url", SERVER.baseUrl());
    }

    /**
     * Runs the main looper, where Retrofit delivers its answers, until the condition holds; the
     * looper's clock moves on with the wait, so delayed posts run too.
     */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's answer");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
