/*
 * Holds a status field and a message string that is read through getMessage.
 */
package uz.infosystems.mediabox.core.response;

public class UpdateProfile {
    private String status;
    private String message;

    public String getMessage() {
        return message;
    }
}
