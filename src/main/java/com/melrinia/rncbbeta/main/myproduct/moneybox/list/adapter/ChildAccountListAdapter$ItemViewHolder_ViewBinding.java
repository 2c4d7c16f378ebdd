/*
 * Fills an account row holder's image, name and number fields from its item view by id, and clears
 * them again on unbind.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ChildAccountListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is null once unbind has run.
   */
  private ChildAccountListAdapter.ItemViewHolder target;

  @UiThread
  public ChildAccountListAdapter$ItemViewHolder_ViewBinding(ChildAccountListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has a different type.
    target.ivAccountImage = Utils.findRequiredViewAsType(source, R.id.iv_account_image, "field 'ivAccountImage'", ImageView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildAccountListAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAccountImage = null;
    target.tvAccountName = null;
    target.tvAccountNumber = null;
  }
}
