/*
 * Presents a FilmCadres item as a focusable image-only card. onCreateView inflates the frame
 * layout, and each bind loads the item's link into the poster view through Glide.
 */
package uz.infosystems.mediabox.leanback.cards.presenters;

import android.content.Context;
import androidx.leanback.widget.BaseCardView;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.model.FilmCadres;

public class SideFilmCadrsView extends AbstractFilmsCadrsPresenter<BaseCardView> {

    public SideFilmCadrsView(Context context) {
        super(context);
    }

    @Override
    protected BaseCardView onCreateView() {
        BaseCardView cardView = new BaseCardView(getContext(), null, R.style.TextCardStyle);
        cardView.setFocusable(true);
        cardView.addView(LayoutInflater.from(getContext()).inflate(R.layout.card_film_cadrs, null));
        return cardView;
    }

    @Override
    public void onBindViewHolder(FilmCadres card, BaseCardView cardView) {
        ImageView primartImage = (ImageView) cardView.findViewById(R.id.poster);

        // Glide ties the request to the context, and on a recycled card it replaces the request
        // still pending on the same view.
        Glide.with(getContext())
                .load(card.getLink())
                .into(primartImage);
    }
}
