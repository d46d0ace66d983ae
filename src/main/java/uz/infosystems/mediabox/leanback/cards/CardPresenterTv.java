package uz.infosystems.mediabox.leanback.cards;

import android.content.Context;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import uz.infosystems.mediabox.leanback.cards.presenters.SideTvView;

/**
 * Presenter selector of the favourite channels row: every Tv item is drawn by SideTvView.
 */
public class CardPresenterTv extends PresenterSelector {

    private final Presenter mTvPresenter;

    public CardPresenterTv(Context context) {
        mTvPresenter = new SideTvView(context);
    }

    /**
     * The item is not inspected. This selector builds its own SideTvView, separate from
     * CardPresenterTvList's.
     */
    @Override
    public Presenter getPresenter(Object item) {
        return mTvPresenter;
    }
}
