/*
 * Binds SearchActivity's text_film and text_person TextViews from a source view and clears both on
 * unbind; with no click handlers, no other views are held.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.infosystems.mediabox.R;

/**
 * Binds SearchActivity's two result headers, for films and for people.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The source is the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.text_film = Utils.findRequiredViewAsType(source, R.id.text_film, "field 'text_film'", TextView.class);
    target.text_person = Utils.findRequiredViewAsType(source, R.id.text_person, "field 'text_person'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_film = null;
    target.text_person = null;
  }
}
