/*
 * Extends the Leanback ListRow with a row count stored next to the header and adapter it passes
 * up. The count starts at 1, and this class only stores it and reads it back, for whatever
 * presenter lays the row out.
 */
package uz.infosystems.mediabox.core.model;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

public class CustomListRowTV extends ListRow {
    private static final String TAG = CustomListRowTV.class.getSimpleName();
    /**
     * Defaults to one row when setNumRows is never called.
     */
    private int mNumRows = 1;

    public CustomListRowTV(long id, HeaderItem header, ObjectAdapter adapter) {
        super(id, header, adapter);
    }

    public CustomListRowTV(HeaderItem header, ObjectAdapter adapter) {
        super(header, adapter);
    }

    public CustomListRowTV(ObjectAdapter adapter) {
        super(adapter);
    }

    public void setNumRows(int numRows) {
        mNumRows = numRows;
    }

    public int getNumRows() {
        return mNumRows;
    }
}
