/*
 * ButterKnife binding that finds the RecyclerView by id in the inflated layout and assigns it to
 * the dialog's field; unbind clears that field and drops the target.
 */
package com.melrinia.rncbbeta.main.moneysendnew.info.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class MoneySendInfoDialog_ViewBinding implements Unbinder {
  private MoneySendInfoDialog target;

  @UiThread
  public MoneySendInfoDialog_ViewBinding(MoneySendInfoDialog target, View source) {
    this.target = target;

    target.rvMoneySendInfoDetail = Utils.findRequiredViewAsType(source, R.id.rv_money_send_info_detail, "field 'rvMoneySendInfoDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneySendInfoDialog target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMoneySendInfoDetail = null;
  }
}
