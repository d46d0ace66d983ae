/*
 * Gives serial card presenters typed hooks. The final Presenter methods create the ViewHolder from
 * onCreateView, cast each item to Serial and the held view to T, then pass both to the subclass.
 * The constructor stores the context that subclasses use to build views, since the parent argument
 * is not passed on.
 */
package uz.infosystems.mediabox.leanback.cards.presenters;

import android.content.Context;
import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.Presenter;
import android.view.ViewGroup;

import uz.infosystems.mediabox.core.model.Serial;

/**
 * Base for presenters whose rows hold Serial items. Subclasses build the card view and fill
 * it, and this class handles the ViewHolder wrapping and casts.
 */
public abstract class AbstractSerialsCardPresenter<T extends BaseCardView> extends Presenter {

    @SuppressWarnings("unused")
    private static final String TAG = "AbstractSerialsCardPresenter";

    private final Context mContext;

    public AbstractSerialsCardPresenter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Bind and unbind cast this same view to T, so onCreateView must return the card type the
        // subclass expects.
        T cardView = onCreateView();
        return new Presenter.ViewHolder(cardView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // An item that is not a Serial throws ClassCastException here.
        Serial card = (Serial) item;
        onBindViewHolder(card, (T) viewHolder.view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onUnbindViewHolder(ViewHolder viewHolder) {
        onUnbindViewHolder((T) viewHolder.view);
    }

    protected abstract T onCreateView();

    public abstract void onBindViewHolder(Serial card, T cardView);

    /**
     * Does nothing by default, so unbinding needs no subclass code.
     */
    public void onUnbindViewHolder(T cardView) {
    }

}
