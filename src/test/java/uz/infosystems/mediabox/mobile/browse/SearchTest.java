/*
 * Types into SearchActivity's SearchView and checks the film and person result lists, their
 * headings and what a tapped result opens. Two letters must not search and three must; results
 * arrive asynchronously, so the tests wait on child counts.
 */
package uz.infosystems.mediabox.mobile.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.mobile.activity.FilmViewActivity;
import uz.infosystems.mediabox.mobile.activity.SearchActivity;
import uz.infosystems.mediabox.mobile.activity.SerialViewActivity;

/**
 * Search as the user types.
 */
public class SearchTest extends BrowseTest {

    @Test
    public void typingThreeLettersListsFilmsSerialsAndPersonsThatOpen() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchView search = activity.findViewById(R.id.search);
        final RecyclerView films = activity.findViewById(R.id.film_search);
        final RecyclerView persons = activity.findViewById(R.id.persons_search);
        View filmHeading = activity.findViewById(R.id.text_film), personHeading = activity.findViewById(R.id.text_person);

        search.setQuery("ин", false);
        // Twenty rounds of 50 ms looper idling and 20 ms sleep give 1000 ms of simulated time and
        // 400 ms of real time, and still no result or heading may appear.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(0, films.getChildCount() + persons.getChildCount());
        assertNotEquals(View.VISIBLE, filmHeading.getVisibility());
        assertNotEquals(View.VISIBLE, personHeading.getVisibility());

        search.setQuery("ина", false);
        // Three letters list two films and one person, and both headings become visible.
        await(() -> films.getChildCount() == 2 && persons.getChildCount() == 1);
        assertEquals(Arrays.asList("Глубина", "Оперная гостиная"), titles(films));
        assertEquals(Arrays.asList("Мадина Юсупова"), titles(persons));
        assertEquals(View.VISIBLE, filmHeading.getVisibility());
        assertEquals(View.VISIBLE, personHeading.getVisibility());

        // The first result opens FilmViewActivity with id 108 and the second SerialViewActivity
        // with 507, so the screen picks the activity by the result's kind.
        films.getChildAt(0).findViewById(R.id.title).performClick();
        Intent film = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilmViewActivity.class.getName(), film.getComponent().getClassName());
        assertEquals("108", film.getStringExtra("film_id"));
        films.getChildAt(1).findViewById(R.id.title).performClick();
        Intent serial = shadowOf(activity).getNextStartedActivity();
        assertEquals(SerialViewActivity.class.getName(), serial.getComponent().getClassName());
        assertEquals("507", serial.getStringExtra("film_id"));

        // A Latin query must still find the person whose name is written in Cyrillic.
        search.setQuery("anna", false);
        await(() -> titles(persons).equals(Arrays.asList("Анна Белова")));
    }

    @Test
    public void submittingAQueryWithNoPersonsEmptiesThePersonList() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchView search = activity.findViewById(R.id.search);
        final RecyclerView persons = activity.findViewById(R.id.persons_search);
        search.setQuery("ина", false);
        await(() -> persons.getChildCount() == 1);

        // Submitting a query with no person match must clear the list left by the previous query.
        search.setQuery("zzzq", true);
        await(() -> persons.getChildCount() == 0);
    }
}
