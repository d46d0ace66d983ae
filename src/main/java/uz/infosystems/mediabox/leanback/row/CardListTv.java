/*
 * Wraps a leanback ListRow, a header plus an item adapter, together with the TvFavoriteResponse it
 * was built from.
 */
package uz.infosystems.mediabox.leanback.row;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import uz.infosystems.mediabox.core.response.TvFavoriteResponse;

public class CardListTv extends ListRow {

    private TvFavoriteResponse mCardRow;

    /**
     * getCardRow returns whatever was last passed in, including null if the caller supplied none.
     */
    public CardListTv(HeaderItem header, ObjectAdapter adapter, TvFavoriteResponse cardRow) {
        super(header, adapter);
        setCardRow(cardRow);
    }

    public TvFavoriteResponse getCardRow() {
        return mCardRow;
    }

    public void setCardRow(TvFavoriteResponse cardRow) {
        mCardRow = cardRow;
    }
}
