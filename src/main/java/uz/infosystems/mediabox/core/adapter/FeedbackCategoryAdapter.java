package uz.infosystems.mediabox.core.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.ArrayAdapter;

import java.util.List;

public class FeedbackCategoryAdapter extends ArrayAdapter {

    /**
     * The adapter shows the given list, one row of the given layout resource per item.
     */
    public FeedbackCategoryAdapter(@NonNull Context context, List<String> categories, int resource) {
        super(context, resource, categories);
        Log.e("M", "P");
    }



    public class ViewHolder extends ArrayAdapter {

        /**
         * This nested adapter is an inner class, so each instance keeps a reference to its
         * enclosing FeedbackCategoryAdapter.
         */
        public ViewHolder(@NonNull Context context, int resource) {
            super(context, resource);
            Log.e("D", "M");
        }
    }



}
