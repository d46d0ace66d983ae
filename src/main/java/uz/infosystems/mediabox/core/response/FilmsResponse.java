/*
 * Maps the JSON "data" array to a list of Film. getResults returns that list, or null when the key
 * is missing.
 */
package uz.infosystems.mediabox.core.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import uz.infosystems.mediabox.core.model.Film;

public class FilmsResponse {
    @SerializedName("data")
    private List<Film> results;

    public List<Film> getResults() {
        return results;
    }

}
