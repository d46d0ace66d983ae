/*
 * Shows a film's awards as RecyclerView rows: onCreateViewHolder inflates award_recycler_view_item
 * into an AwardsViewHolder bound by ButterKnife, and onBindViewHolder fills it from the Awards
 * item at the position. The adapter's context serves both for inflating rows and for Glide loading
 * the poster images.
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
import uz.infosystems.mediabox.core.model.Awards;

public class RecyclerFilmViewAwardsAdapter extends RecyclerView.Adapter<RecyclerFilmViewAwardsAdapter.AwardsViewHolder> {


    private List<Awards> filmAwards;
    private Context context;

    public RecyclerFilmViewAwardsAdapter(List<Awards> awards, Context context) {
        this.filmAwards = awards;
        this.context = context;
    }

    @NonNull
    @Override
    public AwardsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is only
        // used for layout parameters.
        View v = LayoutInflater.from(context).inflate(R.layout.award_recycler_view_item, parent, false);
        return new AwardsViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull AwardsViewHolder awardsViewHolder, int position) {
        // position indexes filmAwards directly, so the list size must match what getItemCount last
        // reported.
        awardsViewHolder.populateAwardsWithDataFromAPI(filmAwards.get(position));
    }

    @Override
    public int getItemCount() {
        return filmAwards.size();
    }

    public class AwardsViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.awardType) TextView awardType;
        @BindView(R.id.awardYear) TextView awardYear;
        @BindView(R.id.awardImage) ImageView awardImage;
        @BindView(R.id.awardTitle) TextView awardTitle;





        public AwardsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this ,itemView);
        }


        /**
         * The award's title goes into awardType and its description into awardTitle, while Glide
         * loads the poster asynchronously and sets it on awardImage once it arrives.
         */
        private void populateAwardsWithDataFromAPI(Awards awards){
            awardType.setText(awards.getTitle());
            awardYear.setText(awards.getYear());
            Glide.with(context).load(awards.getPoster()).into(awardImage);
            awardTitle.setText(awards.getDescription());
        }
    }
}
