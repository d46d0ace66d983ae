/*
 * Vertical card grid screen. onCreate sets a title and builds a four-column grid presenter with
 * medium focus zoom, backed by one array adapter that picks card presenters by item. Row creation
 * and the entrance animation are deferred by one second through a handler on the thread running
 * onCreate. The entrance transition is prepared before that post, so the later start call has a
 * pending transition to run.
 */
package uz.infosystems.mediabox.leanback.category;

import android.os.Bundle;
import android.os.Handler;
import androidx.leanback.app.VerticalGridFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.VerticalGridPresenter;

import uz.infosystems.mediabox.leanback.cards.presenters.CardPresenterSelector;

public class CategoryFragment extends VerticalGridFragment {

    public static final String EXTRA_CARD = "card";
    private static final int COLUMNS = 4;
    private static final int ZOOM_FACTOR = FocusHighlight.ZOOM_FACTOR_MEDIUM;
    private ArrayObjectAdapter mAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is the class's simple name, "CategoryFragment".
        setTitle(CategoryFragment.class.getSimpleName());
        setupRowAdapter();
    }


    private void setupRowAdapter() {
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter(ZOOM_FACTOR);
        gridPresenter.setNumberOfColumns(COLUMNS);
        setGridPresenter(gridPresenter);
        final PresenterSelector cardPresenterSelector = new CardPresenterSelector(getActivity());
        mAdapter = new ArrayObjectAdapter(cardPresenterSelector);
        setAdapter(mAdapter);

        // prepareEntranceTransition must come before the startEntranceTransition inside the posted
        // runnable, which runs 1000 ms later after createRows.
        prepareEntranceTransition();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                createRows();
                startEntranceTransition();
            }
        }, 1000);
    }

    private void createRows() {

    }
}
