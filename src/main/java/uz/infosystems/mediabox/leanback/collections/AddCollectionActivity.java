/*
 * Hosts a guided-step flow: on first creation it reads the "email" extra and installs
 * AddCollectionFragment as the root step in the activity's content view.
 */
package uz.infosystems.mediabox.leanback.collections;

import android.app.Activity;
import android.os.Bundle;
import androidx.leanback.app.GuidedStepFragment;

public class AddCollectionActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String email;
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing step, so no second root is
        // added.
        if(savedInstanceState == null){
            email = getIntent().getStringExtra("email");
            GuidedStepFragment.addAsRoot(this,new AddCollectionFragment(), android.R.id.content);
        }
    }
}
