/*
 * Wires a LoginActivity to its layout: the constructor finds each required view by id in the
 * source view, casts it to its widget type and stores it in the activity's fields. It also
 * attaches debounced click listeners to two views, which call the activity's submitSign and submit
 * methods. Those two views are kept in this binding so that unbind can detach their listeners
 * after clearing the activity's fields. A binding can be unbound only once.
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

/**
 * Binds LoginActivity's views by id and routes the sign-in button to submitSign and the reminder
 * to submit.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View signInView;

  private View remindView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form uses the window's decor view as the source, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.email_sign = Utils.findRequiredViewAsType(source, R.id.email_signIn, "field 'email_sign'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // signIn needs both a field and a listener, so it is looked up untyped first and then cast;
    // the untyped view is kept in signInView for unbind.
    view = Utils.findRequiredView(source, R.id.signIn, "field 'signIn' and method 'submitSign'");
    target.signIn = Utils.castView(view, R.id.signIn, "field 'signIn'", Button.class);
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.remindButton, "field 'remind' and method 'submit'");
    target.remind = Utils.castView(view, R.id.remindButton, "field 'remind'", TextView.class);
    remindView = view;
    // The anonymous listener captures target, so it keeps the activity reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email_sign = null;
    target.password = null;
    target.signIn = null;
    target.remind = null;
    target.message = null;

    signInView.setOnClickListener(null);
    signInView = null;
    remindView.setOnClickListener(null);
    remindView = null;
  }
}
