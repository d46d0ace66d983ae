/*
 * Hosts DetailFragment: inflates the detail layout and, on first creation only, places a fragment
 * built from the "film_id" extra into its details container.
 */
package uz.infosystems.mediabox.leanback.detail;

import android.app.Activity;
import android.os.Bundle;

import uz.infosystems.mediabox.R;

public class DetailViewActivity extends Activity {
    public static final String FILM_ID = "film_id";
    public static String VIDEO = "Video";
    public static String VIDEO_LINK = "video_link";
    public static final String SHARED_ELEMENT_NAME = "hero";
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_tv);
        // On recreation the fragment manager restores the existing fragment, so a new one is not
        // placed over it.
        if(savedInstanceState == null){
            String film_id = getIntent().getStringExtra(FILM_ID);
            DetailFragment fragment = new DetailFragment().newFilmId(film_id);
            getFragmentManager().beginTransaction().replace(R.id.details_fragment, fragment).commit();
        }
    }
}
