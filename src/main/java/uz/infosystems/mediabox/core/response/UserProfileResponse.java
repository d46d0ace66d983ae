/*
 * Maps the JSON "item" object to a UserProfile, which getItem returns as is.
 */
package uz.infosystems.mediabox.core.response;

import com.google.gson.annotations.SerializedName;

public class UserProfileResponse {

    @SerializedName("item")
    private UserProfile item;

    public UserProfile getItem() {
        return item;
    }
}
