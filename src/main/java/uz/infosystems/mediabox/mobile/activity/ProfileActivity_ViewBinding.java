/*
 * Connects a ProfileActivity to its layout: six profile views and btn_films are looked up as typed
 * fields. Three more views, bookmark, tv and btn_peoples, also get debounced click listeners that
 * call submitBookmark, tvView and tvPeople. Those three views are held in this binding so that
 * unbind can remove their listeners after it clears every bound field of the activity. A binding
 * can be unbound only once.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uz.infosystems.mediabox.R;

/**
 * Binds ProfileActivity's profile views and its bookmark, TV and people click handlers.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View bookmarkView;

  private View tvView;

  private View btnPeoplesView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // The source is the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.userPhoto, "field 'userPhoto'", ImageView.class);
    target.userFullName = Utils.findRequiredViewAsType(source, R.id.userFullName, "field 'userFullName'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.userEmail, "field 'userEmail'", TextView.class);
    // If the id is missing, findRequiredView throws, and the description string names the field
    // and the method involved.
    view = Utils.findRequiredView(source, R.id.bookmark, "field 'bookmark' and method 'submitBookmark'");
    target.bookmark = Utils.castView(view, R.id.bookmark, "field 'bookmark'", RelativeLayout.class);
    bookmarkView = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // quick double tap calls submitBookmark only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBookmark();
      }
    });
    target.btn_films = Utils.findRequiredViewAsType(source, R.id.btn_films, "field 'btn_films'", TextView.class);
    // The same two-step lookup as for bookmark: the untyped view receives the listener and the
    // cast view goes into the field.
    view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'tvView'");
    target.tv = Utils.castView(view, R.id.tv, "field 'tv'", TextView.class);
    tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvView();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_peoples, "field 'btn_peoples' and method 'tvPeople'");
    target.btn_peoples = Utils.castView(view, R.id.btn_peoples, "field 'btn_peoples'", TextView.class);
    btnPeoplesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvPeople();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // Nulling target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoto = null;
    target.userFullName = null;
    target.username = null;
    target.gender = null;
    target.userPhone = null;
    target.userEmail = null;
    target.bookmark = null;
    target.btn_films = null;
    target.tv = null;
    target.btn_peoples = null;

    // The anonymous listeners capture the activity, so they are cleared along with the fields;
    // otherwise a view that outlives the binding would keep the activity reachable.
    bookmarkView.setOnClickListener(null);
    bookmarkView = null;
    tvView.setOnClickListener(null);
    tvView = null;
    btnPeoplesView.setOnClickListener(null);
    btnPeoplesView = null;
  }
}
