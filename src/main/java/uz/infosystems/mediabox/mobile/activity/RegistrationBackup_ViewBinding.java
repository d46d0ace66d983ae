/*
 * Connects RegistrationBackup's fields to its layout views and sends four buttons' clicks to its
 * handler methods. The Google sign-in button calls submitGoogle, the vk button calls submit,
 * signIn calls signIn, and the new_facebook image button calls new_facebook. telephone and the
 * new_login_facebook login widget are bound without listeners. unbind nulls every bound field on
 * the target, detaches the four listeners, and can run only once.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

import uz.infosystems.mediabox.R;

public class RegistrationBackup_ViewBinding implements Unbinder {
  private RegistrationBackup target;

  /**
   * One stored view per button that gets a click listener, so unbind can remove the listeners
   * after the target's fields are nulled.
   */
  private View view2131296261;

  private View view2131296269;

  private View view2131296839;

  private View view2131296699;

  @UiThread
  public RegistrationBackup_ViewBinding(RegistrationBackup target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationBackup_ViewBinding(final RegistrationBackup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent, and castView
    // throws if the view is not the stated type, so a layout mismatch shows up at bind time.
    view = Utils.findRequiredView(source, R.id.Google, "field 'google' and method 'submitGoogle'");
    target.google = Utils.castView(view, R.id.Google, "field 'google'", SignInButton.class);
    view2131296261 = view;
    // Each debounced listener ignores repeat taps until the current click has been dispatched, so
    // one quick double tap starts one sign-in flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // submitGoogle and submit get the clicked view as their argument; signIn and new_facebook
        // take none.
        target.submitGoogle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Vkontakte, "field 'vk' and method 'submit'");
    target.vk = Utils.castView(view, R.id.Vkontakte, "field 'vk'", Button.class);
    view2131296269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signIn, "field 'signIn' and method 'signIn'");
    target.signIn = Utils.castView(view, R.id.signIn, "field 'signIn'", Button.class);
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", EditText.class);
    // The login widget gets no click listener here; only the separate new_facebook image button is
    // routed to a handler.
    target.new_login_facebook = Utils.findRequiredViewAsType(source, R.id.new_login_facebook, "field 'new_login_facebook'", LoginButton.class);
    view = Utils.findRequiredView(source, R.id.new_facebook, "field 'new_facebook' and method 'new_facebook'");
    target.new_facebook = Utils.castView(view, R.id.new_facebook, "field 'new_facebook'", ImageButton.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.new_facebook();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationBackup target = this.target;
    // A second unbind throws here instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.google = null;
    target.vk = null;
    target.signIn = null;
    target.telephone = null;
    target.new_login_facebook = null;
    target.new_facebook = null;

    // Listeners are cleared through the stored views because the target's own fields were nulled
    // just above.
    view2131296261.setOnClickListener(null);
    view2131296261 = null;
    view2131296269.setOnClickListener(null);
    view2131296269 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
  }
}
