/*
 * Holds a genre id and name as strings; getTitle returns the name field.
 */
package uz.infosystems.mediabox.core.model;

public class GenreTv {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return name;
    }

}
