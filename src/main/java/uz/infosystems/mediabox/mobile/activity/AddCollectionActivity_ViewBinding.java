/*
 * Wires AddCollectionActivity's views into its fields and routes submit-button clicks to the
 * activity, following Butter Knife's Unbinder contract. The constructor looks up each view by id
 * and fails at once if one is missing or has the wrong type. unbind reverses this by clearing the
 * fields and the listener, and a binding can be unbound only once.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uz.infosystems.mediabox.R;

/**
 * Binds AddCollectionActivity's title field, private switch and submit button, whose click calls
 * submit.
 */
public class AddCollectionActivity_ViewBinding implements Unbinder {
  private AddCollectionActivity target;

  /**
   * Kept separately so unbind can remove the click listener after the target's fields are cleared.
   */
  private View submitView;

  @UiThread
  public AddCollectionActivity_ViewBinding(AddCollectionActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCollectionActivity_ViewBinding(final AddCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.switsch = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switsch'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap calls
    // submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCollectionActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.switsch = null;
    target.submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
