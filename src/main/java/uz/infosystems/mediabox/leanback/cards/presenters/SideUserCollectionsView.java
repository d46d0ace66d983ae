/*
 * Renders a Collections item as a focusable card with a title, a poster and an item-count line. It
 * supplies the two hooks the abstract collections presenter requires: onCreateView inflates the
 * collection card, and the typed bind fills its three views.
 */
package uz.infosystems.mediabox.leanback.cards.presenters;

import android.content.Context;
import androidx.leanback.widget.BaseCardView;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.model.Collections;

public class SideUserCollectionsView extends AbstractUserCollectionsCardPresenter<BaseCardView> {

    public SideUserCollectionsView(Context context) {
        super(context);
    }

    @Override
    protected BaseCardView onCreateView() {
        BaseCardView cardView = new BaseCardView(getContext(), null, R.style.TextCardStyle);
        cardView.setFocusable(true);
        cardView.addView(LayoutInflater.from(getContext()).inflate(R.layout.tv_card_collection, null));
        return cardView;
    }

    @Override
    public void onBindViewHolder(Collections card, BaseCardView cardView) {
        TextView primaryText = (TextView) cardView.findViewById(R.id.title);
        ImageView primartImage = (ImageView) cardView.findViewById(R.id.poster);
        TextView primaryViews = (TextView) cardView.findViewById(R.id.year);

        primaryText.setText(card.getTitle());
        // The count goes into the view with id year. A count of 12 becomes 12 followed by a space
        // and the fixed Russian label.
        primaryViews.setText(card.getCount() + " фильмов");
        Glide.with(getContext())
                .load(card.getPoster())
                .into(primartImage);
    }
}
