/*
 * Holds a keyword id and title as strings, exposed through getters.
 */
package uz.infosystems.mediabox.core.model;

public class Keywords {

    private String id;
    private String title;

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
