/*
 * Maps the JSON key "episode" onto a FilmItemForEpisodeModel, which getFilm returns, so the
 * getter's name differs from the key it reads.
 */
package uz.infosystems.mediabox.core.response;

import com.google.gson.annotations.SerializedName;

import uz.infosystems.mediabox.core.model.FilmItemForEpisodeModel;

public class EpisodeResponse {
    @SerializedName("episode")
    private FilmItemForEpisodeModel result;

    public FilmItemForEpisodeModel getFilm() {
        return result;
    }
}
