/*
 * Supplies one shared presenter for every item in the row, whatever the item is. That presenter
 * builds a focusable card around the tv_card_icon layout. On bind, it puts the item's title into
 * the R.id.title view and looks up a drawable by the name in the item's image field. Items must be
 * ProfileNavigationItem, or the cast on bind fails.
 */
package uz.infosystems.mediabox.leanback.cards;

import android.content.Context;
import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.model.ProfileNavigationItem;

/**
 * Presenter selector of the profile menu row: every ProfileNavigationItem is drawn as a card with
 * its title and the drawable its localImageResource names.
 */
public class CardPresenterIcon extends PresenterSelector {

    private final Presenter mIconPresenter;

    public CardPresenterIcon(Context context) {
        mIconPresenter = new IconCardPresenter(context);
    }

    @Override
    public Presenter getPresenter(Object item) {
        // The item is ignored, so the row must contain only profile menu entries.
        return mIconPresenter;
    }

    /**
     * Icon card of one profile menu entry.
     */
    private static class IconCardPresenter extends Presenter {

        private final Context mContext;

        IconCardPresenter(Context context) {
            mContext = context;
        }

        @Override
        public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            BaseCardView cardView = new BaseCardView(mContext, null, R.style.TextCardStyle);
            // Focusable, so the D-pad can select the card.
            cardView.setFocusable(true);
            // Inflated with no parent, so the layout_ parameters on the layout's root are not
            // applied.
            cardView.addView(LayoutInflater.from(mContext).inflate(R.layout.tv_card_icon, null));
            return new Presenter.ViewHolder(cardView);
        }

        @Override
        public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
            ProfileNavigationItem card = (ProfileNavigationItem) item;
            // Views are looked up again on every bind, because the holder keeps only the card
            // view.
            TextView primaryText = (TextView) viewHolder.view.findViewById(R.id.title);
            ImageView iconImage = (ImageView) viewHolder.view.findViewById(R.id.icon);

            primaryText.setText(card.getTitle());
            // getIdentifier returns 0 when no drawable with that name exists in this package.
            iconImage.setImageResource(mContext.getResources().getIdentifier(
                    card.getLocalImageResourceName(), "drawable", mContext.getPackageName()));
        }

        @Override
        public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        }
    }
}
