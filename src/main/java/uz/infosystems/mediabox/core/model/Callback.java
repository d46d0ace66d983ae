/*
 * Holds an id and a title as strings, read back through getters.
 */
package uz.infosystems.mediabox.core.model;

public class Callback {

    private String id;
    private String title;

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
