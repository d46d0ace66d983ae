/*
 * Connects FeedbackActivity's spinner, message field and send button to its fields, and sends
 * button clicks to message_send, under Butter Knife's Unbinder contract. Construction looks up
 * every view by id and fails at once if one is missing or has the wrong type. unbind clears those
 * fields and the listener, and it may run only once.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uz.infosystems.mediabox.R;

/**
 * Binds FeedbackActivity's category spinner, message field and send button, whose click calls
 * message_send.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Held so unbind can detach the click listener after the target's fields are cleared.
   */
  private View messageSendView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_feedback, "field 'spinner'", Spinner.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.message, "field 'editText'", EditText.class);
    // Found as a plain View first so the same instance can be cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.message_send, "field 'message_send' and method 'message_send'");
    target.message_send = Utils.castView(view, R.id.message_send, "field 'message_send'", Button.class);
    messageSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message_send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Throws on a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.editText = null;
    target.message_send = null;

    messageSendView.setOnClickListener(null);
    messageSendView = null;
  }
}
