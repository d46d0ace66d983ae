/*
 * Shows the phone login guided step as the root of the content view, built by
 * LoginPhoneViewFragment.newTest from the intent extra named by EMAIL; on a restore the step is
 * left to the framework.
 */
package uz.infosystems.mediabox.leanback.login;

import android.app.Activity;
import android.os.Bundle;
import androidx.leanback.app.GuidedStepFragment;
import android.util.Log;

public class LoginPhoneViewActivity extends Activity {

    /**
     * Key of the intent extra read on first creation.
     */
    public static final String EMAIL = "email";
    public static final String TYPE = "type";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(LoginViewActivity.class.getSimpleName(), "Oncreate");
        if (savedInstanceState == null) {
            String email = getIntent().getStringExtra(EMAIL);

            GuidedStepFragment fragment = new LoginPhoneViewFragment();
            fragment = LoginPhoneViewFragment.newTest(email);
            GuidedStepFragment.addAsRoot(this, fragment, android.R.id.content);
        }
    }
}
