/*
 * Reads only the "message" string from a JSON reply through Gson, so any other keys are ignored.
 */
package uz.infosystems.mediabox.core.response;

import com.google.gson.annotations.SerializedName;

public class BookmarkFilmsResponse {

    @SerializedName("message")
    private String message;


    public String getMessage() {
        return message;
    }


}
