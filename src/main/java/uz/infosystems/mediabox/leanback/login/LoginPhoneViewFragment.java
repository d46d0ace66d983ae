package uz.infosystems.mediabox.leanback.login;

import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.leanback.widget.GuidanceStylist;

/**
 * Password step for a phone account that has one: the same step as LoginFragment, worded for the
 * phone that newTest hands it.
 */
public class LoginPhoneViewFragment extends LoginFragment {

    /**
     * The texts are swapped for phone wording; the breadcrumb and icon come from LoginFragment.
     */
    @NonNull
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        GuidanceStylist.Guidance guidance = super.onCreateGuidance(savedInstanceState);
        // The "email" argument carries the phone number here.
        return new GuidanceStylist.Guidance("Вход по номеру телефона",
                "Введите пароль для номера " + getArguments().getString("email"),
                guidance.getBreadcrumb(), guidance.getIconDrawable());
    }

    /**
     * Builds the fragment with the phone under the key onCreate reads.
     */
    public static LoginPhoneViewFragment newTest(String email) {
        LoginPhoneViewFragment fragment = new LoginPhoneViewFragment();
        Bundle args = new Bundle();
        // The key must match the one LoginFragment.onCreate reads.
        args.putString("email", email);
        fragment.setArguments(args);
        return fragment;
    }
}
