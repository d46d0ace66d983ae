/*
 * Maps the JSON "data" array to a list of Genre. getResults returns that list, or null when the
 * key is missing.
 */
package uz.infosystems.mediabox.core.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import uz.infosystems.mediabox.core.model.Genre;

public class GenresResponse {

    @SerializedName("data")
    private List<Genre> results;

    public List<Genre> getResults() {
        return results;
    }

}
