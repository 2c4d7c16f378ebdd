/*
 * Binds the other tab's views into OtherTabFragment fields and routes clicks on the ATM and themes
 * rows to its onClick, which chooses an action by view id. The constructor looks up every view in
 * the inflated source and throws an exception naming the field when one is missing or has the
 * wrong type. unbind then clears those fields, removes both listeners, and may be called only
 * once.
 */
package com.melrinia.rncbbeta.main.kindmode.other_tab.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class OtherTabFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here makes a second unbind throw.
   */
  private OtherTabFragment target;

  /**
   * Kept only so unbind can remove the click listeners these rows were given.
   */
  private View rlAtmClickView;
  private View rlThemesClickView;

  @UiThread
  public OtherTabFragment_ViewBinding(final OtherTabFragment fragment, View source) {
    target = fragment;

    fragment.ivKindImage = Utils.findRequiredViewAsType(source, R.id.iv_kind_image, "field 'ivKindImage'", ImageView.class);
    fragment.tvKindName = Utils.findRequiredViewAsType(source, R.id.tv_kind_name, "field 'tvKindName'", TextView.class);
    fragment.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", RelativeLayout.class);
    fragment.flHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'flHeader'", FrameLayout.class);
    fragment.ivAtm = Utils.findRequiredViewAsType(source, R.id.iv_atm, "field 'ivAtm'", ImageView.class);
    fragment.tvAtmTitle = Utils.findRequiredViewAsType(source, R.id.tv_atm_title, "field 'tvAtmTitle'", TextView.class);
    // Both clickable rows are also fields, so each view is found once, cast for the field, and
    // then given the listener.
    View view = Utils.findRequiredView(source, R.id.rl_atm, "field 'rlAtm' and method 'onClick'");
    fragment.rlAtm = Utils.castView(view, R.id.rl_atm, "field 'rlAtm'", RelativeLayout.class);
    rlAtmClickView = view;
    // Debounced forwarding to onClick that drops rapid repeat clicks on the row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.ivThemes = Utils.findRequiredViewAsType(source, R.id.iv_themes, "field 'ivThemes'", ImageView.class);
    fragment.tvThemesTitle = Utils.findRequiredViewAsType(source, R.id.tv_themes_title, "field 'tvThemesTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_themes, "field 'rlThemes' and method 'onClick'");
    fragment.rlThemes = Utils.castView(view, R.id.rl_themes, "field 'rlThemes'", RelativeLayout.class);
    rlThemesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    OtherTabFragment target = this.target;
    // Copying to a local and setting the field to null first makes any later unbind fail at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivKindImage = null;
    target.tvKindName = null;
    target.llOther = null;
    target.flHeader = null;
    target.ivAtm = null;
    target.tvAtmTitle = null;
    target.rlAtm = null;
    target.ivThemes = null;
    target.tvThemesTitle = null;
    target.rlThemes = null;

    // Clearing the listeners drops their references to the fragment, which the views would
    // otherwise keep.
    rlAtmClickView.setOnClickListener(null);
    rlAtmClickView = null;
    rlThemesClickView.setOnClickListener(null);
    rlThemesClickView = null;
  }
}
