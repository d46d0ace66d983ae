package uz.infosystems.mediabox.leanback.cards.presenters;

import android.content.Context;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

/**
 * Presenter selector of the category grid: its LeanBackCard items are drawn by SideInfoCardSlider.
 */
public class CardPresenterSelector extends PresenterSelector {

    /**
     * One presenter instance is shared by every card in the grid.
     */
    private final Presenter mCardPresenter;

    public CardPresenterSelector(Context context) {
        mCardPresenter = new SideInfoCardSlider(context);
    }

    @Override
    public Presenter getPresenter(Object item) {
        // The item is not looked at, so every item type gets the same presenter.
        return mCardPresenter;
    }
}
