/*
 * Bundles an episode with its neighbours, read from the JSON keys episode, nextEpisode and
 * prevEpisode into the fields episode, next and prev.
 */
package uz.infosystems.mediabox.core.model;

import com.google.gson.annotations.SerializedName;

public class SeasonEpisodeDetail {

    @SerializedName("episode")
    private Episode episode;
    @SerializedName("nextEpisode")
    private Episode next;
    @SerializedName("prevEpisode")
    private Episode prev;

    public Episode getPrev() {
        return prev;
    }

    public Episode getEpisode() {
        return episode;
    }

    public Episode getNext() {
        return next;
    }
}
