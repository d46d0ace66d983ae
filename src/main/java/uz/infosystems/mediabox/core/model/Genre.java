/*
 * Holds a genre id and title as strings, exposed through getters.
 */
package uz.infosystems.mediabox.core.model;

public class Genre {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
