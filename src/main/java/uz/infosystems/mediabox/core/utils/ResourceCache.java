package uz.infosystems.mediabox.core.utils;

import android.util.SparseArray;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches findViewById results per parent view, so a rebound view looks each child up only once.
 */
public class ResourceCache {

    /**
     * Parent views are held as strong keys for as long as this cache lives.
     */
    private final Map<View, SparseArray<View>> mCachedViews = new HashMap<>();

    public View getViewById(View view, int resId) {
        SparseArray<View> views = mCachedViews.get(view);
        if (views == null) {
            views = new SparseArray<>();
            mCachedViews.put(view, views);
        }
        View child = views.get(resId);
        // A missing child is stored as null, so it is searched again on every call.
        if (child == null) {
            child = view.findViewById(resId);
            views.put(resId, child);
        }
        return child;
    }
}
