/*
 * Shows a list of film stills as images in a RecyclerView. The adapter holds the list and a
 * Context; each row inflates cadres_recycler_view_item, and binding hands the FilmCadres at that
 * position to the holder, which lets Glide load the item's link into the row's ImageView. The list
 * is read live, so changes to it must be followed by a notify call.
 */
package uz.infosystems.mediabox.core.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.model.FilmCadres;

public class RecyclerFilmViewCadresAdapter extends RecyclerView.Adapter<RecyclerFilmViewCadresAdapter.CadresViewHolder> {

    private List<FilmCadres> filmCadres;
    private Context context;

    public RecyclerFilmViewCadresAdapter(List<FilmCadres> filmCadres, Context context) {
        this.filmCadres = filmCadres;
        this.context = context;
    }

    @NonNull
    @Override
    public CadresViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false lets the layout take the parent's
        // layout params while RecyclerView itself attaches the row.
        View v = LayoutInflater.from(this.context).inflate(R.layout.cadres_recycler_view_item, viewGroup, false);
        return new CadresViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CadresViewHolder cadresViewHolder, int i) {
        cadresViewHolder.populateTrailerItemWithDataFromAPI(filmCadres.get(i));
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 either way, so RecyclerView then requests no rows and
        // onBindViewHolder never runs.
        if (filmCadres.isEmpty()) return 0;
        return filmCadres.size();
    }

    public class CadresViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cadresImage)
        ImageView cadresImageView;

        public CadresViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills cadresImageView from the item view, so the field is set
            // before any bind call reaches populateTrailerItemWithDataFromAPI.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Uses the adapter's context, not the row's, for Glide, and loads whatever getLink()
         * returns.
         */
        private void populateTrailerItemWithDataFromAPI(FilmCadres filmCadres) {

            Glide.with(context)
                    .load(filmCadres.getLink())
                    .into(cadresImageView);
        }

    }

}
