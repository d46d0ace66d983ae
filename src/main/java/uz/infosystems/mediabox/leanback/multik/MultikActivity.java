/*
 * Reads the genre id and title extras and swaps a MultikFragment built from them into the page
 * container. With no saved-state check, this also runs on a restore and replaces the fragment the
 * framework re-created.
 */
package uz.infosystems.mediabox.leanback.multik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import uz.infosystems.mediabox.R;

public class MultikActivity extends Activity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genre_tv);

        Intent inte = getIntent();
        String genre_id = inte.getStringExtra("genre_id");
        String genre_title = inte.getStringExtra("genre_title");

        MultikFragment fragment = new MultikFragment().GenreId(genre_id, genre_title);

        getFragmentManager().beginTransaction()
                .replace(R.id.page_list_fragment, fragment)
                .commit();
    }
}
