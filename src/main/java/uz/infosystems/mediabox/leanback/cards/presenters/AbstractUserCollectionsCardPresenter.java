/*
 * Turns Leanback's untyped Presenter callbacks into typed hooks for cards that show Collections
 * items. The final overrides build the card through onCreateView. On bind they cast the item and
 * the holder's view before passing both to the subclass, so subclasses only create and fill their
 * card.
 */
package uz.infosystems.mediabox.leanback.cards.presenters;

import android.content.Context;
import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.Presenter;
import android.view.ViewGroup;

import uz.infosystems.mediabox.core.model.Collections;

public abstract class AbstractUserCollectionsCardPresenter<T extends BaseCardView> extends Presenter {

    @SuppressWarnings("unused")
    private static final String TAG = "AbstractCardPresenter";

    private final Context mContext;

    public AbstractUserCollectionsCardPresenter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        T cardView = onCreateView();
        return new Presenter.ViewHolder(cardView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Any item that is not a Collections throws ClassCastException here.
        Collections card = (Collections) item;
        onBindViewHolder(card, (T) viewHolder.view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onUnbindViewHolder(ViewHolder viewHolder) {
        onUnbindViewHolder((T) viewHolder.view);
    }

    protected abstract T onCreateView();

    public abstract void onBindViewHolder(Collections card, T cardView);

    /**
     * No-op unless a subclass overrides it.
     */
    public void onUnbindViewHolder(T cardView) {
    }

}
