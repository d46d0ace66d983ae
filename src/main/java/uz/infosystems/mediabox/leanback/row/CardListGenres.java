/*
 * Wraps a leanback ListRow, a header plus an item adapter, together with the GenresResponse that
 * produced it.
 */
package uz.infosystems.mediabox.leanback.row;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import uz.infosystems.mediabox.core.response.GenresResponse;

public class CardListGenres extends ListRow {

    private GenresResponse mCardRow;

    /**
     * setCardRow only swaps the stored reference; the adapter's items are not rebuilt from the new
     * response.
     */
    public CardListGenres(HeaderItem header, ObjectAdapter adapter, GenresResponse cardRow) {
        super(header, adapter);
        setCardRow(cardRow);
    }

    public GenresResponse getCardRow() {
        return mCardRow;
    }

    public void setCardRow(GenresResponse cardRow) {
        mCardRow = cardRow;
    }
}
