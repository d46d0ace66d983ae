/*
 * Wraps a leanback ListRow, a header plus an item adapter, together with the UserCollections it
 * was built from.
 */
package uz.infosystems.mediabox.leanback.row;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import uz.infosystems.mediabox.core.response.UserCollections;

public class CardListUserCollections extends ListRow {

    private UserCollections mCardRow;

    /**
     * Handlers can read the collections back through getCardRow; setCardRow swaps the reference
     * without touching the adapter.
     */
    public CardListUserCollections(HeaderItem header, ObjectAdapter adapter, UserCollections cardRow) {
        super(header, adapter);
        setCardRow(cardRow);
    }

    public UserCollections getCardRow() {
        return mCardRow;
    }

    public void setCardRow(UserCollections cardRow) {
        mCardRow = cardRow;
    }
}
