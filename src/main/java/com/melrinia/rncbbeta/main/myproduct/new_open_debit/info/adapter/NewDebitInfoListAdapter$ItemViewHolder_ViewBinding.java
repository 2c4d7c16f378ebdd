/*
 * Finds the row's container layout and description text inside the given view, assigns them to the
 * item holder, and on unbind nulls both fields so the holder drops its views.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class NewDebitInfoListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private NewDebitInfoListAdapter.ItemViewHolder target;

  @UiThread
  public NewDebitInfoListAdapter$ItemViewHolder_ViewBinding(NewDebitInfoListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the inflated row layout, since a required lookup fails when the view
    // is missing.
    target.llDebitInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_debit_info_container, "field 'llDebitInfoContainer'", LinearLayout.class);
    target.tvDebitDesc = Utils.findRequiredViewAsType(source, R.id.tv_debit_desc, "field 'tvDebitDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDebitInfoListAdapter.ItemViewHolder target = this.target;
    // Unbinding works only once; the reference is nulled right after this check, so any later call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDebitInfoContainer = null;
    target.tvDebitDesc = null;
  }
}
