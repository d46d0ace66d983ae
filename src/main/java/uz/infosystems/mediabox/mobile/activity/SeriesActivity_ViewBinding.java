/*
 * Binds SeriesActivity's seen, age and season text views by id and sends clicks on the
 * exo_fullscreen_icon view to target.initFullscreenDialog(). Views are looked up in the given
 * source view, or in the window's decor view by default. unbind clears the three fields and the
 * click listener and throws if it is called twice.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uz.infosystems.mediabox.R;

public class SeriesActivity_ViewBinding implements Unbinder {
  private SeriesActivity target;

  /**
   * The icon view is kept only here, not in the activity, so that unbind can remove its listener.
   */
  private View exoFullscreenIconView;

  @UiThread
  public SeriesActivity_ViewBinding(SeriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeriesActivity_ViewBinding(final SeriesActivity target, View source) {
    this.target = target;

    View view;
    target.seen = Utils.findRequiredViewAsType(source, R.id.seen, "field 'seen'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.season = Utils.findRequiredViewAsType(source, R.id.season, "field 'season'", TextView.class);
    // The view must exist, but it is not assigned to any field of the activity; only its click is
    // bound.
    view = Utils.findRequiredView(source, R.id.exo_fullscreen_icon, "method 'initFullscreenDialog'");
    exoFullscreenIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initFullscreenDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeriesActivity target = this.target;
    // target doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seen = null;
    target.age = null;
    target.season = null;

    exoFullscreenIconView.setOnClickListener(null);
    exoFullscreenIconView = null;
  }
}
