package uz.infosystems.mediabox.start;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import uz.infosystems.mediabox.leanback.activity.MainTVActivity;

/**
 * Starts the TV app: the stand-in server, then MainTVActivity against it, until the browse
 * screen's headers and the films page's rows are drawn.
 */
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class TvAppStart extends AppStart {

    @Test
    public void start() throws Exception {
        final MainTVActivity activity = Robolectric.setupActivity(MainTVActivity.class);
        final View rows = activity.findViewById(androidx.leanback.R.id.browse_container_dock);
        await(() -> countViews(rows) > 60);
        show(activity, "tv-app.png");
    }

    /**
     * Counts the view and every descendant, hidden or not, so a lone leaf gives 1.
     */
    private static int countViews(View view) {
        // A null view also counts as 1, so a missing dock makes the wait above never pass rather
        // than throw.
        int count = 1;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += countViews(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }
}
