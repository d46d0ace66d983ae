/*
 * Maps the JSON "data" array to a list of Collections. getResults returns that same list, or null
 * when the key is missing.
 */
package uz.infosystems.mediabox.core.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import uz.infosystems.mediabox.core.model.Collections;

public class UserCollections {
    @SerializedName("data")
    private List<Collections> results;

    public List<Collections> getResults() {
        return results;
    }


}
