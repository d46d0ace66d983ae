package uz.infosystems.mediabox.core.model;

/**
 * A news post: title, text and date as the server sends them.
 */
public class NewsData {

    private String title;
    private String text;
    /**
     * Kept as the server's text. Nothing here parses or formats it.
     */
    private String date;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getDate() {
        return date;
    }
}
