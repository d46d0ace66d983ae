package uz.infosystems.mediabox.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import uz.infosystems.mediabox.R;

/**
 * Row of keyword chips for a film or serial page, one button per keyword title.
 */
public class KeywordsAdapter extends RecyclerView.Adapter<KeywordsAdapter.ViewHolder> {
    private Context mContext;
    private List<String> keywordList;
    /**
     * Layout resource id inflated for every chip.
     */
    int card_item;

    /**
     * The list is kept by reference, not copied. Later changes need the adapter's
     * notifyDataSetChanged before they show.
     */
    public KeywordsAdapter(Context mContext, List<String> keywordList, int card_item) {
        this.mContext = mContext;
        this.keywordList = keywordList;
        this.card_item = card_item;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(card_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Chips get no click listener here. The button only displays the keyword text.
        holder.BtnKeyword.setText(keywordList.get(position));
    }

    @Override
    public int getItemCount() {
        return keywordList.size();
    }

    /**
     * Holder for one keyword chip; the field is filled by ButterKnife and must match the id in
     * the card_item layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.keyword)
        Button BtnKeyword;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
