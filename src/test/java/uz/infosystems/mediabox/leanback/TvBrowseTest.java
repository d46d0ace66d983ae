/*
 * Robolectric tests of the TV browse screen, run against the shared test SERVER. start opens
 * MainTVActivity and waits until all eight headers are present. page selects a header and collects
 * the card titles of each row on the page it shows. click selects a row on that page and then
 * clicks a card by its text. Tests that need an account call signIn before start, and the profile
 * test fills that account on the server first.
 */
package uz.infosystems.mediabox.leanback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.leanback.app.RowsFragment;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Row;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;
import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.utils.SessionManager;
import uz.infosystems.mediabox.leanback.activity.MainTVActivity;
import uz.infosystems.mediabox.leanback.activity.MainTVFragment;
import uz.infosystems.mediabox.leanback.detail.DetailViewActivity;
import uz.infosystems.mediabox.leanback.exowithurl.VideoExoActivity;
import uz.infosystems.mediabox.leanback.genre.GenreActivity;
import uz.infosystems.mediabox.leanback.login.LoginViewActivity;

/** The browse screen's eight headers and each header's page, with their card clicks. */
public class TvBrowseTest extends TvTest {

    private MainTVFragment browse;
    private View screen;
    /**
     * Holds the page that page returned last. It is null before the first call, so the first call
     * accepts any page of the requested class.
     */
    private Fragment shown;

    private void start() throws Exception {
        MainTVActivity activity = Robolectric.setupActivity(MainTVActivity.class);
        screen = activity.getWindow().getDecorView();
        browse = (MainTVFragment) activity.getFragmentManager().findFragmentById(R.id.main_browse_fragment);
        // The test waits for exactly eight header rows before any header is selected.
        await(() -> browse.getAdapter().size() == 8);
    }

    /** Selects a header, waits for its page to hold the rows and returns each row's card titles. */
    private Map<String, List<String>> page(int position, Class<?> page, int rows) throws Exception {
        Fragment before = shown;
        browse.setSelectedPosition(position);
        // The wait has three conditions. The page must be of the expected class, it must be a
        // different instance from the one shown before, and its row count must match, because the
        // rows fill in as the server answers.
        await(() -> page.isInstance(browse.getMainFragment()) && browse.getMainFragment() != before
                && ((RowsFragment) browse.getMainFragment()).getAdapter().size() == rows);
        shown = browse.getMainFragment();
        ObjectAdapter adapter = ((RowsFragment) shown).getAdapter();
        Map<String, List<String>> titles = new LinkedHashMap<>();
        for (int i = 0; i < adapter.size(); i++) {
            ListRow row = (ListRow) adapter.get(i);
            List<String> cards = new ArrayList<>();
            for (int j = 0; j < row.getAdapter().size(); j++) {
                Object card = row.getAdapter().get(j);
                // Cards come from several model types, so each title is read through a getTitle
                // method found by reflection. A card without that method makes the test fail.
                cards.add((String) card.getClass().getMethod("getTitle").invoke(card));
            }
            // Rows are keyed by header name in insertion order. If two rows share a header, put
            // keeps the first row's position but stores only the later row's cards.
            titles.put(row.getHeaderItem().getName(), cards);
        }
        return titles;
    }

    /** Scrolls the shown page to the row with this header, then clicks the card with this title. */
    private void click(String header, String card) {
        ObjectAdapter rows = ((RowsFragment) shown).getAdapter();
        for (int i = 0; i < rows.size(); i++) {
            // If no row has this header, the selection stays where it was.
            if (((Row) rows.get(i)).getHeaderItem().getName().equals(header)) {
                ((RowsFragment) shown).setSelectedPosition(i, false);
            }
        }
        // Idling the main looper lets the new row selection take effect before the card is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(screen, card);
    }

    @Test
    public void headersAndFilmsPage() throws Exception {
        start();
        List<String> headers = new ArrayList<>();
        // Headers are read at positions 0 to 7 and compared with the expected list as a whole, so
        // their order matters.
        for (int i = 0; i < 8; i++) {
            headers.add(((Row) browse.getAdapter().get(i)).getHeaderItem().getName());
        }
        assertEquals(Arrays.asList("Фильмы", "Сериалы", "Онлайн ТВ", "Мультфильмы", "ТВ шоу", "Спорт",
                "Культура", "Профиль"), headers);
        // The films page is expected to hold four rows. The first row has an empty header name and
        // holds the genre cards that the later click opens.
        Map<String, List<String>> films = page(0, MainTVFragment.HomeFilms.class, 4);
        assertTrue(films.get("").contains("Драма"));
        assertEquals(12, films.get("Недавно добавленные").size());
        assertEquals("Тихий двор", films.get("Недавно добавленные").get(0));
        assertEquals("Свадьба в Самарканде", films.get("Новинка").get(0));
        assertEquals("Шёлковый путь", films.get("Популярние").get(0));

        click("", "Драма");
        Intent genre = nextStarted();
        assertEquals(GenreActivity.class.getName(), genre.getComponent().getClassName());
        // The genre card passes both its id and its title to GenreActivity as string extras.
        assertEquals("2", genre.getStringExtra("genre_id"));
        assertEquals("Драма", genre.getStringExtra("genre_title"));
        click("Недавно добавленные", "Тихий двор");
        Intent film = nextStarted();
        assertEquals(DetailViewActivity.class.getName(), film.getComponent().getClassName());
        assertEquals("105", film.getStringExtra("film_id"));
    }

    @Test
    public void serialsPage() throws Exception {
        start();
        Map<String, List<String>> serials = page(1, MainTVFragment.HomeSerials.class, 4);
        assertTrue(serials.get("").contains("Телешоу"));
        assertEquals("Приключения Кеши", serials.get("Недавно добавленные").get(0));
        assertEquals("Весёлые зверята", serials.get("Новинка").get(0));
        assertEquals("Клуб весёлых", serials.get("Популярние").get(0));
    }

    @Test
    public void onlineTvPageOpensChannelWhenSignedIn() throws Exception {
        // The online TV page is checked with a signed-in session, both for its four channel rows
        // and for a channel click that opens the player.
        signIn();
        start();
        Map<String, List<String>> tv = page(2, MainTVFragment.HomeTv.class, 4);
        assertEquals(Arrays.asList("O'zbekiston", "Toshkent", "Yoshlar"), tv.get("Общественные"));
        assertEquals(Arrays.asList("Sport", "Futbol TV"), tv.get("Спортивные"));
        assertEquals(Arrays.asList("Bolajon"), tv.get("Детские"));
        assertEquals(Arrays.asList("Kinoteatr", "Navo"), tv.get("Кино"));

        click("Общественные", "Toshkent");
        Intent channel = nextStarted();
        assertEquals(VideoExoActivity.class.getName(), channel.getComponent().getClassName());
        // The expected link is built from SERVER.baseUrl(), so it follows whatever port the server
        // started on.
        assertEquals(SERVER.baseUrl() + "video/tv-2.mp4", channel.getStringExtra("video_link"));
        assertEquals("Toshkent", channel.getStringExtra("title"));
    }

    @Test
    public void cartoonsPageAsksLoginForFilm() throws Exception {
        start();
        // There is no signIn here, so clicking a cartoon is expected to open the login screen
        // instead of the details screen.
        Map<String, List<String>> cartoons = page(3, MainTVFragment.HomeMultik.class, 3);
        assertEquals(Arrays.asList("Робот Боря", "Храбрый ёжик", "Лиса и звёзды", "Летающий кит"),
                cartoons.get("Недавно добавленные"));
        assertEquals(Arrays.asList("Робот Боря", "Летающий кит", "Храбрый ёжик", "Лиса и звёзды"),
                cartoons.get("Новинка"));
        assertEquals(Arrays.asList("Летающий кит", "Робот Боря", "Храбрый ёжик", "Лиса и звёзды"),
                cartoons.get("Популярние"));

        click("Недавно добавленные", "Лиса и звёзды");
        assertEquals(LoginViewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void tvShowSportAndCulturePages() throws Exception {
        start();
        Map<String, List<String>> shows = page(4, MainTVFragment.HomeTvShou.class, 3);
        assertEquals(15, shows.get("Недавно добавленные").size());
        assertEquals("Угадай мелодию", shows.get("Недавно добавленные").get(0));
        assertEquals("Жди меня", shows.get("Новинка").get(0));
        assertEquals("Клуб весёлых", shows.get("Популярние").get(0));

        // The sport and culture headers reuse the HomeTvShou page class. This is why page also
        // requires the page to be a different instance from the one shown before.
        Map<String, List<String>> sport = page(5, MainTVFragment.HomeTvShou.class, 3);
        assertEquals(Arrays.asList("Бокс: вечер чемпионов", "Футбол: обзор тура", "Олимпийский дневник",
                "Теннис сегодня"), sport.get("Недавно добавленные"));
        assertEquals(Arrays.asList("Олимпийский дневник", "Теннис сегодня", "Бокс: вечер чемпионов",
                "Футбол: обзор тура"), sport.get("Новинка"));

        Map<String, List<String>> culture = page(6, MainTVFragment.HomeTvShou.class, 3);
        assertEquals("Макомы", culture.get("Недавно добавленные").get(0));
        assertEquals("Фольклор", culture.get("Новинка").get(0));
        assertEquals("Макомы", culture.get("Популярние").get(0));
    }

    @Test
    public void profilePageSignedIn() throws Exception {
        // The account behind the new token is edited on the server before start. The profile page
        // then loads one collection, one film bookmark and one TV bookmark.
        StubServer.Account account = SERVER.account(signIn());
        StubServer.Collection collection = new StubServer.Collection();
        // A nanosecond-based id keeps collections distinct across all tests that share the one
        // server.
        collection.id = "c" + System.nanoTime();
        collection.title = "Вечер";
        account.collections.add(collection);
        account.filmBookmarks.add("104");
        account.tvBookmarks.add("7");
        start();
        Map<String, List<String>> profile = page(7, MainTVFragment.HomeProfile.class, 4);
        assertEquals(Arrays.asList("Мой профиль", "Добавить коллекцию", "Обратная связь", "Выйти"),
                profile.get("Профиль ползователя"));
        assertEquals(Arrays.asList("Вечер"), profile.get("Список коллекция"));
        assertEquals(Arrays.asList("Звёздный якорь"), profile.get("Список избранное фильмы"));
        assertEquals(Arrays.asList("Kinoteatr"), profile.get("Список избранное онлайн тв"));
    }

    @Test
    public void tvPageLeftBeforeItsAnswerAndProfileWithExpiredToken() throws Exception {
        signIn();
        start();
        // The TV page's request stays pending while the selection moves on to serials. Once the
        // block ends, its late answer arrives for a page that is no longer shown.
        synchronized (SERVER) { // holds the server's answers while the TV page is left
            browse.setSelectedPosition(2);
            await(() -> browse.getMainFragment() instanceof MainTVFragment.HomeTv);
            browse.setSelectedPosition(1);
            await(() -> browse.getMainFragment() instanceof MainTVFragment.HomeSerials);
        }
        // The session token is replaced with "expired" before the profile page is opened. The page
        // is expected to hold a single row even after the wait.
        new SessionManager(RuntimeEnvironment.getApplication()).createToken("expired");
        page(7, MainTVFragment.HomeProfile.class, 1);
        settle(1500);
        assertEquals(1, ((RowsFragment) shown).getAdapter().size());
    }

    @Test
    public void profilePageSignedOutOpensLogin() throws Exception {
        start();
        // Zero rows are expected: without a session, the profile page shows nothing and the login
        // screen is started instead.
        page(7, MainTVFragment.HomeProfile.class, 0);
        assertEquals(LoginViewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
