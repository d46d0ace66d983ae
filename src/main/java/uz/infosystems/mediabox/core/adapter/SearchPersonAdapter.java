package uz.infosystems.mediabox.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.model.SearchPersonListModel;

/**
 * Person search results: one row per person with the Russian and English names and the poster.
 */
public class SearchPersonAdapter extends RecyclerView.Adapter<SearchPersonAdapter.ViewHolder> {
    private Context mContext;
    private List<SearchPersonListModel> personList;
    /**
     * Layout resource id inflated for every row, so callers choose the row style.
     */
    int card_item;

    /**
     * The list is kept by reference, not copied. This class has no refresh helper, so callers must
     * call notifyDataSetChanged after changing it.
     */
    public SearchPersonAdapter(Context mContext, List<SearchPersonListModel> personList, int card_item) {
        this.mContext = mContext;
        this.personList = personList;
        this.card_item = card_item;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(card_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SearchPersonListModel person = personList.get(position);
        // The Russian name goes into the title view and the English name into title_en. Both views
        // must exist in the card_item layout.
        holder.TvTitle.setText(person.getName_ru());
        holder.TvTitleEn.setText(person.getName_en());

        // Glide ties the load to mContext's lifecycle. Loading into a recycled ImageView replaces
        // any request still pending for it.
        Glide.with(mContext).load(person.getPoster()).into(holder.ImPoster);
    }

    @Override
    public int getItemCount() {
        return personList.size();
    }

    /**
     * Holder for one person row; fields are filled by ButterKnife and must match ids in the
     * card_item layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView TvTitle;
        @BindView(R.id.title_en)
        TextView TvTitleEn;
        @BindView(R.id.poster)
        ImageView ImPoster;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
