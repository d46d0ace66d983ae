/*
 * Guided-step form that collects a collection title and a privacy flag, then asks ApiModelTv to
 * create the collection. onCreateActions lays out three actions whose ids are the ACTION_*
 * constants. Editing the title stores it in the name field through onGuidedActionEditedAndProceed,
 * and clicking the create action reads the checkbox and sends both values. The typed title reaches
 * the request only through that edit callback.
 */
package uz.infosystems.mediabox.leanback.collections;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.leanback.app.GuidedStepFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import android.text.InputType;

import java.util.List;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.api.ApiModelTv;

/**
 * Guided step form for creating a collection: a title, a private/public choice and a create
 * button; the request itself is made by ApiModelTv.addCollection.
 */
public class AddCollectionFragment extends GuidedStepFragment {

    /**
     * Action ids; the handlers below compare GuidedAction.getId() against them, so each must stay
     * unique within this form.
     */
    private final int ACTION_NAME = 0;
    private final int ACTION_PRIVATE = 1;
    private final int ACTION_CONTINUE = 2;

    /**
     * Last title confirmed in the editable action; it stays null until the user finishes editing
     * that field.
     */
    private String name;

    private static void addAction(List<GuidedAction> actions, long id, String title, String desc) {
        actions.add(new GuidedAction.Builder()
                .id(id)
                .title(title)
                .description(desc)
                .build());
    }

    private static void addEditableAction(List<GuidedAction> actions, long id,
                                          String title, String desc, int descriptionEditInputType) {
        actions.add(new GuidedAction.Builder()
                .id(id)
                .title(title)
                .descriptionEditable(true)
                .descriptionInputType(descriptionEditInputType)
                .description(desc)
                .build());
    }

    private static void addCheckedAction(List<GuidedAction> actions, long id, String title,
                                         String desc, boolean checked) {
        // CHECKBOX_CHECK_SET_ID makes this an independent checkbox rather than a member of a radio
        // group; the initial state is set on the built action before it is added.
        GuidedAction action = new GuidedAction.Builder()
                .id(id)
                .title(title)
                .description(desc)
                .checkSetId(GuidedAction.CHECKBOX_CHECK_SET_ID)
                .build();
        action.setChecked(checked);
        actions.add(action);
    }

    @NonNull
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        String title = "Создать коллекция";
        String description = "Коллекция яратиш учун коллекцияга ном беринг";
        String breadcrumb = "Mediabox.Uz";
        Drawable icon = null;
        // Context.getDrawable(int) exists only from API 21, so older devices get the guidance
        // without an icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            icon = getActivity().getDrawable(R.drawable.ic_account);
        }
        return new GuidanceStylist.Guidance(title, description, breadcrumb, icon);
    }

    @Override
    public void onCreateActions(@NonNull List<GuidedAction> actions, Bundle savedInstanceState) {
        addEditableAction(actions, ACTION_NAME, getString(R.string.tv_collection_title), "",
                InputType.TYPE_CLASS_TEXT);
        addCheckedAction(actions, ACTION_PRIVATE, getString(R.string.tv_collection_private), "", false);
        addAction(actions, ACTION_CONTINUE, getString(R.string.create_collections), "");
    }

    @Override
    public long onGuidedActionEditedAndProceed(GuidedAction action) {
        if (action.getId() == ACTION_NAME) {
            // An editable action keeps the typed text in its description, which is why the title
            // is read from getDescription.
            name = action.getDescription().toString();
        }
        return super.onGuidedActionEditedAndProceed(action);
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        super.onGuidedActionClicked(action);
        if (action.getId() == ACTION_CONTINUE) {
            // "2" marks the collection as private, "0" as public
            String status = findActionById(ACTION_PRIVATE).isChecked() ? "2" : "0";
            // Passes the activity as the context; the request and whatever follows it are handled
            // inside ApiModelTv.
            ApiModelTv.addCollection(getActivity(), name, status);
        }
    }
}
