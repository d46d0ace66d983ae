package uz.infosystems.mediabox.leanback.cards;

import android.content.Context;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import uz.infosystems.mediabox.leanback.cards.presenters.SideTvView;

/**
 * Presenter selector of the online TV page's channel rows: every Tv item is drawn by SideTvView.
 */
public class CardPresenterTvList extends PresenterSelector {

    private final Presenter mTvPresenter;

    public CardPresenterTvList(Context context) {
        mTvPresenter = new SideTvView(context);
    }

    /**
     * The item is never looked at. Every channel of every row on the page shares this one
     * presenter.
     */
    @Override
    public Presenter getPresenter(Object item) {
        return mTvPresenter;
    }
}
