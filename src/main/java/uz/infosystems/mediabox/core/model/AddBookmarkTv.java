/*
 * Pairs a Tv object with a message string, both exposed through read-only getters.
 */
package uz.infosystems.mediabox.core.model;

public class AddBookmarkTv {
    private Tv tv;
    private String message;

    public Tv getTv() {
        return tv;
    }

    public String getMessage() {
        return message;
    }


}
