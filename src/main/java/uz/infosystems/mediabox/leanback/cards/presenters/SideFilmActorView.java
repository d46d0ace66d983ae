/*
 * Presents a Trailers item as a focusable card showing its title and a screenshot image.
 * onCreateView inflates the trailer card layout once per holder. onBindViewHolder refills that
 * layout's title and poster views each time the card is bound.
 */
package uz.infosystems.mediabox.leanback.cards.presenters;

import android.content.Context;
import androidx.leanback.widget.BaseCardView;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.model.Trailers;

public class SideFilmActorView extends AbstractFilmsTrailerPresenter<BaseCardView> {

    public SideFilmActorView(Context context) {
        super(context);
    }

    @Override
    protected BaseCardView onCreateView() {
        BaseCardView cardView = new BaseCardView(getContext(), null, R.style.TextCardStyle);
        cardView.setFocusable(true);
        // The layout is inflated without a parent, so the root's own layout attributes are dropped
        // and addView gives it default parameters.
        cardView.addView(LayoutInflater.from(getContext()).inflate(R.layout.card_film_trailer, null));
        return cardView;
    }

    @Override
    public void onBindViewHolder(Trailers card, BaseCardView cardView) {
        TextView primaryText = (TextView) cardView.findViewById(R.id.title);
        ImageView primartImage = (ImageView) cardView.findViewById(R.id.poster);

        primaryText.setText(card.getTitle());
        Glide.with(getContext())
                .load(card.getScreenshot())
                .into(primartImage);
    }
}
