package uz.infosystems.mediabox.leanback.cards;

import android.content.Context;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import uz.infosystems.mediabox.leanback.cards.presenters.SideGenreFilmView;

/**
 * Presenter selector of the genre and cartoon grids: every Film item is drawn by SideGenreFilmView.
 */
public class CardPresenterGenreFilms extends PresenterSelector {

    private final Presenter mFilmPresenter;

    public CardPresenterGenreFilms(Context context) {
        mFilmPresenter = new SideGenreFilmView(context);
    }

    /**
     * The item is not checked, so genre and cartoon grids must hold only items SideGenreFilmView
     * can draw.
     */
    @Override
    public Presenter getPresenter(Object item) {
        return mFilmPresenter;
    }
}
