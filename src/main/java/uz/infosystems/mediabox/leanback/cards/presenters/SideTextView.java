/*
 * Presents a Genre item as a focusable text-only card. onCreateView inflates the side text layout,
 * and each bind writes the genre's title into its primary text view.
 */
package uz.infosystems.mediabox.leanback.cards.presenters;

import android.content.Context;
import androidx.leanback.widget.BaseCardView;
import android.view.LayoutInflater;
import android.widget.TextView;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.model.Genre;

public class SideTextView extends AbstractGenreCardPresenter<BaseCardView> {

    public SideTextView(Context context) {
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
    public void onBindViewHolder(Genre card, BaseCardView cardView) {
        // This uses the primary id, not the title id that the image cards use, so the layout
        // inflated above must define it.
        TextView primaryText = (TextView) cardView.findViewById(R.id.primary);

        primaryText.setText(card.getTitle());

    }
}
