/*
 * Maps the JSON "item" object to a TvItem, which getChannel returns, or null if absent.
 */
package uz.infosystems.mediabox.core.response;

import com.google.gson.annotations.SerializedName;

import uz.infosystems.mediabox.core.model.TvItem;

public class TvItemResponse {

    @SerializedName("item")
    private TvItem channel;

    public TvItem getChannel() {
        return channel;
    }
}
