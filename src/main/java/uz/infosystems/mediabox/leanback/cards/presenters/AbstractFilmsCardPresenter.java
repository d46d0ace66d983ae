/*
 * Lets film card presenters work with Film and T instead of Object and View. The final hooks
 * create the ViewHolder from onCreateView, cast each bound item to Film and the held view to T,
 * and forward both to the subclass's typed methods. The shared context set in the constructor is
 * the only state.
 */
package uz.infosystems.mediabox.leanback.cards.presenters;

import android.content.Context;
import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.Presenter;
import android.view.ViewGroup;

import uz.infosystems.mediabox.core.model.Film;

/**
 * Base for presenters whose rows hold Film items. Subclasses build the card view and fill
 * it, and this class handles the ViewHolder wrapping and casts.
 */
public abstract class AbstractFilmsCardPresenter<T extends BaseCardView> extends Presenter {

    @SuppressWarnings("unused")
    private static final String TAG = "AbstractFilmsCardPresenter";

    private final Context mContext;

    public AbstractFilmsCardPresenter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The view built here comes back on every bind and unbind, so casting it to T is safe only
        // for this class.
        T cardView = onCreateView();
        return new Presenter.ViewHolder(cardView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Non-Film items throw ClassCastException.
        Film card = (Film) item;
        onBindViewHolder(card, (T) viewHolder.view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onUnbindViewHolder(ViewHolder viewHolder) {
        onUnbindViewHolder((T) viewHolder.view);
    }

    protected abstract T onCreateView();

    public abstract void onBindViewHolder(Film card, T cardView);

    /**
     * Optional cleanup hook; nothing happens by default when a card leaves the screen.
     */
    public void onUnbindViewHolder(T cardView) {
    }

}
