/*
 * Connects FilmViewActivity's annotated fields to views found under a root view and sends clicks
 * on the play button to target.play(). unbind undoes both, clearing the fields and removing the
 * listener.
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

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import uz.infosystems.mediabox.R;

public class FilmViewActivity_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind, which uses null to detect a second call.
   */
  private FilmViewActivity target;

  /**
   * Holds the play view so that unbind can remove its click listener.
   */
  private View view2131296733;

  @UiThread
  public FilmViewActivity_ViewBinding(FilmViewActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilmViewActivity_ViewBinding(final FilmViewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view or one of the wrong type raises an error whose
    // message uses the quoted field text.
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
    // One lookup serves both the play field and its click handler.
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'play'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", FloatingActionButton.class);
    view2131296733 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one is
    // cleared, so one quick double tap starts the player only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
    target.film_genres = Utils.findRequiredViewAsType(source, R.id.film_view_genres, "field 'film_genres'", RecyclerView.class);
    target.recyclerItems = Utils.findRequiredViewAsType(source, R.id.recycler_more, "field 'recyclerItems'", RecyclerView.class);
    target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'simpleExoPlayerView'", SimpleExoPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilmViewActivity target = this.target;
    // A second call throws instead of clearing the fields again.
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
    target.simpleExoPlayerView = null;

    // The listener is removed before the view reference is dropped, so the button no longer calls
    // into the activity.
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
  }
}
