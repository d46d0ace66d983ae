/*
 * Describes a season by id and number, both strings, together with its list of Episodes entries.
 */
package uz.infosystems.mediabox.core.model;

import java.util.List;

public class Seasons {

    private String id;
    private String season_number;
    private List<Episodes> episodes;

    public String getId() {
        return id;
    }

    public String getSeason_number() {
        return season_number;
    }

    public List<Episodes> getEpisodes() {
        return episodes;
    }

}
