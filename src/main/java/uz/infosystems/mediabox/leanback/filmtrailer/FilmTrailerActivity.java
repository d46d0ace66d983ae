/*
 * Hosts a trailer grid for one film: on first creation it reads the "film_id" extra and places a
 * FilmTrailerFragment built from it in the page container, while after a restore the framework
 * re-creates the fragment instead.
 */
package uz.infosystems.mediabox.leanback.filmtrailer;

import android.app.Activity;
import android.os.Bundle;

import uz.infosystems.mediabox.R;

public class FilmTrailerActivity extends Activity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genre_tv);

        if (savedInstanceState == null) {
            String film_id = getIntent().getStringExtra("film_id");

            FilmTrailerFragment fragment = new FilmTrailerFragment().newFilmId(film_id);

            getFragmentManager().beginTransaction()
                    .replace(R.id.page_list_fragment, fragment)
                    .commit();
        }
    }
}
