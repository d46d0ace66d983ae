/*
 * Maps the JSON "data" array to a list of FutureTVBroadcast entries. getPeredachaList returns that
 * same list, or null when the key is absent.
 */
package uz.infosystems.mediabox.core.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import uz.infosystems.mediabox.core.model.FutureTVBroadcast;

public class TvItemProgrammResponse {

    @SerializedName("data")
    private List<FutureTVBroadcast> peredachaList;

    public List<FutureTVBroadcast> getPeredachaList() {
        return peredachaList;
    }
}
