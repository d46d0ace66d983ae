/*
 * Maps the JSON "item" object to a FilmItemModel. getFilm returns it, or null if absent.
 */
package uz.infosystems.mediabox.core.response;

import com.google.gson.annotations.SerializedName;

import uz.infosystems.mediabox.core.model.FilmItemModel;

public class FilmResponse {
    @SerializedName("item")
    private FilmItemModel result;

    public FilmItemModel getFilm() {
        return result;
    }
}
