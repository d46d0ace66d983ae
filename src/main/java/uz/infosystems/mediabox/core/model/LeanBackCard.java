package uz.infosystems.mediabox.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * An image card of a film's "characters" and "recommended" lists; the image is what Glide loads.
 */
public class LeanBackCard {

    /**
     * The key differs from the field name, so Gson needs this mapping to fill it.
     */
    @SerializedName("localImageResource")
    private String mLocalImageResource;

    public String getLocalImageResourceName() {
        return mLocalImageResource;
    }
}
