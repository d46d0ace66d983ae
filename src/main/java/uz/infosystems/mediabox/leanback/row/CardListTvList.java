/*
 * Wraps a leanback ListRow, a header plus an item adapter, together with the TvResponse it was
 * built from.
 */
package uz.infosystems.mediabox.leanback.row;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import uz.infosystems.mediabox.core.response.TvResponse;

public class CardListTvList extends ListRow {

    private TvResponse mCardRow;

    /**
     * The setter replaces only the stored response; the header and adapter stay unchanged.
     */
    public CardListTvList(HeaderItem header, ObjectAdapter adapter, TvResponse cardRow) {
        super(header, adapter);
        setCardRow(cardRow);
    }

    public TvResponse getCardRow() {
        return mCardRow;
    }

    public void setCardRow(TvResponse cardRow) {
        mCardRow = cardRow;
    }
}
