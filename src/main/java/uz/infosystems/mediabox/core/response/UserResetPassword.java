/*
 * Holds one message string, read only through getMessage.
 */
package uz.infosystems.mediabox.core.response;

public class UserResetPassword {
    private String message;

    public String getMessage() {
        return message;
    }
}
