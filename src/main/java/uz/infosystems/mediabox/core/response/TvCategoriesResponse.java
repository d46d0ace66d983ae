/*
 * Maps the JSON "data" array to a list of GenreTv. getData returns that list, or null when the key
 * is missing.
 */
package uz.infosystems.mediabox.core.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import uz.infosystems.mediabox.core.model.GenreTv;

public class TvCategoriesResponse {

    @SerializedName("data")
    private List<GenreTv> data;

    public List<GenreTv> getData() {
        return data;
    }


}
