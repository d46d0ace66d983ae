/*
 * Draws the text block of the film overview row. onCreateViewHolder inflates the content layout.
 * onBindViewHolder casts the row item to FilmItemModel and fills title, slogan, duration, release
 * value in parentheses, countries, ratings and an HTML description, then rebuilds one rounded chip
 * per keyword. View lookups go through a ResourceCache, and the context given at construction is
 * used for inflation, chip views and colors.
 */
package uz.infosystems.mediabox.leanback.detail;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import androidx.leanback.widget.Presenter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.model.FilmCountry;
import uz.infosystems.mediabox.core.model.FilmItemModel;
import uz.infosystems.mediabox.core.model.Genre;
import uz.infosystems.mediabox.core.utils.ResourceCache;

public class DetailsDescriptionPresenter extends Presenter {
    private List<String> keywordsList;
    private Context mContext;
    private ResourceCache mResourceCache = new ResourceCache();

    private View itemView;

    public DetailsDescriptionPresenter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated without a parent, so the layout root's own layout_* attributes are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.detail_view_content_tv, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // The item must be a FilmItemModel, as DetailFragment passes to its DetailsOverviewRow;
        // any other type throws ClassCastException.
        FilmItemModel card = (FilmItemModel) item;
        TextView title = (TextView) mResourceCache.getViewById(viewHolder.view, R.id.movie_title);
        TextView tagline = (TextView) mResourceCache.getViewById(viewHolder.view, R.id.tagline);
        TextView duration = (TextView) mResourceCache.getViewById(viewHolder.view, R.id.duration);
        TextView release = (TextView) mResourceCache.getViewById(viewHolder.view, R.id.release_tv);
        TextView country_title = (TextView) mResourceCache.getViewById(viewHolder.view, R.id.country_title);
        TextView rating = (TextView) mResourceCache.getViewById(viewHolder.view, R.id.rating);
        TextView description = (TextView) mResourceCache.getViewById(viewHolder.view, R.id.description);

        title.setText(card.getTitle());
        tagline.setText(card.getSlogan());
        duration.setText(card.getDuration());
        // The release value is wrapped in parentheses, e.g. 2019 shows as "(2019)".
        release.setText("(" + card.getRelease_tv() + ")");
        String c_title = "";
        // Country titles are joined with no separator: two countries titled A and B give "AB".
        for (FilmCountry country_t : card.getCountry()) {
            c_title = c_title + country_t.getTitle();
        }
        String rating_title="";

        country_title.setText(c_title);
        // Each rating is added only when non-null and non-empty. Both present gives "КиноПоиск:
        // 7.5 IMDb: 7.8"; only IMDb gives " IMDb: 7.8" with a leading space; neither leaves the
        // text empty.
        if (card.getRating_kinopoisk() !=null && !card.getRating_kinopoisk().isEmpty()) {
            rating_title = "КиноПоиск: " + card.getRating_kinopoisk();
        }
        if (card.getRating_imdb() !=null && !card.getRating_imdb().isEmpty()) {
            rating_title = rating_title + " IMDb: " + card.getRating_imdb();
        }
        rating.setText(rating_title);
        // The description is parsed as HTML, so markup such as <br> is rendered rather than shown
        // as text.
        description.setText(Html.fromHtml(card.getDescription()));
        // The bound holder's chips are cleared first, so a rebind does not repeat or mix them.
        LinearLayout genresLayout = (LinearLayout) mResourceCache.getViewById(viewHolder.view, R.id.genres);
        genresLayout.removeAllViews();
        for (Genre g : card.getKeywords()) {
            TextView tv = new TextView(mContext);
            tv.setText(g.getTitle());
            // Each chip gets its own drawable: a rectangle with 12 px corners in bgLight, white
            // text, 8 px padding and a 16 px right margin before the next chip.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadius(12);
            shape.setColor(mContext.getResources().getColor(R.color.bgLight));
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            tv.setPadding(8,8,8,8);
            tv.setBackground(shape);
            // Wrap-content params are copied into a new instance before the margin is set on it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            params.setMargins(0,0,16,0);
            tv.setLayoutParams(params);
            genresLayout.addView(tv);
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

}
