/*
 * Binds the request list screen's views when constructed and nulls them again in unbind, so the
 * fragment does not keep a destroyed view tree alive.
 */
package com.melrinia.rncbbeta.main.requestmoney.list.view;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;

/**
 * ButterKnife binding for RequestMoneyListFragment: the list, its swipe-to-refresh, the empty view
 * and the progress view.
 */
public class RequestMoneyListFragment_ViewBinding implements Unbinder {
  private RequestMoneyListFragment target;

  @UiThread
  public RequestMoneyListFragment_ViewBinding(RequestMoneyListFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id throws, and the AsType variants also throw when the
    // found view is not of the given class, for example if srl_request_money_list stops being a
    // CustomSwipeToRefresh.
    target.rvRequestMoneyList = Utils.findRequiredViewAsType(source, R.id.rv_request_money_list, "field 'rvRequestMoneyList'", RecyclerView.class);
    target.srlRequestMoneyList = Utils.findRequiredViewAsType(source, R.id.srl_request_money_list, "field 'srlRequestMoneyList'", CustomSwipeToRefresh.class);
    target.emptyList = Utils.findRequiredView(source, R.id.v_empty_list, "field 'emptyList'");
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    target.tvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty, "field 'tvListEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestMoneyListFragment target = this.target;
    // A null target means unbind already ran; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared after the binding drops its own reference, so both sides release the
    // views.
    target.rvRequestMoneyList = null;
    target.srlRequestMoneyList = null;
    target.emptyList = null;
    target.pvLoad = null;
    target.tvListEmpty = null;
  }
}
