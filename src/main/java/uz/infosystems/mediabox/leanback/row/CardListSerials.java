/*
 * Wraps a leanback ListRow, a header plus an item adapter, together with the SerialsResponse it
 * was built from.
 */
package uz.infosystems.mediabox.leanback.row;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import uz.infosystems.mediabox.core.response.SerialsResponse;

public class CardListSerials extends ListRow {

    private SerialsResponse mCardRow;

    /**
     * Changing the stored response through setCardRow leaves the header and adapter exactly as
     * they were given here.
     */
    public CardListSerials(HeaderItem header, ObjectAdapter adapter, SerialsResponse cardRow) {
        super(header, adapter);
        setCardRow(cardRow);
    }

    public SerialsResponse getCardRow() {
        return mCardRow;
    }

    public void setCardRow(SerialsResponse cardRow) {
        mCardRow = cardRow;
    }
}
