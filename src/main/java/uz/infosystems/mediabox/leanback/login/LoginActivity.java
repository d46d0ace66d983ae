/*
 * Opens the login guided step as the root of the content view, passing the "email" extra through
 * LoginFragment.newTest; this runs only on first creation, since the framework restores the step
 * afterwards.
 */
package uz.infosystems.mediabox.leanback.login;

import android.app.Activity;
import android.os.Bundle;
import androidx.leanback.app.GuidedStepFragment;
import android.util.Log;

public class LoginActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(LoginViewActivity.class.getSimpleName(), "Oncreate");
        if (savedInstanceState == null) {
            String email = getIntent().getStringExtra("email");

            GuidedStepFragment fragment = new LoginFragment();
            fragment = LoginFragment.newTest(email);
            GuidedStepFragment.addAsRoot(this, fragment, android.R.id.content);
        }
    }
}
