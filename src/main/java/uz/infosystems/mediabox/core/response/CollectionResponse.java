/*
 * Wraps the single CollectionItem found under the JSON key "item". getCollection returns it, or
 * null when the key is absent.
 */
package uz.infosystems.mediabox.core.response;

import com.google.gson.annotations.SerializedName;

import uz.infosystems.mediabox.core.model.CollectionItem;

public class CollectionResponse {
    @SerializedName("item")
    private CollectionItem result;

    public CollectionItem getCollection() {
        return result;
    }
}
