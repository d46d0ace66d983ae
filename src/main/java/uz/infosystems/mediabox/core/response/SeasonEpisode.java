/*
 * Maps the JSON "item" object to a SeasonEpisodeDetail, which getFilm returns, or null if absent.
 */
package uz.infosystems.mediabox.core.response;

import com.google.gson.annotations.SerializedName;

import uz.infosystems.mediabox.core.model.SeasonEpisodeDetail;

public class SeasonEpisode {
    @SerializedName("item")
    private SeasonEpisodeDetail result;

    public SeasonEpisodeDetail getFilm() {
        return result;
    }
}
