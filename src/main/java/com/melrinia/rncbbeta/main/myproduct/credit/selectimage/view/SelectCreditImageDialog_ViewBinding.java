/*
 * Sets the dialog's rvCreditIcon field to the RecyclerView found by id in the inflated layout.
 * unbind clears that field again; it is reached through the Unbinder the dialog stores in
 * onCreateView, and calling it twice throws.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.selectimage.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SelectCreditImageDialog_ViewBinding implements Unbinder {
  private SelectCreditImageDialog target;

  @UiThread
  public SelectCreditImageDialog_ViewBinding(SelectCreditImageDialog target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.rvCreditIcon = Utils.findRequiredViewAsType(source, R.id.rv_credit_icon, "field 'rvCreditIcon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCreditImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCreditIcon = null;
  }
}
