/*
 * Fills a person row holder's two name fields and poster field from the item view during
 * ButterKnife.bind; unbind drops the holder and nulls all three fields, and fails if repeated.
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
 * Binds the person row's name and poster fields to the item view.
 */
public class SearchPersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchPersonAdapter.ViewHolder target;

  @UiThread
  public SearchPersonAdapter$ViewHolder_ViewBinding(SearchPersonAdapter.ViewHolder target, View source) {
    this.target = target;

    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'TvTitle'", TextView.class);
    // The second name field needs its own title_en id; a layout without it makes binding throw,
    // naming this field.
    target.TvTitleEn = Utils.findRequiredViewAsType(source, R.id.title_en, "field 'TvTitleEn'", TextView.class);
    target.ImPoster = Utils.findRequiredViewAsType(source, R.id.poster, "field 'ImPoster'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPersonAdapter.ViewHolder target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvTitle = null;
    target.TvTitleEn = null;
    target.ImPoster = null;
  }
}
