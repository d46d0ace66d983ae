package uz.infosystems.mediabox.leanback.detail;

import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

/**
 * Row presenter selector of the browse pages: every row (the CardList* rows are ListRows) is drawn
 * by one ListRowPresenter that casts shadows under its cards.
 */
public class ShadowRowPresenterSelector extends PresenterSelector {

    /**
     * ListRowPresenter draws card shadows by default, and one instance serves every row.
     */
    private final ListRowPresenter mShadowEnabledRowPresenter = new ListRowPresenter();

    @Override
    public Presenter getPresenter(Object item) {
        // The row is not looked at, so every row uses the same presenter.
        return mShadowEnabledRowPresenter;
    }
}
