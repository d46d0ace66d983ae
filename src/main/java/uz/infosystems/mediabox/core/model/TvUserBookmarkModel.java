/*
 * Pairs a user id string with a Tv, each readable only through a getter.
 */
package uz.infosystems.mediabox.core.model;

public class TvUserBookmarkModel {
    private String user_id;
    private Tv tv;

    public String getUser_id() {
        return user_id;
    }


    public Tv getTv() {
        return tv;
    }

}
