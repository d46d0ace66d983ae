package uz.infosystems.mediabox.core.utils;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

/**
 * List row that keeps the card row it was built from, so handlers working with the row can reach
 * the source data directly.
 */
public class CardListRow extends ListRow {

    /**
     * Kept as a plain Object, so callers must cast it to whatever type they built the row from.
     */
    private Object mCardRow;

    public CardListRow(HeaderItem header, ObjectAdapter adapter, Object cardRow) {
        super(header, adapter);
        setCardRow(cardRow);
    }

    public Object getCardRow() {
        return mCardRow;
    }

    public void setCardRow(Object cardRow) {
        mCardRow = cardRow;
    }
}
