package uz.infosystems.mediabox.leanback.cards;

import android.content.Context;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import uz.infosystems.mediabox.leanback.cards.presenters.SideUserCollectionsView;

/**
 * Presenter selector of the user's collections row: every Collections item is drawn by SideUserCollectionsView.
 */
public class CardPresenterListUserCollections extends PresenterSelector {

    private final Presenter mCollectionPresenter;

    public CardPresenterListUserCollections(Context context) {
        mCollectionPresenter = new SideUserCollectionsView(context);
    }

    /**
     * The item is never checked, so every entry of the row goes to this presenter, whether it is a
     * collection or not.
     */
    @Override
    public Presenter getPresenter(Object item) {
        return mCollectionPresenter;
    }
}
