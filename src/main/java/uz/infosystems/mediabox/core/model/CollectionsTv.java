/*
 * Wraps the list found under the tv key as Tv objects, returned as held.
 */
package uz.infosystems.mediabox.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectionsTv {
    @SerializedName("tv")
    private List<Tv> tv;

    public List<Tv> getTv() {
        return tv;
    }
}
