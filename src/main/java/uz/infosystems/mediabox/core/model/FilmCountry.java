/*
 * Holds a country id and name; getTitle returns the name field.
 */
package uz.infosystems.mediabox.core.model;

public class FilmCountry {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return name;
    }
}
