/*
 * Maps the JSON "data" array to a list of Tv. getResults returns that list, or null when the key
 * is missing.
 */
package uz.infosystems.mediabox.core.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import uz.infosystems.mediabox.core.model.Tv;

public class TvResponse {

    @SerializedName("data")
    private List<Tv> results;

    public List<Tv> getResults() {
        return results;
    }

}
