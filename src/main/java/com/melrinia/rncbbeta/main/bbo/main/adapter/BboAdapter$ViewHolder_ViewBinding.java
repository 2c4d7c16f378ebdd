/*
 * Fills a BboAdapter.ViewHolder's fields with the child views of one inflated row by resource id,
 * using ButterKnife's Utils, and clears them again on unbind.
 */
package com.melrinia.rncbbeta.main.bbo.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class BboAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BboAdapter.ViewHolder target;

  @UiThread
  public BboAdapter$ViewHolder_ViewBinding(BboAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivBboStatus = Utils.findRequiredViewAsType(source, R.id.iv_bbo_status, "field 'ivBboStatus'", ImageView.class);
    target.tvBboDate = Utils.findRequiredViewAsType(source, R.id.tv_bbo_date, "field 'tvBboDate'", TextView.class);
    target.tvBboTime = Utils.findRequiredViewAsType(source, R.id.tv_bbo_time, "field 'tvBboTime'", TextView.class);
    target.llBboDate = Utils.findRequiredViewAsType(source, R.id.ll_bbo_date, "field 'llBboDate'", LinearLayout.class);
    target.ivBboDivider = Utils.findRequiredViewAsType(source, R.id.iv_bbo_divider, "field 'ivBboDivider'", ImageView.class);
    target.tvBboTitle = Utils.findRequiredViewAsType(source, R.id.tv_bbo_title, "field 'tvBboTitle'", TextView.class);
    target.tvBboAddress = Utils.findRequiredViewAsType(source, R.id.tv_bbo_address, "field 'tvBboAddress'", TextView.class);
    target.tvBboStatus = Utils.findRequiredViewAsType(source, R.id.tv_bbo_status, "field 'tvBboStatus'", TextView.class);
    // The nine assignments here must stay in step with the nine @BindView fields in
    // BboAdapter.ViewHolder and with the nulling in unbind.
    target.rlTest = Utils.findRequiredViewAsType(source, R.id.rl_test, "field 'rlTest'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BboAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a repeated unbind reach the check
    // above.
    this.target = null;

    // Nulling every field stops the holder from keeping references to the row's views after
    // unbind.
    target.ivBboStatus = null;
    target.tvBboDate = null;
    target.tvBboTime = null;
    target.llBboDate = null;
    target.ivBboDivider = null;
    target.tvBboTitle = null;
    target.tvBboAddress = null;
    target.tvBboStatus = null;
    target.rlTest = null;
  }
}
