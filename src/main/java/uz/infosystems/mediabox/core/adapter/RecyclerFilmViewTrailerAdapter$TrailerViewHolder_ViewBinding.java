/*
 * Binds the trailer view holder's two fields, a title TextView and a screenshot ImageView, to
 * their views in the item layout, then clears both on unbind(). The holder is usable only between
 * these two calls, and unbind() succeeds once.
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

public class RecyclerFilmViewTrailerAdapter$TrailerViewHolder_ViewBinding implements Unbinder {
  private RecyclerFilmViewTrailerAdapter.TrailerViewHolder target;

  @UiThread
  public RecyclerFilmViewTrailerAdapter$TrailerViewHolder_ViewBinding(
      RecyclerFilmViewTrailerAdapter.TrailerViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so a trailer row layout must contain both ids.
    target.trailerDescription = Utils.findRequiredViewAsType(source, R.id.trailerDescription, "field 'trailerDescription'", TextView.class);
    target.trailerImageView = Utils.findRequiredViewAsType(source, R.id.trailerImage, "field 'trailerImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerFilmViewTrailerAdapter.TrailerViewHolder target = this.target;
    // Clearing target before nulling the fields makes any later unbind() fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trailerDescription = null;
    target.trailerImageView = null;
  }
}
