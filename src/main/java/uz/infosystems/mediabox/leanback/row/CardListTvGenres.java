/*
 * Wraps a leanback ListRow, a header plus an item adapter, together with the TvCategoriesResponse
 * that produced it.
 */
package uz.infosystems.mediabox.leanback.row;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import uz.infosystems.mediabox.core.response.TvCategoriesResponse;

public class CardListTvGenres extends ListRow {

    private TvCategoriesResponse mCardRow;

    /**
     * The response is only stored, not read, so the row's contents come entirely from the adapter
     * given here.
     */
    public CardListTvGenres(HeaderItem header, ObjectAdapter adapter, TvCategoriesResponse cardRow) {
        super(header, adapter);
        setCardRow(cardRow);
    }

    public TvCategoriesResponse getCardRow() {
        return mCardRow;
    }

    public void setCardRow(TvCategoriesResponse cardRow) {
        mCardRow = cardRow;
    }
}
