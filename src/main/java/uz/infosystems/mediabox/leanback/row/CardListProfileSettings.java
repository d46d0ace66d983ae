/*
 * Wraps a leanback ListRow, a header plus an item adapter, together with the ProfileNavigation
 * model it represents.
 */
package uz.infosystems.mediabox.leanback.row;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import uz.infosystems.mediabox.core.model.ProfileNavigation;

public class CardListProfileSettings extends ListRow {

    private ProfileNavigation mCardRow;

    /**
     * The model is stored next to the row so handlers can read it back through getCardRow without
     * searching the adapter.
     */
    public CardListProfileSettings(HeaderItem header, ObjectAdapter adapter, ProfileNavigation cardRow) {
        super(header, adapter);
        setCardRow(cardRow);
    }

    public ProfileNavigation getCardRow() {
        return mCardRow;
    }

    public void setCardRow(ProfileNavigation cardRow) {
        mCardRow = cardRow;
    }
}
