/*
 * Defines a guided-step screen whose guidance panel shows fixed title, description and breadcrumb
 * text, plus an account icon on Lollipop and later. Its action list holds a single action whose
 * title comes from a string resource. The static entry field holds one Details object that every
 * instance of this class shares.
 */
package uz.infosystems.mediabox.leanback.profile;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.leanback.app.GuidedStepFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import java.util.List;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.leanback.login.Details;

public class ProfileFragment extends GuidedStepFragment {
    private final static String TAG = ProfileFragment.class.getSimpleName();

    /**
     * Of these ids, only ACTION_CONTINUE is passed to addAction in this class, so the single
     * action built here carries id 3.
     */
    private final int ACTION_NAME = 0;
    private final int ACTION_DOB = 1;
    private final int ACTION_GENDER = 2;
    private final int ACTION_GENDER_MALE = 20;
    private final int ACTION_GENDER_FEMALE = 21;
    private final int ACTION_CONTINUE = 3;
    private final int ACTION_FACEBOOK = 4;


    /*
     * Shared profile details.
     */
    static Details entry = new Details();

    /*
     * This helper method streamlines building of actions.  In essence, all actions require
     * and use the same data.
     */
    private static void addAction(List<GuidedAction> actions, long id, String title, String desc) {
        // Appends to the caller's list in place; each call adds exactly one action with the given
        // id, title and description.
        actions.add(new GuidedAction.Builder()
                .id(id)
                .title(title)
                .description(desc)
                .build());
    }

    @NonNull
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        String title = "Создать коллекция";
        String description = "Коллекция яратиш учун коллекцияга ном беринг";
        String breadcrumb = "Mediabox.Uz";
        Drawable icon = null;
        // Activity.getDrawable(int) exists only from API 21, so older devices get a null icon and
        // the guidance panel shows none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            icon = getActivity().getDrawable(R.drawable.ic_account);
        }
        return new GuidanceStylist.Guidance(title, description, breadcrumb, icon);
    }

    @Override
    public void onCreateActions(@NonNull final List<GuidedAction> actions, Bundle savedInstanceState) {
        // The description is an empty string, so the action shows only its title text.
        addAction(actions, ACTION_CONTINUE, getString(R.string.create_collections), "");
        super.onCreateButtonActions(actions, savedInstanceState);
    }
}
