package uz.infosystems.mediabox.core.model;

/**
 * The answer to creating a collection: the server's message.
 */
public class UserCollection {

    /**
     * Null when the server's answer carries no "message" key.
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
