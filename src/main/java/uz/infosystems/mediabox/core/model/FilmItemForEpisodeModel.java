/*
 * Reads a single value from the JSON filename key, exposed through a getter.
 */
package uz.infosystems.mediabox.core.model;

import com.google.gson.annotations.SerializedName;

public class FilmItemForEpisodeModel {

    @SerializedName("filename")
    private String filename;

    public String getFilename() {
        return filename;
    }
}
