/*
 * Wraps a search response: totalCount as given in the JSON plus the allModels list of
 * SearchListModel hits. The count is not derived from the list, so the two can differ.
 */
package uz.infosystems.mediabox.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchModel {

    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("allModels")
    private List<SearchListModel> allModels;

    public int getTotalCount() {
        return totalCount;
    }

    public List<SearchListModel> getAllModels() {
        return allModels;
    }
}
