package uz.infosystems.mediabox.leanback.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.leanback.app.DetailsFragment;
import androidx.leanback.widget.ListRow;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.leanback.detail.DetailViewActivity;
import uz.infosystems.mediabox.leanback.exowithurl.VideoExoActivity;
import uz.infosystems.mediabox.leanback.login.LoginViewActivity;

/** T2: a film's details screen. */
public class TvDetailTest extends TvTest {

    private static DetailViewActivity open(String filmId) {
        Intent intent = new Intent().putExtra("film_id", filmId);
        return Robolectric.buildActivity(DetailViewActivity.class, intent).setup().get();
    }

    @Test
    public void showsFilmAndWatchOpensPlayer() throws Exception {
        signIn();
        DetailViewActivity activity = open("101");
        View screen = activity.getWindow().getDecorView();
        await(() -> texts(screen).contains("Смотреть"));
        assertTrue(texts(screen).containsAll(Arrays.asList("Последний рубеж", "Граница держится, пока он стоит.",
                "2:04", "(2019)", "США", "КиноПоиск: 7.1 IMDb: 7.4", "Фильм «Последний рубеж» (2019).",
                "погоня", "семья", "Трейлер", "Добавить в избранное")));
        DetailsFragment details = (DetailsFragment) activity.getFragmentManager().findFragmentById(R.id.details_fragment);
        ListRow trailers = (ListRow) details.getAdapter().get(1);
        ListRow frames = (ListRow) details.getAdapter().get(2);
        assertEquals("Трейлер", trailers.getHeaderItem().getName());
        assertEquals(2, trailers.getAdapter().size());
        assertEquals("Кадры", frames.getHeaderItem().getName());
        assertEquals(3, frames.getAdapter().size());

        click(screen, "Смотреть");
        Intent watch = nextStarted();
        assertEquals(VideoExoActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("101", watch.getStringExtra("film_id"));
    }

    @Test
    public void signedOutOpensLogin() {
        open("101");
        assertEquals(LoginViewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
