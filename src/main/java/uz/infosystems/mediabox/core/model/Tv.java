/*
 * Gson fills these fields from one channel's JSON by the names in the annotations. Nothing sets
 * them afterwards, so each getter returns what the server sent, or null for a missing key.
 */
package uz.infosystems.mediabox.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A TV channel: its title, poster and stream link.
 */
public class Tv {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    /**
     * The JSON key "poster_320" is read into this field.
     */
    @SerializedName("poster_320")
    private String poster;

    @SerializedName("link")
    private String link;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }

    public String getLink() {
        return link;
    }
}
