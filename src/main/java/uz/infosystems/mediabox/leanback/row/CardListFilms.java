/*
 * Wraps a leanback ListRow, a header plus an adapter of items, together with the FilmsResponse it
 * was built from.
 */
package uz.infosystems.mediabox.leanback.row;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import uz.infosystems.mediabox.core.response.FilmsResponse;

public class CardListFilms extends ListRow {

    private FilmsResponse mCardRow;

    /**
     * The response is kept only as a reference, so code handling a clicked or selected row can
     * read it back through getCardRow.
     */
    public CardListFilms(HeaderItem header, ObjectAdapter adapter, FilmsResponse cardRow) {
        super(header, adapter);
        setCardRow(cardRow);
    }

    public FilmsResponse getCardRow() {
        return mCardRow;
    }

    public void setCardRow(FilmsResponse cardRow) {
        mCardRow = cardRow;
    }
}
