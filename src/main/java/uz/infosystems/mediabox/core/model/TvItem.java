package uz.infosystems.mediabox.core.model;

/**
 * One channel as the v2/tv/{id} item: its id, title, poster and stream link.
 */
public class TvItem {

    private String id;
    private String title;
    private String poster_320;
    private String link;
}
