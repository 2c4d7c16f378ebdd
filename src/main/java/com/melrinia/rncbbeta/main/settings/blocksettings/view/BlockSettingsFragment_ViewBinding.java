/*
 * ButterKnife binding that looks up the fragment's four annotated views in the inflated layout and
 * assigns them, then clears them again on unbind.
 */
package com.melrinia.rncbbeta.main.settings.blocksettings.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class BlockSettingsFragment_ViewBinding implements Unbinder {
  private BlockSettingsFragment target;

  @UiThread
  public BlockSettingsFragment_ViewBinding(BlockSettingsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the found view has a different
    // type. The quoted field name is used in that error message.
    target.rlBlockSettingsContainer = Utils.findRequiredViewAsType(source, R.id.rl_block_settings_container, "field 'rlBlockSettingsContainer'", RelativeLayout.class);
    target.rvBlockSettings = Utils.findRequiredViewAsType(source, R.id.rv_block_settings, "field 'rvBlockSettings'", RecyclerView.class);
    target.vEmptyList = Utils.findRequiredView(source, R.id.v_empty_list, "field 'vEmptyList'");
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind fails fast with
    // IllegalStateException instead of silently running again.
    BlockSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBlockSettingsContainer = null;
    target.rvBlockSettings = null;
    target.vEmptyList = null;
    target.pvLoad = null;
  }
}
