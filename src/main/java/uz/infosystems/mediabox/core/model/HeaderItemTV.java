/*
 * Extends the Leanback HeaderItem with an icon resource id. ICON_NONE marks that no icon is set,
 * and the icon can be replaced after construction.
 */
package uz.infosystems.mediabox.core.model;

import androidx.leanback.widget.HeaderItem;

public class HeaderItemTV extends HeaderItem {
    private static final String TAG = HeaderItemTV.class.getSimpleName();
    public static final int ICON_NONE = -1;
    /**
     * Starts at ICON_NONE, so the name-only constructor leaves the header without an icon.
     */
    public int mIconResId = ICON_NONE;
    /**
     * The field initializer runs first, then this assignment replaces it with the given id.
     */
    public HeaderItemTV(long id, String name, int iconResId) {
        super(id, name);
        mIconResId = iconResId;
    }

    public HeaderItemTV(String name) {
        super(name);
    }

    /**
     * Delegates to the three-argument constructor with ICON_NONE, which gives the same result as
     * the initializer.
     */
    public HeaderItemTV(long id, String name) {
        this(id, name, ICON_NONE);
    }

    public int getIconResId() {
        return mIconResId;
    }

    public void setIconResId(int iconResId) {
        mIconResId = iconResId;
    }
}
