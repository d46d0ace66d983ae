/*
 * Maps the JSON "data" array to a list of Tv, which getTv returns, or null if absent.
 */
package uz.infosystems.mediabox.core.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import uz.infosystems.mediabox.core.model.Tv;

public class TvResponseRecommended {

    @SerializedName("data")
    private List<Tv> tv;

    public List<Tv> getTv() {
        return tv;
    }
}
