/*
 * Binds the fragment's list and progress view from the inflated layout and clears both again on
 * unbind.
 */
package com.melrinia.rncbbeta.main.bankoffers.offers.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class BankOffersFragment_ViewBinding implements Unbinder {
  private BankOffersFragment target;

  @UiThread
  public BankOffersFragment_ViewBinding(BankOffersFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing from the layout or is of another type,
    // naming the field in the message.
    target.rvBankOffers = Utils.findRequiredViewAsType(source, R.id.rv_bank_offers, "field 'rvBankOffers'", RecyclerView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankOffersFragment target = this.target;
    // A second unbind throws; the target is cleared before the view fields so that any later call
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBankOffers = null;
    target.pvLoad = null;
  }
}
