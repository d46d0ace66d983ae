/*
 * Renders a Film item as a focusable card with title and poster, using the same card_film layout
 * and binding steps as SideFilmView. Creation inflates the layout into a styled BaseCardView once,
 * and each bind replaces the title text and loads the poster through Glide.
 */
package uz.infosystems.mediabox.leanback.cards.presenters;

import android.content.Context;
import androidx.leanback.widget.BaseCardView;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.model.Film;

public class SideGenreFilmView extends AbstractFilmsCardPresenter<BaseCardView> {

    public SideGenreFilmView(Context context) {
        super(context);
    }

    @Override
    protected BaseCardView onCreateView() {
        BaseCardView cardView = new BaseCardView(getContext(), null, R.style.TextCardStyle);
        cardView.setFocusable(true);
        cardView.addView(LayoutInflater.from(getContext()).inflate(R.layout.card_film, null));
        return cardView;
    }

    @Override
    public void onBindViewHolder(Film card, BaseCardView cardView) {
        TextView primaryText = (TextView) cardView.findViewById(R.id.title);
        ImageView primartImage = (ImageView) cardView.findViewById(R.id.poster);

        primaryText.setText(card.getTitle());

        // Through Glide.with, the poster request follows the lifecycle of the context.
        Glide.with(getContext())
                .load(card.getPoster())
                .into(primartImage);
    }
}
