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

        Intent inte = getIntent();
        String genre_id = inte.getStringExtra("genre_id");
        String genre_title = inte.getStringExtra("genre_title");

        // This runs on every onCreate, including after rotation, so a fresh fragment replaces the
        // restored one each time.
        GenreFragment fragment = new GenreFragment().GenreId(genre_id, genre_title);

        getFragmentManager().beginTransaction()
                .replace(R.id.page_list_fragment, fragment)
                .commit();

    }
}
