/*
 * Describes a film for list display. Gson maps the keys id, title, country, release_time and
 * poster_320 onto its fields, and reads is_serial by field name as a boolean. The release_time
 * value lands in year as a string, and country arrives as a list of FilmCountry entries.
 */
package uz.infosystems.mediabox.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Film {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("country")
    private List<FilmCountry> country;

    @SerializedName("release_time")
    private String year;

    @SerializedName("poster_320")
    private String poster;

    private boolean is_serial;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<FilmCountry> getCountry() {
        return country;
    }

    public String getYear() {
        return year;
    }

    public String getPoster() {
        return poster;
    }

    public boolean getIs_serial() {
        return is_serial;
    }
}
