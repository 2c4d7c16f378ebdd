/*
 * Wires one recipient row's views to its holder. The constructor looks up each required view by
 * id, stores it in the holder's fields, and routes taps on the delete icon and on the whole row to
 * the same onClickItem method. unbind reverses this by clearing those fields and detaching both
 * click listeners.
 */
package com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.adapter;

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
import com.facebook.drawee.view.SimpleDraweeView;

public class SelectRecipientAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectRecipientAdapter.ViewHolder target;

  /**
   * Kept only so unbind can detach the listener it attached to the delete icon.
   */
  private View view7f0a0221;

  private View view7f0a0393;

  @UiThread
  public SelectRecipientAdapter$ViewHolder_ViewBinding(final SelectRecipientAdapter.ViewHolder holder,
      View source) {
    this.target = holder;

    View view;
    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type; the quoted text only names the field in that error.
    holder.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", SimpleDraweeView.class);
    holder.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    holder.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    holder.ivCardBrand = Utils.findRequiredViewAsType(source, R.id.iv_card_brand, "field 'ivCardBrand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClickItem'");
    holder.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view7f0a0221 = view;
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // it after the first, so one quick double tap does not reach onClickItem twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_row_item_recipient, "field 'llRowItemRecipient' and method 'onClickItem'");
    holder.llRowItemRecipient = Utils.castView(view, R.id.ll_row_item_recipient, "field 'llRowItemRecipient'", LinearLayout.class);
    view7f0a0393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onClickItem(p0);
      }
    });
    holder.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRecipientAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankLogo = null;
    target.tvCardName = null;
    target.tvCardNumber = null;
    target.ivCardBrand = null;
    target.ivDelete = null;
    target.llRowItemRecipient = null;
    target.vDivider = null;

    // Detaching the listeners drops their reference to the holder, so the views no longer keep it
    // reachable.
    view7f0a0221.setOnClickListener(null);
    view7f0a0221 = null;
    view7f0a0393.setOnClickListener(null);
    view7f0a0393 = null;
  }
}
