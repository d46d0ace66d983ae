/*
 * Lists search results in a RecyclerView with endless loading and opens the chosen title in a
 * detail screen. The adapter holds the result list, a row layout id and an optional load-more
 * listener. When the last row is bound and more data is allowed, it sets isLoading and calls the
 * listener once; the caller is expected to append results and call notifyDataChanged(), which
 * redraws and clears isLoading, or call setMoreDataAvailable(false) to stop paging. Taps on the
 * title, English title, poster or either layout open SerialViewActivity when is_serial is 1 and
 * FilmViewActivity otherwise, passing the item's id as "film_id".
 */
package uz.infosystems.mediabox.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.model.SearchListModel;
import uz.infosystems.mediabox.mobile.activity.FilmViewActivity;
import uz.infosystems.mediabox.mobile.activity.SerialViewActivity;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    private Context mContext;
    private List<SearchListModel> filmList;
    /**
     * Layout resource id inflated for every row; the layout must hold all ids the holder binds.
     */
    int card_item;

    /**
     * May stay null, in which case paging never starts.
     */
    OnLoadMoreListener loadMoreListener;
    /**
     * isLoading blocks repeat load requests while one is pending; isMoreDataAvailable, true at
     * start, allows paging until the caller turns it off.
     */
    boolean isLoading = false,isMoreDataAvailable=true;

    public SearchAdapter(Context mContext, List<SearchListModel> filmList, int card_item) {
        this.mContext = mContext;
        this.filmList = filmList;
        this.card_item = card_item;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflates the caller-chosen layout with the parent's context; viewType is ignored, so
        // every row uses one holder type.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(card_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Fires on the last row: with 20 items, getItemCount() - 1 is 19, so binding position 19
        // triggers it, and only if more data is allowed, no load is pending and a listener exists.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            // Set before calling the listener so that rebinding the last row while the request
            // runs does not call onLoadMore again.
            isLoading = true;
            loadMoreListener.onLoadMore();
        }

        // Ratings are passed to setText as returned by the getters.
        final SearchListModel film = filmList.get(position);
        holder.TvTitle.setText(film.getTitle());
        holder.TvTitleEn.setText(film.getTitle_eng());
        holder.kinopoisk.setText(film.getRating_kinopoisk());
        holder.imdb.setText(film.getRating_imdb());

        // Poster loading uses the adapter's context, while inflation uses the parent's.
        Glide.with(mContext).load(film.getPoster_320()).into(holder.ImPoster);

        // Each bind sets new listeners capturing this position's film, so a recycled holder opens
        // the item it now shows, not an earlier one.
        holder.TvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an is_serial value of exactly 1 opens the series screen; any other value
                // opens the film screen.
                if(film.getIs_serial()==1){
                    Context context = v.getContext();
                    Intent intent = new Intent(context, SerialViewActivity.class);
                    intent.putExtra("film_id",film.getId());
                    context.startActivity(intent);
                }
                else {
                    Context context = v.getContext();
                    Intent intent = new Intent(context, FilmViewActivity.class);
                    intent.putExtra("film_id",film.getId());
                    context.startActivity(intent);
                }
            }
        });

        // Same choice of screen and "film_id" extra as the title tap, on the English title.
        holder.TvTitleEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(film.getIs_serial()==1){
                    Context context = v.getContext();
                    Intent intent = new Intent(context, SerialViewActivity.class);
                    intent.putExtra("film_id",film.getId());
                    context.startActivity(intent);
                }
                else {
                    Context context = v.getContext();
                    Intent intent = new Intent(context, FilmViewActivity.class);
                    intent.putExtra("film_id",film.getId());
                    context.startActivity(intent);
                }
            }
        });

        holder.ImPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(film.getIs_serial()==1){
                    Context context = v.getContext();
                    Intent intent = new Intent(context, SerialViewActivity.class);
                    intent.putExtra("film_id",film.getId());
                    context.startActivity(intent);
                }
                else {
                    Context context = v.getContext();
                    Intent intent = new Intent(context, FilmViewActivity.class);
                    intent.putExtra("film_id",film.getId());
                    context.startActivity(intent);
                }
            }
        });

        holder.Linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(film.getIs_serial()==1){
                    Context context = v.getContext();
                    Intent intent = new Intent(context, SerialViewActivity.class);
                    intent.putExtra("film_id",film.getId());
                    context.startActivity(intent);
                }
                else {
                    Context context = v.getContext();
                    Intent intent = new Intent(context, FilmViewActivity.class);
                    intent.putExtra("film_id",film.getId());
                    context.startActivity(intent);
                }
            }
        });

        holder.Line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(film.getIs_serial()==1){
                    Context context = v.getContext();
                    Intent intent = new Intent(context, SerialViewActivity.class);
                    intent.putExtra("film_id",film.getId());
                    context.startActivity(intent);
                }
                else {
                    Context context = v.getContext();
                    Intent intent = new Intent(context, FilmViewActivity.class);
                    intent.putExtra("film_id",film.getId());
                    context.startActivity(intent);
                }
            }
        });

    }

    /**
     * Counts only data rows; no extra loading row is added.
     */
    @Override
    public int getItemCount() {
        return filmList.size();
    }

    /**
     * Passing false keeps onBindViewHolder from calling onLoadMore again, even on the last row.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * Redraws every row, then re-enables paging so the next bind of the new last row can request
     * another page.
     */
    public void notifyDataChanged(){
        notifyDataSetChanged();
        // Cleared after the redraw; until this runs, reaching the end does not request more data.
        isLoading = false;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Called at most once per pending load, from onBindViewHolder on the main thread.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Takes no part in onCreateViewHolder or onBindViewHolder, which build and bind only
     * ViewHolder.
     */
    static class LoadHolder extends RecyclerView.ViewHolder{
        public LoadHolder(View itemView) {
            super(itemView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.movie_id)
        TextView TvId;
        @BindView(R.id.title)
        TextView TvTitle;
        @BindView(R.id.title_en)
        TextView TvTitleEn;

        @BindView(R.id.kinopoisk)
        TextView kinopoisk;
        @BindView(R.id.imdb)
        TextView imdb;

        @BindView(R.id.year)
        TextView TvYear;
        @BindView(R.id.poster)
        ImageView ImPoster;

        @BindView(R.id.lina)
        LinearLayout Linear;
        @BindView(R.id.lin)
        LinearLayout Line;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
