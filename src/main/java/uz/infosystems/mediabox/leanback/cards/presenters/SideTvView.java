/*
 * Shows a Tv item as a focusable card with its title and poster image. onCreateView inflates the
 * tv card layout into a styled BaseCardView. onBindViewHolder sets the title and loads the poster
 * through Glide into the poster view.
 */
package uz.infosystems.mediabox.leanback.cards.presenters;

import android.content.Context;
import androidx.leanback.widget.BaseCardView;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.model.Tv;

public class SideTvView extends AbstractTvCardPresenter<BaseCardView> {

    public SideTvView(Context context) {
        super(context);
    }

    @Override
    protected BaseCardView onCreateView() {
        BaseCardView cardView = new BaseCardView(getContext(), null, R.style.TextCardStyle);
        cardView.setFocusable(true);
        cardView.addView(LayoutInflater.from(getContext()).inflate(R.layout.tv_card_tv, null));
        return cardView;
    }

    @Override
    public void onBindViewHolder(Tv card, BaseCardView cardView) {
        TextView primaryText = (TextView) cardView.findViewById(R.id.title);
        ImageView primartImage = (ImageView) cardView.findViewById(R.id.poster);

        primaryText.setText(card.getTitle());
        // The poster loads off the main thread and is set on the view when ready, so binding
        // returns before the image appears.
        Glide.with(getContext())
                .load(card.getPoster())
                .into(primartImage);
    }
}
