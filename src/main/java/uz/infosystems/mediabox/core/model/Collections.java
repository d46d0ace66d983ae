/*
 * Describes one collection. Gson maps the JSON keys id, title and poster_320 onto its fields,
 * while type and count are matched by field name. Type is an int but count stays a string, so
 * callers must parse the count themselves before doing arithmetic on it.
 */
package uz.infosystems.mediabox.core.model;

import com.google.gson.annotations.SerializedName;

public class Collections {

    @SerializedName("id")
    private String id;

    private int type;

    private String count;

    @SerializedName("poster_320")
    private String poster;

    @SerializedName("title")
    private String title;

    public int getType() {
        return type;
    }

    public String getCount() {
        return count;
    }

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
