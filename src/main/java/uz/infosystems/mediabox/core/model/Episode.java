/*
 * Describes one episode: id, number, title, view count and its files per language. Every value is
 * kept as a string, numbers and views included. The files go through FilmFiles, whose getRu falls
 * back between languages.
 */
package uz.infosystems.mediabox.core.model;

public class Episode {

    private String id;
    private String episode_number;
    private String title;
    private String views;
    private FilmFiles files;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getViews() {
        return views;
    }

    public String getEpisode_number() {
        return episode_number;
    }

    public FilmFiles getFiles() {
        return files;
    }

}
