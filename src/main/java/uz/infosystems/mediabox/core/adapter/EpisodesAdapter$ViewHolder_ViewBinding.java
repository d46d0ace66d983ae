/*
 * Fills an episode row holder's title and views text fields from its item view when the holder's
 * constructor calls ButterKnife.bind, and nulls them again on unbind, which works only once per
 * binding.
 */
package uz.infosystems.mediabox.core.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.infosystems.mediabox.R;

/**
 * Binds the episode row's title and views fields to the item view.
 */
public class EpisodesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EpisodesAdapter.ViewHolder target;

  @UiThread
  public EpisodesAdapter$ViewHolder_ViewBinding(EpisodesAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the quoted field.
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'TvTitle'", TextView.class);
    target.TvViews = Utils.findRequiredViewAsType(source, R.id.views, "field 'TvViews'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpisodesAdapter.ViewHolder target = this.target;
    // A second unbind lands here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvTitle = null;
    target.TvViews = null;
  }
}
