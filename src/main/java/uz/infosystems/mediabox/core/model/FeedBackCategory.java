/*
 * Holds a category id and title as strings, exposed through getters.
 */
package uz.infosystems.mediabox.core.model;

public class FeedBackCategory {

    private String id;
    private String title;

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
