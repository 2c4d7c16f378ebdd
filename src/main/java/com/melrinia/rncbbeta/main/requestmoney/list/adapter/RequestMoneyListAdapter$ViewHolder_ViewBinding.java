/*
 * Fills the view fields of RequestMoneyListAdapter.ViewHolder from one inflated row and wires the
 * delete icon's click to the holder's onClickItem. ButterKnife.bind in the holder's constructor
 * creates one of these for each holder. unbind reverses every field assignment and detaches the
 * click listener. Because the fields are assigned directly, they must stay visible within this
 * package.
 */
package com.melrinia.rncbbeta.main.requestmoney.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class RequestMoneyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RequestMoneyListAdapter.ViewHolder target;

  private View ivDeleteView;

  @UiThread
  public RequestMoneyListAdapter$ViewHolder_ViewBinding(final RequestMoneyListAdapter.ViewHolder target,
                                                        View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is not of the given class. The row
    // layout must therefore define all nine of these views with matching types.
    target.llRequestMoneyStatus = Utils.findRequiredViewAsType(source, R.id.ll_request_money_status, "field 'llRequestMoneyStatus'", LinearLayout.class);
    target.ivRequestMoneyStatus = Utils.findRequiredViewAsType(source, R.id.iv_request_money_status, "field 'ivRequestMoneyStatus'", ImageView.class);
    target.tvRequestMoneyStatus = Utils.findRequiredViewAsType(source, R.id.tv_request_money_status, "field 'tvRequestMoneyStatus'", TextView.class);
    target.tvRequestMoneyName = Utils.findRequiredViewAsType(source, R.id.tv_request_money_name, "field 'tvRequestMoneyName'", TextView.class);
    target.tvRequestMoneyComment = Utils.findRequiredViewAsType(source, R.id.tv_request_money_comment, "field 'tvRequestMoneyComment'", TextView.class);
    target.tvRequestMoneyDate = Utils.findRequiredViewAsType(source, R.id.tv_request_money_date, "field 'tvRequestMoneyDate'", TextView.class);
    target.tvRequestMoneyTime = Utils.findRequiredViewAsType(source, R.id.tv_request_money_time, "field 'tvRequestMoneyTime'", TextView.class);
    target.tvRequestMoneyAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_request_money_amount_value, "field 'tvRequestMoneyAmountValue'", TextView.class);
    target.tvRequestMoneyAmountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_request_money_amount_currency, "field 'tvRequestMoneyAmountCurrency'", TextView.class);
    // The delete icon is looked up once and used both for the typed field and as the click source.
    // The untyped reference is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClickItem'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onClickItem switch on its id.
        target.onClickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local lets the holder's fields still be cleared after the binding's
    // own reference is nulled.
    RequestMoneyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRequestMoneyStatus = null;
    target.ivRequestMoneyStatus = null;
    target.tvRequestMoneyStatus = null;
    target.tvRequestMoneyName = null;
    target.tvRequestMoneyComment = null;
    target.tvRequestMoneyDate = null;
    target.tvRequestMoneyTime = null;
    target.tvRequestMoneyAmountValue = null;
    target.tvRequestMoneyAmountCurrency = null;
    target.ivDelete = null;

    // Detaching the listener drops the anonymous class that captures the holder.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
