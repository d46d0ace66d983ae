/*
 * Binds the facts view holder's single text field to R.id.factsText inside the item view and
 * clears it again on unbind(). unbind() can succeed only once per binding.
 */
package uz.infosystems.mediabox.core.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.infosystems.mediabox.R;

public class RecyclerFilmViewFactsAdapter$FactsViewHolder_ViewBinding implements Unbinder {
  private RecyclerFilmViewFactsAdapter.FactsViewHolder target;

  @UiThread
  public RecyclerFilmViewFactsAdapter$FactsViewHolder_ViewBinding(
      RecyclerFilmViewFactsAdapter.FactsViewHolder target, View source) {
    this.target = target;

    target.factsText = Utils.findRequiredViewAsType(source, R.id.factsText, "field 'factsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerFilmViewFactsAdapter.FactsViewHolder target = this.target;
    // Because target is nulled after this check, a repeated unbind() throws "Bindings already
    // cleared." rather than touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.factsText = null;
  }
}
