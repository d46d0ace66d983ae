/*
 * Maps the JSON "data" array to a list of NewsData. getResults hands back that same list object,
 * or null when the key is missing.
 */
package uz.infosystems.mediabox.core.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import uz.infosystems.mediabox.core.model.NewsData;

public class NewsResponse {
    @SerializedName("data")
   private List<NewsData>  results ;

        public List<NewsData> getResults() {
        return results;
    }
}
