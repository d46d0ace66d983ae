/*
 * Binds the cadres view holder's single image field to its view: the constructor looks up
 * R.id.cadresImage inside the item view and stores it on the holder, and unbind() later clears
 * that reference. unbind() may be called only once after construction.
 */
package uz.infosystems.mediabox.core.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.infosystems.mediabox.R;

public class RecyclerFilmViewCadresAdapter$CadresViewHolder_ViewBinding implements Unbinder {
  private RecyclerFilmViewCadresAdapter.CadresViewHolder target;

  @UiThread
  public RecyclerFilmViewCadresAdapter$CadresViewHolder_ViewBinding(
      RecyclerFilmViewCadresAdapter.CadresViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming "field 'cadresImageView'" if the item
    // layout has no R.id.cadresImage or it is not an ImageView.
    target.cadresImageView = Utils.findRequiredViewAsType(source, R.id.cadresImage, "field 'cadresImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerFilmViewCadresAdapter.CadresViewHolder target = this.target;
    // target is cleared to null right after this check, so a second unbind() call fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cadresImageView = null;
  }
}
