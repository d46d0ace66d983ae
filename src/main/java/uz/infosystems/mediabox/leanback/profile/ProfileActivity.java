/*
 * Hosts the guided-step profile screen by installing a ProfileFragment as the root guided step
 * inside the activity's content view.
 */
package uz.infosystems.mediabox.leanback.profile;

import android.app.Activity;
import android.os.Bundle;
import androidx.leanback.app.GuidedStepFragment;

public class ProfileActivity extends Activity {

    /*
     * This activity is no more than the wrapper for ProfileFragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start adds the fragment; on recreation the framework restores the existing
        // one, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            final String email = getIntent().getStringExtra("email");
            GuidedStepFragment.addAsRoot(this, new ProfileFragment(), android.R.id.content);
        }
    }
}
