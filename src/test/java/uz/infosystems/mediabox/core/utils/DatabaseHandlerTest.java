package uz.infosystems.mediabox.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    @Test
    public void filmBookmarkIsCountedOnlyWhileItIsStored() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.insertFilmBookmark("7");
        assertEquals(1, db.getCountFilmBookmarkById("7"));
        assertEquals(0, db.getCountFilmBookmarkById("8"));
        db.deleteFilmBookmark("7");
        assertEquals(0, db.getCountFilmBookmarkById("7"));
    }
}
