package uz.infosystems.mediabox.leanback.cards;

import android.content.Context;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import uz.infosystems.mediabox.leanback.cards.presenters.SideFilmCadrsView;

/**
 * Presenter selector of the film frames row: every FilmCadres item is drawn by SideFilmCadrsView.
 */
public class CardPresenterCadrs extends PresenterSelector {

    private final Presenter mCadrPresenter;

    public CardPresenterCadrs(Context context) {
        mCadrPresenter = new SideFilmCadrsView(context);
    }

    /**
     * The item is not inspected, so every item in the row goes to this one shared presenter,
     * whatever its type.
     */
    @Override
    public Presenter getPresenter(Object item) {
        return mCadrPresenter;
    }
}
