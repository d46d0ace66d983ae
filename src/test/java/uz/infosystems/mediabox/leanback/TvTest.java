package uz.infosystems.mediabox.leanback;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import uz.infosystems.mediabox.ServerTest;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.utils.SessionManager;

/**
 * What the TV tests share: a TV-sized screen, a signed-in session for a new account, the
 * texts on screen, a click on the view showing a text, a wait for answers still due, and the next
 * started activity.
 */
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public abstract class TvTest extends ServerTest {

    /** Clicks the nearest clickable view holding a TextView with this text, and lets it settle. */
    static void click(View root, String text) {
        // find looks for an exact text match and returns the first one, depth first.
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        // The TextView is often only a label inside the clickable row, so the click goes to the
        // nearest ancestor that has a listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs one second of looper time, so posts delayed by the click, such as a guided step
        // changing, take place before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Types a text into the editable description of the guided action with this title. */
    static void enter(View root, String actionTitle, String text) {
        View title = find(root, actionTitle);
        assertNotNull("no action " + actionTitle, title);
        // The editable description is a sibling of the title inside the same action item.
        TextView description = ((View) title.getParent()).findViewById(androidx.leanback.R.id.guidedactions_item_description);
        description.setText(text);
        // The editor action tells leanback the edit is finished; the text alone may not be taken.
        description.onEditorAction(EditorInfo.IME_ACTION_NEXT);
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals this one
     * exactly, or null if there is none.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper for this much real time, so that answers still on their way arrive and run. */
    static void settle(long millis) throws Exception {
        // Counts wall-clock time rather than looper time, so answers from the server's threads
        // have time to land.
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() > end);
    }

    /**
     * Does not wait, and returns null if no activity has been started.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
