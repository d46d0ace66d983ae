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
import uz.infosystems.mediabox.core.model.Collections;

/**
 * The user's collections, one card each with the collection's title, item count and poster.
 */
public class UserCollectionsAdapter extends RecyclerView.Adapter<UserCollectionsAdapter.ViewHolder> {
    private Context mContext;
    private List<Collections> collectionList;
    /**
     * Layout resource id inflated for every card, so callers choose the card style.
     */
    int card_item;

    /**
     * The list is kept by reference, not copied. Callers change it in place and then call
     * notifyDataChanged.
     */
    public UserCollectionsAdapter(Context mContext, List<Collections> collectionList, int card_item) {
        this.mContext = mContext;
        this.collectionList = collectionList;
        this.card_item = card_item;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(card_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Collections collection = collectionList.get(position);
        holder.TvTitle.setText(collection.getTitle());
        holder.TvCount.setText(collection.getCount());

        // Glide ties the load to mContext's lifecycle. Loading into a recycled ImageView replaces
        // any request still pending for it.
        Glide.with(mContext).load(collection.getPoster()).into(holder.ImPoster);
    }

    @Override
    public int getItemCount() {
        return collectionList.size();
    }

    /**
     * Public entry point for callers that changed the shared list.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Holder for one collection card; fields are filled by ButterKnife and must match ids in the
     * card_item layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView TvTitle;
        @BindView(R.id.count)
        TextView TvCount;
        @BindView(R.id.poster)
        ImageView ImPoster;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
