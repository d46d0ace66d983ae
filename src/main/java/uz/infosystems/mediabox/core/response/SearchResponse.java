/*
 * Splits a search reply into two lists: films under the JSON key "film" and persons under
 * "person". Either list is null when its key is absent.
 */
package uz.infosystems.mediabox.core.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import uz.infosystems.mediabox.core.model.SearchListModel;
import uz.infosystems.mediabox.core.model.SearchPersonListModel;

public class SearchResponse {
    @SerializedName("film")
    private List<SearchListModel> film;
    /**
     * Declared public, unlike film, so callers can read it directly as well as through its getter.
     */
    @SerializedName("person")
    public List<SearchPersonListModel> personListModelList;

    public List<SearchListModel> getFilm() {
        return film;
    }


    public List<SearchPersonListModel> getPersonListModelList() {
        return personListModelList;
    }
}
