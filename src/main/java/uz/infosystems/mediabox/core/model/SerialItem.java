/*
 * Holds one serial's details, such as age, countries, text fields, keywords and seasons, in
 * private fields that are read only through getters. Nothing in the class sets them. Every getter
 * returns its stored field as is, null included, except the two rating getters.
 */
package uz.infosystems.mediabox.core.model;

import java.util.List;

public class SerialItem {

    private String age;
    private List<FilmCountry> country ;
    private String id,title,poster_320,slogan,release_tv,budget,
            rating_kinopoisk,rating_imdb,description;
    private List<Genre> keywords ;
    private List<Seasons> seasons ;

    public String getId() {
        return id;
    }
    public String getTitle() {
        return title;
    }

    public List<FilmCountry> getCountry() {
        return country;
    }

    public String getPoster_320() {
        return poster_320;
    }

    public String getAge() {
        return age;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getRelease_tv() {
        return release_tv;
    }

    public String getBudget() {
        return budget;
    }

    /**
     * Returns a single space when the Kinopoisk rating is missing, so callers always get a
     * non-null string: a null rating yields " ".
     */
    public String getRating_kinopoisk() {
        if (rating_kinopoisk == null) {
            return  " ";
        } else
            return rating_kinopoisk;
    }


    /**
     * Same null handling as the Kinopoisk rating: a missing IMDb rating comes back as " ".
     */
    public String getRating_imdb() {
        if (rating_imdb == null) {
            return  " ";
        } else
            return rating_imdb;
    }

    public String getDescription() {
        return description;
    }

    public List<Genre> getKeywords() {
        return keywords;
    }

    public List<Seasons> getSeasons() {
        return seasons;
    }

}
