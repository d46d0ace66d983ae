/*
 * Describes one episode entry inside a season, holding every value as a string.
 */
package uz.infosystems.mediabox.core.model;

public class Episodes {

    private String episode_number;
    private String id;
    private String season_number;
    private String views;
    private String file_id;

    public String getEpisode_number() {
        return episode_number;
    }

    public String getSeason_number() {
        return season_number;
    }

    public String getViews() {
        return views;
    }

    public String getFile_id() {
        return file_id;
    }

    /**
     * Reads the id field; this class stores no separate season id.
     */
    public String getSeason_id() {
        return id;
    }

}
