/*
 * Binds ContactBankFragment's five view fields from its inflated layout and clears them on unbind,
 * following ButterKnife's Unbinder contract.
 */
package com.melrinia.rncbbeta.main.banksupport.contactbank.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ContactBankFragment_ViewBinding implements Unbinder {
  private ContactBankFragment target;

  @UiThread
  public ContactBankFragment_ViewBinding(ContactBankFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name is used in that message.
    target.mTvBankLink = Utils.findRequiredViewAsType(source, R.id.tv_bank_link, "field 'mTvBankLink'", TextView.class);
    target.mRlBankLink = Utils.findRequiredViewAsType(source, R.id.rl_bank_link, "field 'mRlBankLink'", RelativeLayout.class);
    target.mTvBankSupportPhone = Utils.findRequiredViewAsType(source, R.id.tv_bank_support_phone, "field 'mTvBankSupportPhone'", TextView.class);
    target.mRlBankSupport = Utils.findRequiredViewAsType(source, R.id.rl_bank_support, "field 'mRlBankSupport'", RelativeLayout.class);
    target.mRlSendMessage = Utils.findRequiredViewAsType(source, R.id.rl_send_message, "field 'mRlSendMessage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactBankFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.mTvBankLink = null;
    target.mRlBankLink = null;
    target.mTvBankSupportPhone = null;
    target.mRlBankSupport = null;
    target.mRlSendMessage = null;
  }
}
