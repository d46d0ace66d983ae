/*
 * Connects LoginPhoneActivity's view fields and its sign-in click handler to the views of a
 * layout, and removes that wiring in unbind. The one-argument constructor uses the window's decor
 * view as the lookup root, so the activity's content view must already be set. Every lookup fails
 * at bind time with an exception naming the field if an id is missing or the view has the wrong
 * type.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uz.infosystems.mediabox.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  /**
   * Keeps the signIn view so unbind can remove its click listener after the target's own field has
   * been nulled.
   */
  private View view2131296839;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.email_sign = Utils.findRequiredViewAsType(source, R.id.email_signIn, "field 'email_sign'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signIn, "field 'signIn' and method 'submitSign'");
    target.signIn = Utils.castView(view, R.id.signIn, "field 'signIn'", Button.class);
    view2131296839 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched
    // on the main thread, so a rapid double tap calls submitSign once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitSign();
      }
    });
    target.remind = Utils.findRequiredViewAsType(source, R.id.remindButton, "field 'remind'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // A second unbind throws here instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email_sign = null;
    target.password = null;
    target.signIn = null;
    target.remind = null;
    target.message = null;

    // Goes through the stored view because target.signIn was already set to null above.
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
  }
}
