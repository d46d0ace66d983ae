/*
 * Maps the JSON "data" array to a list of Serial. getResults returns that list, or null when the
 * key is missing.
 */
package uz.infosystems.mediabox.core.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import uz.infosystems.mediabox.core.model.Serial;

public class SerialsResponse {

    @SerializedName("data")
    private List<Serial> results;


    public List<Serial> getResults() {
        return results;
    }

}
