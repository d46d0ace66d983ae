/*
 * Groups a titled list of ProfileNavigationItem cards and returns the stored list as held.
 */
package uz.infosystems.mediabox.core.model;

import java.util.List;

public class ProfileNavigation {
    private String title;
    private List<ProfileNavigationItem> cards;

    public String getTitle() {
        return title;
    }

    public List<ProfileNavigationItem> getCards() {
        return cards;
    }


}
