/*
 * Holds a navigation card's id, title and a drawable name read from the localImageResource key.
 * Only the title has a setter, so it is the one value callers can change after loading.
 */
package uz.infosystems.mediabox.core.model;

import com.google.gson.annotations.SerializedName;

public class ProfileNavigationItem {
    private String title;
    private int id;
    @SerializedName("localImageResource")
    private String localresource;

    public String getTitle() {
        return title;
    }

    public String getLocalImageResourceName() {
        return localresource;
    }

    public int getId() {
        return id;
    }

    public void setTitle(String title) { this.title = title; }
}
