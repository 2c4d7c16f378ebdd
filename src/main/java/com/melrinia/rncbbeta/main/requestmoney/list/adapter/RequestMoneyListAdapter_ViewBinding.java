/*
 * Finds the view with id iv_request_money_status under the given source view and routes its clicks
 * to the adapter's onViewClicked. unbind removes that listener again.
 */
package com.melrinia.rncbbeta.main.requestmoney.list.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class RequestMoneyListAdapter_ViewBinding implements Unbinder {
  private RequestMoneyListAdapter target;

  private View ivRequestMoneyStatusView;

  @UiThread
  public RequestMoneyListAdapter_ViewBinding(final RequestMoneyListAdapter target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the source lacks this id, so the source must contain the status
    // icon.
    view = Utils.findRequiredView(source, R.id.iv_request_money_status, "method 'onViewClicked'");
    ivRequestMoneyStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws instead of touching state that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivRequestMoneyStatusView.setOnClickListener(null);
    ivRequestMoneyStatusView = null;
  }
}
