/*
 * Connects ConfirmPhoneActivity's annotated fields to their views and its submitIn handler to the
 * sign-in button, then clears them again in unbind. The one-argument constructor searches the
 * activity's decor view. The two-argument one looks up each id in the given source view and throws
 * if a required view is absent or of the wrong type. The clickable view is kept in a field so
 * unbind can remove its listener.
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

public class ConfirmPhoneActivity_ViewBinding implements Unbinder {
  private ConfirmPhoneActivity target;

  private View view2131296839;

  @UiThread
  public ConfirmPhoneActivity_ViewBinding(ConfirmPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmPhoneActivity_ViewBinding(final ConfirmPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.signIn, "field 'email_sign' and method 'submitIn'");
    target.email_sign = Utils.castView(view, R.id.signIn, "field 'email_sign'", Button.class);
    view2131296839 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a burst of taps
    // reaches submitIn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitIn(p0);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email_signIn, "field 'emailText'", TextView.class);
    target.sog = Utils.findRequiredViewAsType(source, R.id.sog, "field 'sog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmPhoneActivity target = this.target;
    // unbind may run only once. A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email_sign = null;
    target.code = null;
    target.emailText = null;
    target.sog = null;

    view2131296839.setOnClickListener(null);
    view2131296839 = null;
  }
}
