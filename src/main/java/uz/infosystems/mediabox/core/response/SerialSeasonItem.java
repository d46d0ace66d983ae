/*
 * Maps the JSON "item" object to one Seasons instance, which getFilm returns, or null if absent.
 */
package uz.infosystems.mediabox.core.response;

import com.google.gson.annotations.SerializedName;

import uz.infosystems.mediabox.core.model.Seasons;

public class SerialSeasonItem {
    @SerializedName("item")
    private Seasons result;

    public Seasons getFilm() {
        return result;
    }
}
