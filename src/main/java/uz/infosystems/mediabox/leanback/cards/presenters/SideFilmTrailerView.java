/*
 * Shows a Trailers item as a focusable card with its title over a screenshot. A card and its
 * inflated trailer layout are built once per view holder. Each bind looks up the title and poster
 * views and overwrites them, so nothing from an earlier item survives.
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

public class SideFilmTrailerView extends AbstractFilmsTrailerPresenter<BaseCardView> {

    public SideFilmTrailerView(Context context) {
        super(context);
    }

    @Override
    protected BaseCardView onCreateView() {
        BaseCardView cardView = new BaseCardView(getContext(), null, R.style.TextCardStyle);
        // Without focusability the D-pad cannot move onto the card in a Leanback row.
        cardView.setFocusable(true);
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
