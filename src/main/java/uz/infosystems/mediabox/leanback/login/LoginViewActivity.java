/*
 * Places a new LoginFromFragment as the root guided step of the content view on first creation
 * only; a restored activity keeps the step the framework brings back.
 */
package uz.infosystems.mediabox.leanback.login;

import android.app.Activity;
import android.os.Bundle;
import androidx.leanback.app.GuidedStepFragment;
import android.util.Log;

public class LoginViewActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(LoginViewActivity.class.getSimpleName(), "Oncreate");
        if (savedInstanceState == null) {
            GuidedStepFragment.addAsRoot(this, new LoginFromFragment(), android.R.id.content);
        }
    }
}
