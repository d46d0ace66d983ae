/*
 * Reads the JSON "token" string, which getToken returns, or null if absent.
 */
package uz.infosystems.mediabox.core.response;

import com.google.gson.annotations.SerializedName;

public class UserRegResponse {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }

}
