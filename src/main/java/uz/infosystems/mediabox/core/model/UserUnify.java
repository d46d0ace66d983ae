/*
 * Carries an exist value and a message, both as strings, read-only.
 */
package uz.infosystems.mediabox.core.model;

public class UserUnify {

    private String exist;
    private String message;

    public String getExist() {
        return exist;
    }

    public String getMessage() {
        return message;
    }
}
