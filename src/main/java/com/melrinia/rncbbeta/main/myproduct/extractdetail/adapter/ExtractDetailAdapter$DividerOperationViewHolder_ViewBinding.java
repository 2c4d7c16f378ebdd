/*
 * Connects a DividerOperationViewHolder to its single title text and clears it on unbind,
 * following ButterKnife's Unbinder contract of one bind followed by at most one unbind.
 */
package com.melrinia.rncbbeta.main.myproduct.extractdetail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ExtractDetailAdapter$DividerOperationViewHolder_ViewBinding implements Unbinder {
  private ExtractDetailAdapter.DividerOperationViewHolder target;

  @UiThread
  public ExtractDetailAdapter$DividerOperationViewHolder_ViewBinding(
      ExtractDetailAdapter.DividerOperationViewHolder target, View source) {
    this.target = target;

    // Throws while the holder is being built if the divider layout has no TextView with this id,
    // rather than leaving the field null.
    target.tvDividerTitle = Utils.findRequiredViewAsType(source, R.id.tv_divider_title, "field 'tvDividerTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractDetailAdapter.DividerOperationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDividerTitle = null;
  }
}
