/*
 * Shows a Film item as a focusable card holding its title and poster. onCreateView builds the card
 * from the film layout. onBindViewHolder copies the title into it and starts a Glide load of the
 * poster into the image view.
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

public class SideFilmView extends AbstractFilmsCardPresenter<BaseCardView> {

    public SideFilmView(Context context) {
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
        // Views are found again on every bind rather than cached in the holder.
        TextView primaryText = (TextView) cardView.findViewById(R.id.title);
        ImageView primartImage = (ImageView) cardView.findViewById(R.id.poster);

        primaryText.setText(card.getTitle());

        Glide.with(getContext())
                .load(card.getPoster())
                .into(primartImage);
    }
}
