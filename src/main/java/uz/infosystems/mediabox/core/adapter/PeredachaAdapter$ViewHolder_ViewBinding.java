/*
 * Fills a broadcast row holder's time and name text fields and its image field from the item view
 * during ButterKnife.bind, and nulls all three on unbind, which may be called only once.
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
 * Binds the broadcast row's time, name and image fields to the item view.
 */
public class PeredachaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PeredachaAdapter.ViewHolder target;

  @UiThread
  public PeredachaAdapter$ViewHolder_ViewBinding(PeredachaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.TvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'TvTime'", TextView.class);
    target.TvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'TvName'", TextView.class);
    // The image view is fetched as an ImageView, since the adapter loads a picture into it with
    // Glide; any missing id makes binding throw.
    target.ImImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ImImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeredachaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvTime = null;
    target.TvName = null;
    target.ImImage = null;
  }
}
