/*
 * Hosts the feedback form as the root guided step of an activity.
 */
package uz.infosystems.mediabox.leanback.feedback;

import android.app.Activity;
import android.os.Bundle;
import androidx.leanback.app.GuidedStepFragment;

public class AddFeedBackActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored state already holds the fragment, so it is added only once.
        if (savedInstanceState == null) {
            GuidedStepFragment.addAsRoot(this, new AddFeedbackFragment(), android.R.id.content);
        }
    }


}
