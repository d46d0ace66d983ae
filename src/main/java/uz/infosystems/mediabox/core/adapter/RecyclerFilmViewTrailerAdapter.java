/*
 * Shows film trailers as rows with a title and a preview image. The adapter keeps the Trailers
 * list and a Context; each row inflates trailer_recycler_view_item, and binding sets the title
 * text from getTitle() and has Glide load getScreenshot() into the image. Rows follow the list by
 * position and count.
 */
package uz.infosystems.mediabox.core.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import uz.infosystems.mediabox.core.model.Trailers;

public class RecyclerFilmViewTrailerAdapter extends RecyclerView.Adapter<RecyclerFilmViewTrailerAdapter.TrailerViewHolder> {

    private List<Trailers> trailersList;
    private Context context;

    public RecyclerFilmViewTrailerAdapter(List<Trailers> trailersList, Context context) {
        this.trailersList = trailersList;
        this.context = context;
    }

    @NonNull
    @Override
    public TrailerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View v = LayoutInflater.from(this.context).inflate(R.layout.trailer_recycler_view_item, viewGroup, false);
        return new TrailerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TrailerViewHolder trailerViewHolder, int i) {
        trailerViewHolder.populateTrailerItemWithDataFromAPI(trailersList.get(i));
    }

    @Override
    public int getItemCount() {
        // Row count is the live list size; an empty list shows no rows and binding is never
        // called.
        return trailersList.size();
    }

    public class TrailerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.trailerDescription)
        TextView trailerDescription;
        @BindView(R.id.trailerImage)
        ImageView trailerImageView;

        public TrailerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Public, unlike the other adapters' methods of the same name; it sets both views on every
         * bind, so a recycled row never keeps the previous trailer's title or image.
         */
        public void populateTrailerItemWithDataFromAPI(Trailers trailer) {
            trailerDescription.setText(trailer.getTitle());

            // Loads with the adapter's context rather than the row view's context.
            Glide.with(context)
                    .load(trailer.getScreenshot())
                    .into(trailerImageView);
        }

    }
}
