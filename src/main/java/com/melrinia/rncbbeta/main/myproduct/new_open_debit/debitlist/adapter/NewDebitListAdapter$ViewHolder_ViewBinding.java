/*
 * Connects the sixteen views of one debit list row to the fields of
 * NewDebitListAdapter.ViewHolder, and later clears them. The constructor looks up each view by id
 * under the given source view and casts it to the field's type. If an id is missing or has another
 * type, the lookup throws, and the message names the field. unbind drops the stored target first
 * and then nulls every field. This makes one binding usable for one unbind only; a second call
 * throws IllegalStateException.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewDebitListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only while bound; unbind sets it to null, which marks the binding as already cleared.
   */
  private NewDebitListAdapter.ViewHolder target;

  @UiThread
  public NewDebitListAdapter$ViewHolder_ViewBinding(NewDebitListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text only labels the error raised when the view is absent or of the wrong type;
    // it has no effect on a successful lookup.
    target.llDebitListContainer = Utils.findRequiredViewAsType(source, R.id.ll_debit_list_container, "field 'llDebitListContainer'", LinearLayout.class);
    target.tvDebitName = Utils.findRequiredViewAsType(source, R.id.tv_debit_name, "field 'tvDebitName'", TextView.class);
    target.tvDebitDesc = Utils.findRequiredViewAsType(source, R.id.tv_debit_desc, "field 'tvDebitDesc'", TextView.class);
    target.sdvDebitIcon = Utils.findRequiredViewAsType(source, R.id.sdv_debit_icon, "field 'sdvDebitIcon'", SimpleDraweeView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.rlRate = Utils.findRequiredViewAsType(source, R.id.rl_rate, "field 'rlRate'", RelativeLayout.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    target.rlTerm = Utils.findRequiredViewAsType(source, R.id.rl_term, "field 'rlTerm'", RelativeLayout.class);
    target.ivReplenishment = Utils.findRequiredViewAsType(source, R.id.iv_replenishment, "field 'ivReplenishment'", ImageView.class);
    target.rlReplenishment = Utils.findRequiredViewAsType(source, R.id.rl_replenishment, "field 'rlReplenishment'", RelativeLayout.class);
    target.ivRemoval = Utils.findRequiredViewAsType(source, R.id.iv_removal, "field 'ivRemoval'", ImageView.class);
    target.rlRemoval = Utils.findRequiredViewAsType(source, R.id.rl_removal, "field 'rlRemoval'", RelativeLayout.class);
    target.ivPaymentRate = Utils.findRequiredViewAsType(source, R.id.iv_payment_rate, "field 'ivPaymentRate'", ImageView.class);
    target.rlPaymentRate = Utils.findRequiredViewAsType(source, R.id.rl_payment_rate, "field 'rlPaymentRate'", RelativeLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.btnOpenDebit = Utils.findRequiredViewAsType(source, R.id.btn_open_debit, "field 'btnOpenDebit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDebitListAdapter.ViewHolder target = this.target;
    // The local copy read above lets the method clear the field immediately yet still null the
    // holder's views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views; using them after this
    // throws NullPointerException.
    target.llDebitListContainer = null;
    target.tvDebitName = null;
    target.tvDebitDesc = null;
    target.sdvDebitIcon = null;
    target.tvRate = null;
    target.rlRate = null;
    target.tvTerm = null;
    target.rlTerm = null;
    target.ivReplenishment = null;
    target.rlReplenishment = null;
    target.ivRemoval = null;
    target.rlRemoval = null;
    target.ivPaymentRate = null;
    target.rlPaymentRate = null;
    target.tvInfo = null;
    target.btnOpenDebit = null;
  }
}
