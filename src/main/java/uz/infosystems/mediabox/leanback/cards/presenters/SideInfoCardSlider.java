/*
 * Presents a LeanBackCard as a focusable card holding one image. onCreateView inflates the slider
 * layout into a BaseCardView. Each bind hands the value from getLocalImageResourceName to Glide,
 * which loads it into the main image view.
 */
package uz.infosystems.mediabox.leanback.cards.presenters;

import android.content.Context;
import androidx.leanback.widget.BaseCardView;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.model.LeanBackCard;

public class SideInfoCardSlider extends AbstractCardPresenter<BaseCardView> {

    public SideInfoCardSlider(Context context) {
        super(context);
    }

    @Override
    protected BaseCardView onCreateView() {
        // TextCardStyle is passed as the default style for the card frame.
        BaseCardView cardView = new BaseCardView(getContext(), null, R.style.TextCardStyle);
        cardView.setFocusable(true);
        cardView.addView(LayoutInflater.from(getContext()).inflate(R.layout.side_info_slider_tv, null));
        return cardView;
    }

    @Override
    public void onBindViewHolder(LeanBackCard card, BaseCardView cardView) {
        ImageView imageView = (ImageView) cardView.findViewById(R.id.main_image);

        Glide.with(getContext())
                .load(card.getLocalImageResourceName())
                .into(imageView);
    }
}
