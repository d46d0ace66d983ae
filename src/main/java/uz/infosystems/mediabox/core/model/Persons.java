/*
 * Describes a person with a title and int id. Slug and slugTitle are lists of strings rather than
 * single values, so callers must index into them.
 */
package uz.infosystems.mediabox.core.model;

import java.util.List;

public class Persons {

    private String title;
    private List<String> slug;
    private List<String> slugTitle;
    private int id;

    public String getTitle() {
        return title;
    }

    public List<String> getSlug() {
        return slug;
    }

    public List<String> getSlugTitle() {
        return slugTitle;
    }

    public int getId() {
        return id;
    }



}
