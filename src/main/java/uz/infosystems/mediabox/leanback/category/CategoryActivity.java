/*
 * Activity shell that only inflates the TV category layout; EXTRA_CARD is a key constant for
 * callers and is not read here.
 */
package uz.infosystems.mediabox.leanback.category;

import android.app.Activity;
import android.os.Bundle;

import uz.infosystems.mediabox.R;

public class CategoryActivity extends Activity {

    public static final String EXTRA_CARD = "card";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_tv);
    }
}
