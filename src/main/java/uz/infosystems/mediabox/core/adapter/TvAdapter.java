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
import uz.infosystems.mediabox.core.model.Tv;

/**
 * TV channel cards with the channel's title and poster.
 */
public class TvAdapter extends RecyclerView.Adapter<TvAdapter.ViewHolder> {
    private Context mContext;
    private List<Tv> tvList;
    /**
     * Layout resource id inflated for every card, so callers choose the card style.
     */
    int card_item;

    /**
     * The list is kept by reference, not copied. This class has no refresh helper, so callers must
     * call notifyDataSetChanged after changing it.
     */
    public TvAdapter(Context mContext, List<Tv> tvList, int card_item) {
        this.mContext = mContext;
        this.tvList = tvList;
        this.card_item = card_item;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(card_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Channel cards get no click listener here. They only show the title and poster.
        Tv tv = tvList.get(position);
        holder.TvTitle.setText(tv.getTitle());

        // Glide ties the load to mContext's lifecycle. Loading into a recycled ImageView replaces
        // any request still pending for it.
        Glide.with(mContext).load(tv.getPoster()).into(holder.ImPoster);
    }

    @Override
    public int getItemCount() {
        return tvList.size();
    }

    /**
     * Holder for one channel card; fields are filled by ButterKnife and must match ids in the
     * card_item layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView TvTitle;
        @BindView(R.id.poster)
        ImageView ImPoster;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
