/*
 * Holds one search hit with id, titles, poster, file type and ratings as strings. Here is_serial
 * is an int, while Film reads a field of the same name as a boolean. Callers must therefore
 * compare it as a number, and the two types cannot share a check.
 */
package uz.infosystems.mediabox.core.model;

public class SearchListModel {

    private String id;
    private String title;
    private String poster_320;
    private String title_eng;
    private String file_type;
    private int is_serial;
    private String rating_imdb;
    private String rating_kinopoisk;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPoster_320() {
        return poster_320;
    }

    public String getTitle_eng() {
        return title_eng;
    }

    public String getFile_type() {
        return file_type;
    }

    public int getIs_serial() {
        return is_serial;
    }

    public String getRating_imdb() {
        return rating_imdb;
    }

    public String getRating_kinopoisk() {
        return rating_kinopoisk;
    }
}
