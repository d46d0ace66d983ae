/*
 * Adapts Leanback's untyped Presenter contract to Tv items and a card view type T. The final
 * create, bind and unbind methods cast the item and the holder's view, then hand off to typed
 * hooks that subclasses supply. onCreateView builds one card per ViewHolder, onBindViewHolder(Tv,
 * T) fills it on every bind, and onUnbindViewHolder(T) is an optional hook that does nothing
 * unless overridden.
 */
package uz.infosystems.mediabox.leanback.cards.presenters;

import android.content.Context;
import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.Presenter;
import android.view.ViewGroup;

import uz.infosystems.mediabox.core.model.Tv;

/**
 * Base for presenters whose rows hold Tv items (channels). Subclasses build the card view and fill
 * it, and this class handles the ViewHolder wrapping and casts.
 */
public abstract class AbstractTvCardPresenter<T extends BaseCardView> extends Presenter {

    @SuppressWarnings("unused")
    private static final String TAG = "AbstractTvCardPresenter";

    /**
     * Context given at construction and exposed through getContext for subclasses that build
     * views; the parent passed to onCreateViewHolder is not used.
     */
    private final Context mContext;

    public AbstractTvCardPresenter(Context context) {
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
        // Throws ClassCastException if the row adapter holds anything but Tv. The cast to T holds
        // because onCreateViewHolder wrapped the view that onCreateView returned.
        Tv card = (Tv) item;
        onBindViewHolder(card, (T) viewHolder.view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onUnbindViewHolder(ViewHolder viewHolder) {
        onUnbindViewHolder((T) viewHolder.view);
    }

    protected abstract T onCreateView();

    public abstract void onBindViewHolder(Tv card, T cardView);

    public void onUnbindViewHolder(T cardView) {
    }

}
