package uz.infosystems.mediabox.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Summary card for a serial in lists, in the same JSON shape as Film.
 */
public class Serial {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    /**
     * The JSON key is "poster_320". getPoster returns it unchanged, with no size chosen here.
     */
    @SerializedName("poster_320")
    private String poster;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }
}
