/*
 * Robolectric tests of the TV grid screens. open builds a grid activity with its extras, runs
 * setup and returns the decor view for text lookups. The genre and cartoon tests sign in, wait for
 * a card title to appear, and check that clicking a card starts details with that film's id. The
 * trailers test waits for both trailer titles. Another test destroys grids before their answers
 * and asks for an unknown film, and the category test checks that the category fragment has an
 * adapter.
 */
package uz.infosystems.mediabox.leanback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.leanback.category.CategoryActivity;
import uz.infosystems.mediabox.leanback.category.CategoryFragment;
import uz.infosystems.mediabox.leanback.detail.DetailViewActivity;
import uz.infosystems.mediabox.leanback.filmtrailer.FilmTrailerActivity;
import uz.infosystems.mediabox.leanback.genre.GenreActivity;
import uz.infosystems.mediabox.leanback.multik.MultikActivity;

/** The genre, cartoons, trailers and category grids. */
public class TvGridTest extends TvTest {

    private static View open(Class<? extends Activity> grid, Intent intent) {
        // Only the decor view is returned, so tests read texts and click by text rather than going
        // through the activity.
        return Robolectric.buildActivity(grid, intent).setup().get().getWindow().getDecorView();
    }

    @Test
    public void genreGridOpensDetails() throws Exception {
        signIn();
        View screen = open(GenreActivity.class, new Intent().putExtra("genre_id", "2").putExtra("genre_title", "Драма"));
        // Waiting for one title shows the grid has been filled, and the remaining titles are then
        // checked in one call.
        await(() -> texts(screen).contains("Глубина"));
        assertTrue(texts(screen).containsAll(Arrays.asList("Драма", "Шёлковый путь", "Тихий двор", "Свадьба в Самарканде")));
        click(screen, "Глубина");
        Intent details = nextStarted();
        assertEquals(DetailViewActivity.class.getName(), details.getComponent().getClassName());
        // The film id comes from the clicked card; for this title the server's data gives 108.
        assertEquals("108", details.getStringExtra("film_id"));
    }

    @Test
    public void cartoonsGridOpensDetails() throws Exception {
        signIn();
        View screen = open(MultikActivity.class, new Intent().putExtra("genre_id", "3").putExtra("genre_title", "Мультфильмы"));
        await(() -> texts(screen).contains("Робот Боря"));
        assertTrue(texts(screen).containsAll(Arrays.asList("Мультфильмы", "Храбрый ёжик", "Летающий кит", "Лиса и звёзды")));
        click(screen, "Летающий кит");
        Intent details = nextStarted();
        assertEquals(DetailViewActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("110", details.getStringExtra("film_id"));
    }

    @Test
    public void trailersGrid() throws Exception {
        // There is no signIn here: the trailers grid is expected to load for a signed-out user.
        View screen = open(FilmTrailerActivity.class, new Intent().putExtra("film_id", "102"));
        await(() -> texts(screen).containsAll(Arrays.asList("Трейлер 1", "Трейлер 2")));
    }

    @Test
    public void gridsLeftBeforeTheirLoadOrAskingAnUnknownFilm() throws Exception {
        signIn();
        // The grid for the unknown film stays open, while the next two grids are destroyed right
        // after setup. Their answers therefore arrive for screens that are already gone, and the
        // test has no assertions beyond running without an exception.
        open(FilmTrailerActivity.class, new Intent().putExtra("film_id", "999"));
        Robolectric.buildActivity(FilmTrailerActivity.class, new Intent().putExtra("film_id", "102"))
                .setup().pause().stop().destroy();
        Robolectric.buildActivity(GenreActivity.class, new Intent().putExtra("genre_id", "2").putExtra("genre_title", "Драма"))
                .setup().pause().stop().destroy();
        settle(2500);
    }

    @Test
    public void categoryGridOpens() throws Exception {
        CategoryActivity activity = Robolectric.setupActivity(CategoryActivity.class);
        CategoryFragment grid = (CategoryFragment) activity.getFragmentManager().findFragmentById(R.id.category_fragment);
        // This moves the main looper's clock two seconds forward instead of waiting on a
        // condition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("CategoryFragment"));
        assertNotNull(grid.getAdapter());
    }
}
