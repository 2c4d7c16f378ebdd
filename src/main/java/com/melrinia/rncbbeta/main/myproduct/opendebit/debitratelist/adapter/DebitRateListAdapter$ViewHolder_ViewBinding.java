/*
 * Connects the sixteen view fields of a rate row holder to the views of its inflated layout,
 * looking each one up by id in the given source view. unbind gives up these references by nulling
 * every field and the stored target, so the holder can no longer reach views after unbinding. Each
 * lookup requires its view: an absent id, or a view of another class, throws at construction with
 * the field named in the message.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.adapter;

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

public class DebitRateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DebitRateListAdapter.ViewHolder target;

  /**
   * Runs on the UI thread while the holder is being built; the adapter's ViewHolder constructor
   * triggers it through ButterKnife.bind.
   */
  @UiThread
  public DebitRateListAdapter$ViewHolder_ViewBinding(DebitRateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.rlRateContainer = Utils.findRequiredViewAsType(source, R.id.rl_rate_container, "field 'rlRateContainer'", RelativeLayout.class);
    target.tvStartTerm = Utils.findRequiredViewAsType(source, R.id.tv_start_term, "field 'tvStartTerm'", TextView.class);
    target.llStartTerm = Utils.findRequiredViewAsType(source, R.id.ll_start_term, "field 'llStartTerm'", LinearLayout.class);
    target.tvFinishTerm = Utils.findRequiredViewAsType(source, R.id.tv_finish_term, "field 'tvFinishTerm'", TextView.class);
    target.llFinishTerm = Utils.findRequiredViewAsType(source, R.id.ll_finish_term, "field 'llFinishTerm'", LinearLayout.class);
    target.rlTerm = Utils.findRequiredViewAsType(source, R.id.rl_term, "field 'rlTerm'", RelativeLayout.class);
    // vDivider is fetched without a type argument because its field is a plain View, so any view
    // class with this id is accepted.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.ivCurrency = Utils.findRequiredViewAsType(source, R.id.iv_currency, "field 'ivCurrency'", ImageView.class);
    target.tvMinAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_min_amount_value, "field 'tvMinAmountValue'", TextView.class);
    target.tvMinAmountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_min_amount_currency, "field 'tvMinAmountCurrency'", TextView.class);
    target.tvMaxAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_max_amount_value, "field 'tvMaxAmountValue'", TextView.class);
    target.tvMaxAmountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_max_amount_currency, "field 'tvMaxAmountCurrency'", TextView.class);
    target.llTermValue = Utils.findRequiredViewAsType(source, R.id.ll_term_value, "field 'llTermValue'", LinearLayout.class);
    target.llTerm = Utils.findRequiredViewAsType(source, R.id.ll_term, "field 'llTerm'", LinearLayout.class);
    target.tvTermValue = Utils.findRequiredViewAsType(source, R.id.tv_term_value, "field 'tvTermValue'", TextView.class);
  }

  /**
   * Nulling target before clearing the fields makes a second call fail with IllegalStateException
   * instead of quietly succeeding.
   */
  @Override
  @CallSuper
  public void unbind() {
    DebitRateListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order here mirrors the constructor; any field added there must also be cleared here.
    target.tvRate = null;
    target.rlRateContainer = null;
    target.tvStartTerm = null;
    target.llStartTerm = null;
    target.tvFinishTerm = null;
    target.llFinishTerm = null;
    target.rlTerm = null;
    target.vDivider = null;
    target.ivCurrency = null;
    target.tvMinAmountValue = null;
    target.tvMinAmountCurrency = null;
    target.tvMaxAmountValue = null;
    target.tvMaxAmountCurrency = null;
    target.llTermValue = null;
    target.llTerm = null;
    target.tvTermValue = null;
  }
}
