package uz.infosystems.mediabox.leanback.genre;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import uz.infosystems.mediabox.R;

public class GenreActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genre_tv);
        // On a restore the framework re-creates the existing fragment from saved state, so a
        // fresh one is added only on first creation.
        if (savedInstanceState != null) return;

        Intent inte = getIntent();
        String genre_id = inte.getStringExtra("genre_id");
        String genre_title = inte.getStringExtra("genre_title");

        GenreFragment fragment = new GenreFragment().GenreId(genre_id, genre_title);

        getFragmentManager().beginTransaction()
                .replace(R.id.page_list_fragment, fragment)
                .commit();

    }
}
