package uz.infosystems.mediabox.leanback.activity;

import android.app.Activity;
import android.os.Bundle;

import uz.infosystems.mediabox.R;

/**
 * TV launcher; its layout holds MainTVFragment, the browse screen with one header per section.
 */
public class MainTVActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before setContentView, so the activity is set up before the layout's fragment is
        // created.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tv);
    }
}
