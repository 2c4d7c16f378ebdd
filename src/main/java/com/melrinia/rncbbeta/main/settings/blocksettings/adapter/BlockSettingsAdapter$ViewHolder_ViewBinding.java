/*
 * Connects the three row views of a list item to the fields of BlockSettingsAdapter.ViewHolder and
 * clears them again. The constructor looks each view up by id inside the row and casts it to the
 * expected widget type. unbind nulls the same fields and may run only once for each binding.
 */
package com.melrinia.rncbbeta.main.settings.blocksettings.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class BlockSettingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlockSettingsAdapter.ViewHolder target;

  @UiThread
  public BlockSettingsAdapter$ViewHolder_ViewBinding(BlockSettingsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivBlockSettingsIcon = Utils.findRequiredViewAsType(source, R.id.iv_block_settings_icon, "field 'ivBlockSettingsIcon'", ImageView.class);
    target.tvBlockSettings = Utils.findRequiredViewAsType(source, R.id.tv_block_settings, "field 'tvBlockSettings'", TextView.class);
    target.swBlockSettingsStatus = Utils.findRequiredViewAsType(source, R.id.sw_block_settings_status, "field 'swBlockSettingsStatus'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockSettingsAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already dropped the holder
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlockSettingsIcon = null;
    target.tvBlockSettings = null;
    target.swBlockSettingsStatus = null;
  }
}
