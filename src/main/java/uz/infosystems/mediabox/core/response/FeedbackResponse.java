/*
 * Keeps the JSON "data" value as one string, which getResults returns.
 */
package uz.infosystems.mediabox.core.response;

import com.google.gson.annotations.SerializedName;

public class FeedbackResponse {

    @SerializedName("data")
    private String results;

    public String getResults() {
        return results;
    }


}
