package uz.infosystems.mediabox.core.model;

/**
 * A film frame (screenshot) from a film's "screenshots" list: its image link.
 */
public class FilmCadres {

    /**
     * Gson fills this from the "link" key. It stays null when the key is absent.
     */
    private String link;

    public String getLink() {
        return link;
    }
}
