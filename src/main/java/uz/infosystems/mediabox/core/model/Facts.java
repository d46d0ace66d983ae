/*
 * Holds one fact, stored in title and returned by getFilmFact.
 */
package uz.infosystems.mediabox.core.model;

public class Facts {
    private String title;

    public String getFilmFact() {
        return title;
    }
}
