package uz.infosystems.mediabox.core.adapter;

import android.content.Context;
import android.content.Intent;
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
import uz.infosystems.mediabox.core.model.Serial;
import uz.infosystems.mediabox.mobile.activity.SerialViewActivity;

/**
 * Serial cards with title and poster, with paging: binding the last card asks the listener for
 * more items. A tap opens the serial's page.
 */
public class SerialsAdapter extends RecyclerView.Adapter<SerialsAdapter.ViewHolder> {
    private Context mContext;
    private List<Serial> filmList;
    /**
     * Layout resource id inflated for every card, so callers choose the card style.
     */
    int card_item;

    /**
     * Stays null until setLoadMoreListener is called. While it is null, no page is ever requested.
     */
    OnLoadMoreListener loadMoreListener;
    /**
     * Blocks repeated load requests until notifyDataChanged.
     */
    boolean isLoading = false;

    public SerialsAdapter(Context mContext, List<Serial> filmList, int card_item) {
        this.mContext = mContext;
        this.filmList = filmList;
        this.card_item = card_item;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(card_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Fires when the last position is bound; for example, with 20 items it fires on position
        // 19. An empty list binds nothing, so the first page must be loaded by the caller.
        if (position >= getItemCount() - 1 && !isLoading && loadMoreListener != null) {
            // Set before the call, so a bind that happens while the page is loading cannot request
            // the same page again.
            isLoading = true;
            loadMoreListener.onLoadMore();
        }

        final Serial serial = filmList.get(position);
        holder.TvTitle.setText(serial.getTitle());

        Glide.with(mContext).load(serial.getPoster()).into(holder.ImPoster);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Intent intent = new Intent(context, SerialViewActivity.class);
                // Uses the same "film_id" key that FilmsAdapter uses for the serial page.
                intent.putExtra("film_id", serial.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filmList.size();
    }

    /**
     * Refreshes the list and then reopens loading, so the next bind of the last card may request
     * another page.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        isLoading = false;
    }

    /**
     * Can be set or replaced at any time. It takes effect on the next bind of the last card.
     */
    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Callback to fetch the next page; it should append to the shared list and then call
     * notifyDataChanged.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Holder for one serial card; fields are filled by ButterKnife and must match ids in the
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
