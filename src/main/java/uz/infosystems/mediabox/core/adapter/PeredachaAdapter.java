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
import uz.infosystems.mediabox.core.model.FutureTVBroadcast;

/**
 * A channel's programme: one row per upcoming broadcast with its time, name and image.
 */
public class PeredachaAdapter extends RecyclerView.Adapter<PeredachaAdapter.ViewHolder> {
    private Context mContext;
    private List<FutureTVBroadcast> broadcastList;
    /**
     * Layout resource id inflated for every row, so callers choose the row style.
     */
    int card_item;

    /**
     * The list is kept by reference, not copied. Callers change it in place and then call
     * notifyDataChanged.
     */
    public PeredachaAdapter(Context mContext, List<FutureTVBroadcast> broadcastList, int card_item) {
        this.mContext = mContext;
        this.broadcastList = broadcastList;
        this.card_item = card_item;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(card_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        FutureTVBroadcast broadcast = broadcastList.get(position);
        // The time is shown exactly as the model returns it; no formatting happens here.
        holder.TvTime.setText(broadcast.getBroadcastTime());
        holder.TvName.setText(broadcast.getBroadcastName());

        // Glide ties the load to mContext's lifecycle. Loading into a recycled ImageView replaces
        // any request still pending for it.
        Glide.with(mContext).load(broadcast.getBroadcastImage()).into(holder.ImImage);
    }

    @Override
    public int getItemCount() {
        return broadcastList.size();
    }

    /**
     * Public entry point for callers that changed the shared list.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Holder for one broadcast row; fields are filled by ButterKnife and must match ids in the
     * card_item layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        TextView TvTime;
        @BindView(R.id.name)
        TextView TvName;
        @BindView(R.id.image)
        ImageView ImImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
