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
import uz.infosystems.mediabox.core.model.Film;
import uz.infosystems.mediabox.mobile.activity.FilmViewActivity;
import uz.infosystems.mediabox.mobile.activity.SerialViewActivity;

/**
 * Film cards with title and poster; a tap opens the film's page, or the serial's page for an item
 * marked as a serial.
 */
public class FilmsAdapter extends RecyclerView.Adapter<FilmsAdapter.ViewHolder> {
    private Context mContext;
    private List<Film> filmList;
    /**
     * Layout resource id inflated for every card, so callers choose the card style.
     */
    int card_item;

    /**
     * The list is kept by reference, not copied. This class has no refresh helper, so callers that
     * change it must call notifyDataSetChanged themselves.
     */
    public FilmsAdapter(Context mContext, List<Film> filmList, int card_item) {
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
        final Film film = filmList.get(position);
        holder.TvTitle.setText(film.getTitle());

        // Glide ties the load to mContext's lifecycle. Loading into a recycled ImageView replaces
        // any request still pending for it.
        Glide.with(mContext).load(film.getPoster()).into(holder.ImPoster);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view's context starts the activity, not the stored mContext.
                Context context = v.getContext();
                Intent intent;
                if (film.getIs_serial()) {
                    intent = new Intent(context, SerialViewActivity.class);
                } else {
                    intent = new Intent(context, FilmViewActivity.class);
                }
                // Both target pages receive the id under the same "film_id" key, so the key must
                // stay the same in both branches.
                intent.putExtra("film_id", film.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filmList.size();
    }

    /**
     * Holder for one film card; fields are filled by ButterKnife and must match ids in the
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
