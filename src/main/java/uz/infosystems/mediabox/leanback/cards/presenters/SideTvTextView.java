/*
 * Shows a GenreTv item as a focusable text card, built from the same layout and bound through the
 * same primary text view as SideTextView.
 */
package uz.infosystems.mediabox.leanback.cards.presenters;

import android.content.Context;
import androidx.leanback.widget.BaseCardView;
import android.view.LayoutInflater;
import android.widget.TextView;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.model.GenreTv;

public class SideTvTextView extends AbstractTvGenreCardPresenter<BaseCardView> {


    public SideTvTextView(Context context) {
        super(context);
    }

    @Override
    protected BaseCardView onCreateView() {
        BaseCardView cardView = new BaseCardView(getContext(), null, R.style.TextCardStyle);
        cardView.setFocusable(true);
        cardView.addView(LayoutInflater.from(getContext()).inflate(R.layout.side_textview_tv, null));
        return cardView;
    }

    @Override
    public void onBindViewHolder(GenreTv card, BaseCardView cardView) {
        // No image is loaded, so binding is a single text update with no Glide request to cancel.
        TextView primaryText = (TextView) cardView.findViewById(R.id.primary);

        primaryText.setText(card.getTitle());

    }
}
