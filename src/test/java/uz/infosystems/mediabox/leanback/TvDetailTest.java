/*
 * Robolectric tests of the TV details screen for one film. open starts DetailViewActivity with a
 * film_id extra and runs it through setup. The tests check the texts and the trailer and frame
 * rows of a known film, and that the watch button opens the player. They also check that an
 * unknown id or a screen destroyed before its answer shows no watch button, that binding the
 * description twice doesn't duplicate keywords, and that a signed-out user is sent to login.
 */
package uz.infosystems.mediabox.leanback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.leanback.app.DetailsFragment;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.model.FilmItemModel;
import uz.infosystems.mediabox.leanback.detail.DetailViewActivity;
import uz.infosystems.mediabox.leanback.detail.DetailsDescriptionPresenter;
import uz.infosystems.mediabox.leanback.exowithurl.VideoExoActivity;
import uz.infosystems.mediabox.leanback.login.LoginViewActivity;

/** A film's details screen. */
public class TvDetailTest extends TvTest {

    private static DetailViewActivity open(String filmId) {
        Intent intent = new Intent().putExtra("film_id", filmId);
        // setup runs create, start and resume before the activity is returned.
        return Robolectric.buildActivity(DetailViewActivity.class, intent).setup().get();
    }

    @Test
    public void showsFilmAndWatchOpensPlayer() throws Exception {
        signIn();
        DetailViewActivity activity = open("101");
        View screen = activity.getWindow().getDecorView();
        // The watch button's text appearing marks the end of the load. The other texts are then
        // checked together in one containsAll.
        await(() -> texts(screen).contains("Смотреть"));
        assertTrue(texts(screen).containsAll(Arrays.asList("Последний рубеж", "Граница держится, пока он стоит.",
                "2:04", "(2019)", "США", "КиноПоиск: 7.1 IMDb: 7.4", "Фильм «Последний рубеж» (2019).",
                "погоня", "семья", "Трейлер", "Добавить в избранное")));
        DetailsFragment details = (DetailsFragment) activity.getFragmentManager().findFragmentById(R.id.details_fragment);
        // Rows 1 and 2 of the details adapter are expected to be the trailer row (2 items) and the
        // frame row (3 items).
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
    public void unknownFilmOrLeavingBeforeTheAnswerShowsNothing() throws Exception {
        signIn();
        View screen = open("999").getWindow().getDecorView();
        // A second screen, for film 101, is built and destroyed while SERVER is held, so its
        // answer can only arrive after that screen is gone.
        synchronized (SERVER) { // holds the answer until the screen is gone
            ActivityController<DetailViewActivity> left = Robolectric.buildActivity(DetailViewActivity.class,
                    new Intent().putExtra("film_id", "101")).setup();
            left.pause().stop().destroy();
        }
        settle(1500);
        // Only the screen for unknown film 999 is inspected, and it must not show the watch
        // button.
        assertFalse(texts(screen).contains("Смотреть"));
    }

    @Test
    public void reboundDescriptionShowsEachKeywordOnce() throws Exception {
        // The film is fetched synchronously with execute, so no looper wait is needed before
        // binding.
        FilmItemModel film = Client.getClient().create(Interface.class).getDetail("101", "ru").execute().body().getFilm();
        DetailsDescriptionPresenter presenter = new DetailsDescriptionPresenter(RuntimeEnvironment.getApplication());
        Presenter.ViewHolder holder = presenter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        presenter.onBindViewHolder(holder, film);
        // Binding the same film twice to one holder must leave one child per keyword in the genres
        // container, not twice as many.
        presenter.onBindViewHolder(holder, film);
        assertEquals(film.getKeywords().size(), ((ViewGroup) holder.view.findViewById(R.id.genres)).getChildCount());
    }

    @Test
    public void signedOutOpensLogin() {
        // There is no signIn here, so opening details is expected to start the login screen.
        open("101");
        assertEquals(LoginViewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
