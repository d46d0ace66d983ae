/*
 * Binds the search row holder's nine fields, seven TextViews, one ImageView and two LinearLayouts,
 * by id from the item view, then clears all of them on unbind(). Whatever layout id the adapter is
 * given must therefore contain every one of these ids with matching view types, or building a
 * holder fails.
 */
package uz.infosystems.mediabox.core.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.infosystems.mediabox.R;

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.ViewHolder target;

  @UiThread
  public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing or mistyped id throws, and the fields after it
    // are not set.
    target.TvId = Utils.findRequiredViewAsType(source, R.id.movie_id, "field 'TvId'", TextView.class);
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'TvTitle'", TextView.class);
    target.TvTitleEn = Utils.findRequiredViewAsType(source, R.id.title_en, "field 'TvTitleEn'", TextView.class);
    target.TvYear = Utils.findRequiredViewAsType(source, R.id.year, "field 'TvYear'", TextView.class);
    target.ImPoster = Utils.findRequiredViewAsType(source, R.id.poster, "field 'ImPoster'", ImageView.class);
    target.Linear = Utils.findRequiredViewAsType(source, R.id.lina, "field 'Linear'", LinearLayout.class);
    target.Line = Utils.findRequiredViewAsType(source, R.id.lin, "field 'Line'", LinearLayout.class);
    target.kinopoisk = Utils.findRequiredViewAsType(source, R.id.kinopoisk, "field 'kinopoisk'", TextView.class);
    target.imdb = Utils.findRequiredViewAsType(source, R.id.imdb, "field 'imdb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.ViewHolder target = this.target;
    // After a successful unbind() target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.TvId = null;
    target.TvTitle = null;
    target.TvTitleEn = null;
    target.TvYear = null;
    target.ImPoster = null;
    target.Linear = null;
    target.Line = null;
    target.kinopoisk = null;
    target.imdb = null;
  }
}
