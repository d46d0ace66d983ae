package uz.infosystems.mediabox.leanback.cards;

import android.content.Context;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import uz.infosystems.mediabox.leanback.cards.presenters.SideFilmView;

/**
 * Presenter selector of the film rows: every Film item is drawn by SideFilmView.
 */
public class CardPresenterFilms extends PresenterSelector {

    private final Presenter mFilmPresenter;

    public CardPresenterFilms(Context context) {
        mFilmPresenter = new SideFilmView(context);
    }

    /**
     * The item is never looked at. Every card in a film row is drawn by the single SideFilmView
     * made above.
     */
    @Override
    public Presenter getPresenter(Object item) {
        return mFilmPresenter;
    }
}
