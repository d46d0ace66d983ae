/*
 * First sign-in step. The user enters an email or phone number, and the continue action passes it
 * to ApiModelTv.userReg, which decides what comes next. The value is kept in the static entry, so
 * onCreateActions pre-fills the field with the last confirmed value whenever the step is built
 * again in the same process.
 */
package uz.infosystems.mediabox.leanback.login;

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
 * First login step: an email or phone number, sent to ApiModelTv.userReg, whose answer opens the
 * next screen.
 */
public class LoginFromFragment extends GuidedStepFragment {

    /**
     * Ids checked in the two handlers; they only need to be unique within this form.
     */
    private final int ACTION_EMAIL = 0;
    private final int ACTION_CONTINUE = 1;

    /**
     * Static, so the typed email or phone survives across instances of this fragment within the
     * process.
     */
    static Details entry = new Details();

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

    @NonNull
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        String title = "Вход";
        String description = "Введите email или номер телефона";
        String breadcrumb = "Mediabox.Uz";
        Drawable icon = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            icon = getActivity().getDrawable(R.drawable.ic_account);
        }
        return new GuidanceStylist.Guidance(title, description, breadcrumb, icon);
    }

    @Override
    public void onCreateActions(@NonNull List<GuidedAction> actions, Bundle savedInstanceState) {
        // Pre-fills the field with the last confirmed value from the static entry. The email
        // variation is still a text input, so a phone number can be typed as well.
        addEditableAction(actions, ACTION_EMAIL, getString(R.string.login_tv_email), entry.getEmail(),
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        addAction(actions, ACTION_CONTINUE, getString(R.string.login_tv_continue), "");
    }

    @Override
    public long onGuidedActionEditedAndProceed(GuidedAction action) {
        if (action.getId() == ACTION_EMAIL) {
            // Stored only when editing is confirmed; the description holds the typed text.
            entry.setEmail(action.getDescription().toString());
        }
        return super.onGuidedActionEditedAndProceed(action);
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        super.onGuidedActionClicked(action);
        if (action.getId() == ACTION_CONTINUE) {
            // The step does no navigation of its own; what follows is decided inside
            // ApiModelTv.userReg, which gets the activity.
            ApiModelTv.userReg(entry.getEmail(), getActivity());
        }
    }
}
