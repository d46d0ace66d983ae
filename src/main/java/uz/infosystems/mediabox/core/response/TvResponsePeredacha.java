/*
 * Maps the JSON "currentChannel" object to a TvItem, which getTv returns, or null if absent.
 */
package uz.infosystems.mediabox.core.response;

import com.google.gson.annotations.SerializedName;

import uz.infosystems.mediabox.core.model.TvItem;

public class TvResponsePeredacha {
    @SerializedName("currentChannel")
    private TvItem tv;

    public TvItem getTv() {
        return tv;
    }
}
