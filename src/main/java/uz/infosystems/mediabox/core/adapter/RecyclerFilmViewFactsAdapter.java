/*
 * Shows film facts as a list of text rows. The adapter keeps the Facts list and a Context; each
 * row inflates facts_recycler_view_item, and binding copies the fact's text at that position into
 * the row's TextView. The list is shared by reference, so the row count follows its current size.
 */
package uz.infosystems.mediabox.core.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.model.Facts;

public class RecyclerFilmViewFactsAdapter extends RecyclerView.Adapter<RecyclerFilmViewFactsAdapter.FactsViewHolder> {

    private List<Facts> filmFacts;
    private Context context;

    public RecyclerFilmViewFactsAdapter(List<Facts> filmFacts, Context context) {
        this.filmFacts = filmFacts;
        this.context = context;
    }

    @NonNull
    @Override
    public FactsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row layout must contain R.id.factsText, since the holder's constructor binds it and
        // fails otherwise.
        View v = LayoutInflater.from(this.context).inflate(R.layout.facts_recycler_view_item, viewGroup, false);
        return new FactsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FactsViewHolder factsViewHolder, int i) {
        // Position i comes from RecyclerView and stays below getItemCount(), so get(i) is in range
        // as long as the list was not shrunk without a notify call.
        factsViewHolder.populateTrailerItemWithDataFromAPI(filmFacts.get(i));
    }

    @Override
    public int getItemCount() {
        return filmFacts.size();
    }

    public class FactsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.factsText)
        TextView factsText;

        public FactsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void populateTrailerItemWithDataFromAPI(Facts fact) {
            // Recycled holders are overwritten here each bind, so no old fact text is left behind.
            factsText.setText(fact.getFilmFact());
        }

    }
}
