/*
 * Second step of email sign-in. The address arrives in the fragment arguments, the user types a
 * password, and the sign-in action sends both to ApiModelTv.userLoginEmailPassword. State lives in
 * a per-instance Details object: onCreate fills the email, and onGuidedActionEditedAndProceed
 * fills the password when editing ends. Callers supply the email through newTest.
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
 * Password step for an email account: the email comes from newTest, the password is typed here,
 * and both go to ApiModelTv.userLoginEmailPassword.
 */
public class LoginFragment extends GuidedStepFragment {

    /**
     * Ids compared with getId() in the handlers; they only need to be unique within this form.
     */
    private final int ACTION_PASSWORD = 0;
    private final int ACTION_CONTINUE = 1;

    /**
     * Per-instance, unlike the static entry in LoginFromFragment, so each password step starts
     * with no password.
     */
    private final Details entry = new Details();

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the email is in place before the base class starts building
        // the step. getArguments() must be non-null, which newTest ensures.
        entry.setEmail(getArguments().getString("email"));
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        String title = "Вход";
        String description = "Введите пароль для " + entry.getEmail();
        String breadcrumb = "Mediabox.Uz";
        Drawable icon = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            icon = getActivity().getDrawable(R.drawable.ic_account);
        }
        return new GuidanceStylist.Guidance(title, description, breadcrumb, icon);
    }

    @Override
    public void onCreateActions(@NonNull List<GuidedAction> actions, Bundle savedInstanceState) {
        // The password variation masks the typed text, and the empty description means nothing is
        // pre-filled.
        addEditableAction(actions, ACTION_PASSWORD, getString(R.string.login_tv_password), "",
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        addAction(actions, ACTION_CONTINUE, getString(R.string.login_tv_sign_in), "");
    }

    @Override
    public long onGuidedActionEditedAndProceed(GuidedAction action) {
        if (action.getId() == ACTION_PASSWORD) {
            // The typed password is the action's description text, kept only once editing is
            // confirmed.
            entry.setPassword(action.getDescription().toString());
        }
        return super.onGuidedActionEditedAndProceed(action);
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        super.onGuidedActionClicked(action);
        if (action.getId() == ACTION_CONTINUE) {
            // Sends whatever was last confirmed in the password field; the request and its outcome
            // are handled inside ApiModelTv.
            ApiModelTv.userLoginEmailPassword(entry.getEmail(), entry.getPassword(), getActivity());
        }
    }

    /**
     * Builds the fragment with the email under the key onCreate reads.
     */
    public static LoginFragment newTest(String email) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        // The key must match the one onCreate reads; LoginPhoneViewFragment reads the same key for
        // a phone number.
        args.putString("email", email);
        fragment.setArguments(args);
        return fragment;
    }
}
