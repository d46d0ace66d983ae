/*
 * Keeps two local SQLite tables: TV categories as id and title pairs, and film bookmarks as bare
 * film ids. SQLiteOpenHelper opens the file on the first getReadableDatabase or
 * getWritableDatabase call and runs onCreate or onUpgrade at that point. Every method here goes
 * through those calls, so the tables exist before any query runs. Neither table has a key or a
 * unique constraint.
 */
package uz.infosystems.mediabox.core.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local SQLite store: the TV categories and the ids of the films the user bookmarked.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Raising this number makes onUpgrade run on existing installs, which discards the stored
     * rows.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "mediabox";

    private static final String TABLE_TV_CATEGORIES = "tv_categories";
    private static final String TABLE_FILM_BOOKMARKS = "film_bookmarks";
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_FILM_ID = "film_id";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_TV_CATEGORIES + " (" + KEY_ID + " TEXT, " + KEY_TITLE + " TEXT)");
        // With no unique constraint, inserting the same film id twice stores two rows.
        db.execSQL("CREATE TABLE " + TABLE_FILM_BOOKMARKS + " (" + KEY_FILM_ID + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both tables are dropped before onCreate rebuilds them, so every category and bookmark is
        // lost on an upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TV_CATEGORIES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FILM_BOOKMARKS);
        onCreate(db);
    }

    public int getTvCategoriesCount() {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE_TV_CATEGORIES, null)) {
            // COUNT(*) always yields exactly one row, so moveToFirst succeeds even on an empty
            // table and the result is 0.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    public void insertTvCategories(String id, String title) {
        ContentValues values = new ContentValues();
        values.put(KEY_ID, id);
        values.put(KEY_TITLE, title);
        getWritableDatabase().insert(TABLE_TV_CATEGORIES, null, values);
    }

    /**
     * A result above 0 means the film is stored. A film inserted twice gives 2.
     */
    public int getCountFilmBookmarkById(String filmId) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE_FILM_BOOKMARKS
                + " WHERE " + KEY_FILM_ID + " = ?", new String[]{String.valueOf(filmId)})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    public void insertFilmBookmark(String filmId) {
        ContentValues values = new ContentValues();
        values.put(KEY_FILM_ID, filmId);
        getWritableDatabase().insert(TABLE_FILM_BOOKMARKS, null, values);
    }

    public void deleteFilmBookmark(String filmId) {
        // Removes every row with this id, so duplicates are cleared in one call.
        getWritableDatabase().delete(TABLE_FILM_BOOKMARKS, KEY_FILM_ID + " = ?", new String[]{String.valueOf(filmId)});
    }
}
