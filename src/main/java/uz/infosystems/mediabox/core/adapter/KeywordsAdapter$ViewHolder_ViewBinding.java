/*
 * Fills a keyword chip holder's single button field from its item view when the holder binds
 * itself, and nulls it on unbind.
 */
package uz.infosystems.mediabox.core.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.infosystems.mediabox.R;

/**
 * Binds the keyword chip's button field to the item view.
 */
public class KeywordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KeywordsAdapter.ViewHolder target;

  @UiThread
  public KeywordsAdapter$ViewHolder_ViewBinding(KeywordsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The chip layout must hold a Button under this id; otherwise the lookup throws and names the
    // field.
    target.BtnKeyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'BtnKeyword'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeywordsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.BtnKeyword = null;
  }
}
