/*
 * Holds a single message string, exposed through a getter.
 */
package uz.infosystems.mediabox.core.model;

public class MessageModel {
    private String message;

    public String getMessage() {
        return message;
    }
}
