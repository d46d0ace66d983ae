package uz.infosystems.mediabox.leanback.cards;

import android.content.Context;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import uz.infosystems.mediabox.leanback.cards.presenters.SideTextView;

/**
 * Presenter selector of the genre rows: every Genre item is drawn by SideTextView.
 */
public class CardPresenterGenres extends PresenterSelector {

    private final Presenter mGenrePresenter;

    public CardPresenterGenres(Context context) {
        mGenrePresenter = new SideTextView(context);
    }

    /**
     * The item is ignored, and the same SideTextView instance draws every entry of the genre row.
     */
    @Override
    public Presenter getPresenter(Object item) {
        return mGenrePresenter;
    }
}
