/*
 * Fills a serial card holder's title and poster fields from its item view when the holder calls
 * ButterKnife.bind, and nulls them on unbind; a second unbind throws.
 */
package uz.infosystems.mediabox.core.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.infosystems.mediabox.R;

/**
 * Binds the serial card's title and poster fields to the item view.
 */
public class SerialsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder's fields; nulled there to mark the bindings cleared.
   */
  private SerialsAdapter.ViewHolder target;

  @UiThread
  public SerialsAdapter$ViewHolder_ViewBinding(SerialsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is absent from the layout.
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'TvTitle'", TextView.class);
    target.ImPoster = Utils.findRequiredViewAsType(source, R.id.poster, "field 'ImPoster'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerialsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvTitle = null;
    target.ImPoster = null;
  }
}
