/*
 * Tests FeedbackActivity and UnifyActivity for a signed-in SERVER account. Feedback needs a
 * non-empty text, sends the chosen spinner label as its type and then returns to ProfileActivity.
 * With an empty spinner it still sends the text. Unify refuses a login that is neither an email
 * nor a phone and links a valid phone to the account, and each outcome is shown in a toast.
 */
package uz.infosystems.mediabox.mobile.account;

import static org.junit.Assert.assertEquals;

import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;
import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.mobile.activity.FeedbackActivity;
import uz.infosystems.mediabox.mobile.activity.ProfileActivity;
import uz.infosystems.mediabox.mobile.activity.UnifyActivity;

/**
 * Feedback and account unification.
 */
public class FeedbackAndUnifyTest extends AccountTest {

    @Test
    public void feedbackSendsTheChosenTypeAndText() throws Exception {
        signIn();
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        Spinner spinner = screen.findViewById(R.id.spinner_feedback);
        // Three types are loaded, with "Предложение" at index 1.
        assertEquals(3, spinner.getCount());
        assertEquals("Предложение", spinner.getItemAtPosition(1));

        screen.findViewById(R.id.message_send).performClick();
        // When no text has been typed, the send is refused with this toast.
        await(() -> "Feedback text cannot be blank.".equals(ShadowToast.getTextOfLatestToast()));

        String text = "Subtitles are late " + System.nanoTime();
        spinner.setSelection(1);
        ((EditText) screen.findViewById(R.id.message)).setText(text);
        screen.findViewById(R.id.message_send).performClick();
        assertEquals(ProfileActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("Thank you! Your feedback has been sent.", ShadowToast.getTextOfLatestToast());
        List<Map<String, String>> sent = SERVER.feedback();
        // The test takes the last entry as the record of this send.
        Map<String, String> last = sent.get(sent.size() - 1);
        assertEquals(text, last.get("body"));
        // The type is sent as the chosen label itself, not as its index.
        assertEquals("Предложение", last.get("type"));
    }

    @Test
    public void unifyLinksAnEmailOrShowsTheError() throws Exception {
        StubServer.Account account = SERVER.account(signIn());
        UnifyActivity screen = Robolectric.buildActivity(UnifyActivity.class).setup().get();
        EditText login = screen.findViewById(R.id.email);

        login.setText("not a login");
        screen.findViewById(R.id.submit).performClick();
        await(() -> "Enter a valid email or phone number.".equals(ShadowToast.getTextOfLatestToast()));

        // nanoTime makes the phone new to the server on each run.
        String phone = "99893" + (System.nanoTime() % 10000000);
        login.setText(phone);
        screen.findViewById(R.id.submit).performClick();
        await(() -> (phone + " is now linked to your account.").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(phone, account.phone);
    }

    @Test
    public void feedbackWithNoTypesLoadedStillSendsTheText() throws Exception {
        signIn();
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((Spinner) screen.findViewById(R.id.spinner_feedback)).setAdapter(new ArrayAdapter<String>(screen, android.R.layout.simple_list_item_1));
        String text = "No types " + System.nanoTime();
        ((EditText) screen.findViewById(R.id.message)).setText(text);
        // With the adapter replaced by an empty one no type is selected, yet the text is still
        // sent.
        screen.findViewById(R.id.message_send).performClick();
        assertEquals(ProfileActivity.class.getName(), awaitStarted().getComponent().getClassName());
        List<Map<String, String>> sent = SERVER.feedback();
        assertEquals(text, sent.get(sent.size() - 1).get("body"));
    }
}
