package uz.infosystems.mediabox.leanback.cards;

import android.content.Context;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import uz.infosystems.mediabox.leanback.cards.presenters.SideSerialView;

/**
 * Presenter selector of the serial rows: every Serial item is drawn by SideSerialView.
 */
public class CardPresenterSerials extends PresenterSelector {

    private final Presenter mSerialPresenter;

    public CardPresenterSerials(Context context) {
        mSerialPresenter = new SideSerialView(context);
    }

    /**
     * The item is not inspected, so every item in a serial row goes to the single SideSerialView
     * made above.
     */
    @Override
    public Presenter getPresenter(Object item) {
        return mSerialPresenter;
    }
}
