/*
 * Describes one episode of a series: title, views, episode number and season number as strings,
 * plus its files per language. No getter exposes season_id or file_id. The files go through
 * FilmFiles, whose getRu falls back to another language when Russian is empty.
 */
package uz.infosystems.mediabox.core.model;

public class Seria {

    private String title;
    private String views;
    private String episode_number;
    private String season_number;
    private String season_id;
    private String file_id;
    private FilmFiles files;

    public String getTitle() {
        return title;
    }

    public String getViews() {
        return views;
    }

    public String getEpisode_number() {
        return episode_number;
    }

    public String getSeason_number() {
        return season_number;
    }

    public FilmFiles getFiles() {
        return files;
    }


}
