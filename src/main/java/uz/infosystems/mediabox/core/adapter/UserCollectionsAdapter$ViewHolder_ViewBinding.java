/*
 * Fills a collection card holder's title, count and poster fields from its item view when the
 * holder binds itself, and nulls all three on unbind. unbind may run only once, because it clears
 * the stored holder first.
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
 * Binds the collection card's title, count and poster fields to the item view.
 */
public class UserCollectionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserCollectionsAdapter.ViewHolder target;

  @UiThread
  public UserCollectionsAdapter$ViewHolder_ViewBinding(UserCollectionsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'TvTitle'", TextView.class);
    // The count field needs the count id in the card layout; without it binding throws and names
    // the field.
    target.TvCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'TvCount'", TextView.class);
    target.ImPoster = Utils.findRequiredViewAsType(source, R.id.poster, "field 'ImPoster'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCollectionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvTitle = null;
    target.TvCount = null;
    target.ImPoster = null;
  }
}
