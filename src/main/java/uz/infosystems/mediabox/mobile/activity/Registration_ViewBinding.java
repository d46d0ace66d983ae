/*
 * Binds the views of a Registration screen to that activity's fields and routes four of them to
 * its click methods, then undoes all of it in unbind(). The constructor looks up each view by id
 * under a source view and casts it to the field's type. For vk, facebook, google and signIn it
 * also sets a DebouncingOnClickListener that forwards the click to the matching method on the
 * target. Those four views are kept in fields so unbind() can detach their listeners after the
 * target reference is cleared. unbind() may run only once.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

import uz.infosystems.mediabox.R;

public class Registration_ViewBinding implements Unbinder {
  private Registration target;

  private View vkView;
  private View facebookView;
  private View googleView;
  private View signInView;

  @UiThread
  public Registration_ViewBinding(Registration target) {
    // The window's decor view is the root of the whole window, so every id is searched across the
    // activity's full content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Registration_ViewBinding(final Registration target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error. So a missing id fails here rather than later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.Vkontakte, "field 'vk' and method 'submit'");
    target.vk = Utils.castView(view, R.id.Vkontakte, "field 'vk'", ImageView.class);
    vkView = view;
    // The debouncing listener ignores further clicks that arrive before the previous one has been
    // handled, so a double tap calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the vk click passes the clicked view on; the other three handlers call no-argument
        // methods.
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook, "field 'facebook' and method 'facebook'");
    target.facebook = Utils.castView(view, R.id.facebook, "field 'facebook'", ImageView.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebook();
      }
    });
    // loginButton only needs the field assignment, with no listener, so no view is kept for it to
    // detach later.
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_facebook, "field 'loginButton'", LoginButton.class);
    view = Utils.findRequiredView(source, R.id.google, "field 'google' and method 'google'");
    target.google = Utils.castView(view, R.id.google, "field 'google'", ImageView.class);
    googleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.google();
      }
    });
    target.Google = Utils.findRequiredViewAsType(source, R.id.Google, "field 'Google'", SignInButton.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signIn, "field 'signIn' and method 'signIn'");
    target.signIn = Utils.castView(view, R.id.signIn, "field 'signIn'", Button.class);
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    target.string_signin = Utils.findRequiredViewAsType(source, R.id.string_signIn, "field 'string_signin'", TextView.class);
    target.string_or = Utils.findRequiredViewAsType(source, R.id.or, "field 'string_or'", TextView.class);
    target.string_sog = Utils.findRequiredViewAsType(source, R.id.sog, "field 'string_sog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind() see null and
    // throw, instead of clearing things twice.
    Registration target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vk = null;
    target.facebook = null;
    target.loginButton = null;
    target.google = null;
    target.Google = null;
    target.telephone = null;
    target.signIn = null;
    target.string_signin = null;
    target.string_or = null;
    target.string_sog = null;

    // The anonymous listeners capture the target activity, so detaching them stops these views
    // from keeping it reachable.
    vkView.setOnClickListener(null);
    vkView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    googleView.setOnClickListener(null);
    googleView = null;
    signInView.setOnClickListener(null);
    signInView = null;
  }
}
