package uz.infosystems.mediabox.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.model.Episodes;
import uz.infosystems.mediabox.mobile.activity.SeriesActivity;

/**
 * Episodes of one season, one row each with its number and views; a tap plays the episode in the
 * hosting SeriesActivity.
 */
public class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.ViewHolder> {
    private Context mContext;
    private List<Episodes> episodeList;
    /**
     * Layout resource id inflated for every row, so callers choose the row style.
     */
    int card_item;
    SeriesActivity activity;
    /**
     * The season id, passed on with the episode's file id when it is played.
     */
    String cat_id;

    /**
     * The list is kept by reference, not copied. Callers change it in place and then call
     * notifyDataChanged so the rows show the change.
     */
    public EpisodesAdapter(Context mContext, List<Episodes> episodeList, int card_item, SeriesActivity activity, String cat_id) {
        this.mContext = mContext;
        this.episodeList = episodeList;
        this.card_item = card_item;
        this.activity = activity;
        this.cat_id = cat_id;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(card_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Episodes episode = episodeList.get(position);
        // episode_title and episode_views are format strings. The episode number and the view
        // count fill their placeholders.
        holder.TvTitle.setText(mContext.getString(R.string.episode_title, episode.getEpisode_number()));
        holder.TvViews.setText(mContext.getString(R.string.episode_views, episode.getViews()));

        // A recycled holder gets a new listener on every bind, so a tap plays the episode bound
        // last, not the one the view first showed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // activity must be non-null by the time a row is tapped. cat_id is passed
                // unchanged for every episode in this adapter.
                activity.playEpisode(cat_id, episode.getFile_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return episodeList.size();
    }

    /**
     * Public entry point for callers that changed the shared list.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Holder for one episode row; fields are filled by ButterKnife and must match ids in the
     * card_item layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView TvTitle;
        @BindView(R.id.views)
        TextView TvViews;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
