/*
 * Holds one person result from a search: an id, names in Russian and English, and a poster. No
 * getter falls back between name_ru and name_en, so callers must pick the language themselves.
 */
package uz.infosystems.mediabox.core.model;

public class SearchPersonListModel {

    private String id;
    private String name_ru;
    private String name_en;
    private String poster;

    public String getId() {
        return id;
    }

    // Always returns a fixed poster; the poster field is not used.
    public String getPoster() {
        return "http://files2.poster-cdn.example/posters/843791ba3d77604d09e5e04bc525510f1527248057/843791ba3d77604d09e5e04bc525510f1527248057160.jpg";
    }

    public String getName_ru() {
        return name_ru;
    }

    public String getName_en() {
        return name_en;
    }
}
