/*
 * Shows a Serial item as a focusable card with title and poster, built from the film card layout.
 * Each bind looks up the title and poster views, sets the title and starts a Glide load of the
 * poster.
 */
package uz.infosystems.mediabox.leanback.cards.presenters;

import android.content.Context;
import androidx.leanback.widget.BaseCardView;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.model.Serial;

public class SideSerialView extends AbstractSerialsCardPresenter<BaseCardView> {

    public SideSerialView(Context context) {
        super(context);
    }

    @Override
    protected BaseCardView onCreateView() {
        BaseCardView cardView = new BaseCardView(getContext(), null, R.style.TextCardStyle);
        cardView.setFocusable(true);
        // This reuses card_film, so the title and poster ids must exist in that layout. If an id
        // is missing, findViewById returns null and the bind throws.
        cardView.addView(LayoutInflater.from(getContext()).inflate(R.layout.card_film, null));
        return cardView;
    }

    @Override
    public void onBindViewHolder(Serial card, BaseCardView cardView) {
        TextView primaryText = (TextView) cardView.findViewById(R.id.title);
        ImageView primartImage = (ImageView) cardView.findViewById(R.id.poster);

        primaryText.setText(card.getTitle());
        Glide.with(getContext())
                .load(card.getPoster())
                .into(primartImage);
    }
}
