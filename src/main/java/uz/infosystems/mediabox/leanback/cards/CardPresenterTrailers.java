package uz.infosystems.mediabox.leanback.cards;

import android.content.Context;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import uz.infosystems.mediabox.leanback.cards.presenters.SideFilmTrailerView;

/**
 * Presenter selector of the trailer row and grid: every Trailers item is drawn by SideFilmTrailerView.
 */
public class CardPresenterTrailers extends PresenterSelector {

    private final Presenter mTrailerPresenter;

    public CardPresenterTrailers(Context context) {
        mTrailerPresenter = new SideFilmTrailerView(context);
    }

    /**
     * The item is ignored. The trailer row and the grid both draw every item with this one
     * presenter.
     */
    @Override
    public Presenter getPresenter(Object item) {
        return mTrailerPresenter;
    }
}
