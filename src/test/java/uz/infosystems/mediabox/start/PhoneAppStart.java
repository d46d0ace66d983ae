package uz.infosystems.mediabox.start;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.mobile.activity.MainActivity;

/**
 * Starts the phone app: the stand-in server, then MainActivity against it, until the home rows
 * (recent films, recent serials, TV channels) are in.
 */
public class PhoneAppStart extends AppStart {

    @Test
    public void start() throws Exception {
        final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final int[] rows = {R.id.recycler_films, R.id.recycler_serials, R.id.recycler_tv};
        // Passes only once each of the three home rows has at least one child view, not just one
        // of them.
        await(() -> {
            for (int row : rows) {
                RecyclerView view = activity.findViewById(row);
                if (view.getChildCount() == 0) {
                    return false;
                }
            }
            return true;
        });
        show(activity, "phone-app.png");
    }
}
