/*
 * Binds the fragment's views by id, routes apply button clicks to onViewClicked, and unbind clears
 * those fields and the listener.
 */
package com.melrinia.rncbbeta.main.kindmode.themes.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class KindThemesFragment_ViewBinding implements Unbinder {
  private KindThemesFragment target;

  private View btnApplyView;

  @UiThread
  public KindThemesFragment_ViewBinding(final KindThemesFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // the fragment fields are never left null here.
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    target.ivSelectedTheme = Utils.findRequiredViewAsType(source, R.id.iv_selected_theme, "field 'ivSelectedTheme'", ImageView.class);
    target.llHeaderContainer = Utils.findRequiredViewAsType(source, R.id.ll_header_container, "field 'llHeaderContainer'", LinearLayout.class);
    target.psvThemes = Utils.findRequiredViewAsType(source, R.id.psv_themes, "field 'psvThemes'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    // The button is kept so unbind can remove its click listener.
    btnApplyView = view;
    // The debouncing listener ignores a repeat click that comes in right after the first, so a
    // double tap does not apply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KindThemesFragment target = this.target;
    // A second unbind fails here instead of clearing fields on a target it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvContent = null;
    target.ivSelectedTheme = null;
    target.llHeaderContainer = null;
    target.psvThemes = null;
    target.btnApply = null;

    // Removing the listener stops it from holding onto the fragment after unbinding.
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
