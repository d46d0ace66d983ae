package uz.infosystems.mediabox.core.model;

/**
 * A trailer from a film's "trailers" list: its title, screenshot and video link.
 */
public class Trailers {

    private String title;
    private String screenshot;
    /**
     * Gson fills these from keys of the same names. Absent keys stay null.
     */
    private String link;

    public String getTitle() {
        return title;
    }

    public String getScreenshot() {
        return screenshot;
    }

    public String getLink() {
        return link;
    }
}
