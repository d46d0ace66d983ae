/*
 * Looks up the four views of an AwardsViewHolder row by resource id and stores them in the
 * holder's fields, and unbind later sets those fields back to null so the holder no longer refers
 * to the row's views.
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

public class RecyclerFilmViewAwardsAdapter$AwardsViewHolder_ViewBinding implements Unbinder {
  private RecyclerFilmViewAwardsAdapter.AwardsViewHolder target;

  @UiThread
  public RecyclerFilmViewAwardsAdapter$AwardsViewHolder_ViewBinding(RecyclerFilmViewAwardsAdapter.AwardsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the named class,
    // and the quoted field name is used in that message.
    target.awardType = Utils.findRequiredViewAsType(source, R.id.awardType, "field 'awardType'", TextView.class);
    target.awardYear = Utils.findRequiredViewAsType(source, R.id.awardYear, "field 'awardYear'", TextView.class);
    target.awardImage = Utils.findRequiredViewAsType(source, R.id.awardImage, "field 'awardImage'", ImageView.class);
    target.awardTitle = Utils.findRequiredViewAsType(source, R.id.awardTitle, "field 'awardTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerFilmViewAwardsAdapter.AwardsViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.awardType = null;
    target.awardYear = null;
    target.awardImage = null;
    target.awardTitle = null;
  }
}
