/*
 * Shows a list of NewsData as RecyclerView rows: onCreateViewHolder inflates item_news and wraps
 * it in a NewsHolder whose views ButterKnife binds, and onBindViewHolder fills that holder with
 * the item at the given position. The list is kept as passed in, so its current size decides the
 * row count.
 */
package uz.infosystems.mediabox.core.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.model.NewsData;

public class NewsAdapter  extends RecyclerView.Adapter<NewsAdapter.NewsHolder>{

    private List<NewsData> newsDataList;
    private Context context;

    public NewsAdapter(List<NewsData> newsDataList, Context context) {
        this.newsDataList = newsDataList;
        this.context = context;
    }

    @NonNull
    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself, while the
        // parent still supplies the layout parameters.
        View view =  LayoutInflater.from(context).inflate(R.layout.item_news, parent, false);
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsHolder newsHolder, int position) {

        // position indexes newsDataList directly, so the list must not change size without the
        // adapter being told, or get can throw.
        newsHolder.populateWithNewsData(newsDataList.get(position));

    }

    @Override
    public int getItemCount() {
        return newsDataList.size();
    }

    public class NewsHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.newsTitle) TextView newsTitle;
        @BindView(R.id.newsText) TextView newsText;
        @BindView(R.id.newsDate) TextView newsDate;
        @BindView(R.id.newsLayout) LinearLayout newLayout;

        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Title, text and date are copied as they are, with no formatting of the date.
         */
        private void populateWithNewsData(NewsData newsData){

            newsTitle.setText(newsData.getTitle());
            newsText.setText(newsData.getText());
            newsDate.setText(newsData.getDate());

        }
    }
}
