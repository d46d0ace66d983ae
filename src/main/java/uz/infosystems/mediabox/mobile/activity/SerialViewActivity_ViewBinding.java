/*
 * Connects SerialViewActivity's annotated fields to views by resource id and sends clicks on the
 * play button to target.play(). The constructor finds each required view in the source view and
 * casts it to the field's type; the one-argument form uses the window's decor view as the source.
 * unbind clears all the fields and the play listener, and it works only once.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uz.infosystems.mediabox.R;

public class SerialViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SerialViewActivity target;

  /**
   * Kept only so that unbind can remove the click listener it installed.
   */
  private View viewPlay;

  @UiThread
  public SerialViewActivity_ViewBinding(SerialViewActivity target) {
    // Uses the decor view as the source, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerialViewActivity_ViewBinding(final SerialViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.backdrop = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'backdrop'", ImageView.class);
    target.title_original = Utils.findRequiredViewAsType(source, R.id.title_original, "field 'title_original'", TextView.class);
    target.slogan = Utils.findRequiredViewAsType(source, R.id.slogan, "field 'slogan'", TextView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country_, "field 'country'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year_, "field 'year'", TextView.class);
    target.budget = Utils.findRequiredViewAsType(source, R.id.budget, "field 'budget'", TextView.class);
    target.kinopoisk = Utils.findRequiredViewAsType(source, R.id.kinopoisk, "field 'kinopoisk'", TextView.class);
    target.imdb = Utils.findRequiredViewAsType(source, R.id.imdb, "field 'imdb'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'play'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", FloatingActionButton.class);
    viewPlay = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the pending one
    // has run, and then calls play().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
    target.film_genres = Utils.findRequiredViewAsType(source, R.id.film_view_genres, "field 'film_genres'", RecyclerView.class);
    target.recyclerItems = Utils.findRequiredViewAsType(source, R.id.recycler_more, "field 'recyclerItems'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerialViewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backdrop = null;
    target.title_original = null;
    target.slogan = null;
    target.country = null;
    target.year = null;
    target.budget = null;
    target.kinopoisk = null;
    target.imdb = null;
    target.description = null;
    target.age = null;
    target.play = null;
    target.film_genres = null;
    target.recyclerItems = null;

    // The listener is removed before the reference is dropped, so the button no longer calls the
    // activity.
    viewPlay.setOnClickListener(null);
    viewPlay = null;
  }
}
