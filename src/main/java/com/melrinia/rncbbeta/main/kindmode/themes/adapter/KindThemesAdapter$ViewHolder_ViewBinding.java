/*
 * Looks up the three views of a theme row by id and writes them into the holder's fields, then
 * clears those fields on unbind.
 */
package com.melrinia.rncbbeta.main.kindmode.themes.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class KindThemesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KindThemesAdapter.ViewHolder target;

  @UiThread
  public KindThemesAdapter$ViewHolder_ViewBinding(KindThemesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type, so a
    // mismatched item layout fails as soon as the holder is built.
    target.rlThemeImageBackground = Utils.findRequiredViewAsType(source, R.id.rl_theme_image_background, "field 'rlThemeImageBackground'", RelativeLayout.class);
    target.ivThemeIcon = Utils.findRequiredViewAsType(source, R.id.iv_theme_icon, "field 'ivThemeIcon'", ImageView.class);
    target.tvThemeName = Utils.findRequiredViewAsType(source, R.id.tv_theme_name, "field 'tvThemeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled so its view fields can still be
    // cleared; a second unbind throws instead.
    KindThemesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlThemeImageBackground = null;
    target.ivThemeIcon = null;
    target.tvThemeName = null;
  }
}
