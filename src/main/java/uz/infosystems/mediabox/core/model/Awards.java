/*
 * Holds one award as read-only data: an int id and string poster, title, year, slogan,
 * description, slug and slugTitle. No setter or constructor takes these values, so they are filled
 * by reflection-based deserialization. The year is kept as a string, so compare it as text.
 */
package uz.infosystems.mediabox.core.model;

public class Awards {

    private int id;
    private String poster;
    private String title;
    private String year;
    private String slogan;
    private String description;
    private String slug;
    private String slugTitle;

    public String getPoster() {
        return poster;
    }

    public String getTitle() {
        return title;
    }

    public String getYear() {
        return year;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getDescription() {
        return description;
    }

    public String getSlug() {
        return slug;
    }

    public String getSlugTitle() {
        return slugTitle;
    }

    public int getId() {
        return id;
    }
}
