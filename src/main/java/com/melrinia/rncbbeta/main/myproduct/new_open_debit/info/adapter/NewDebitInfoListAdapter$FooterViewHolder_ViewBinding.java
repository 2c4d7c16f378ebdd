/*
 * Finds the footer's link text and open button inside the given view and stores them in the footer
 * holder, then nulls both fields again when unbind is called.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class NewDebitInfoListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private NewDebitInfoListAdapter.FooterViewHolder target;

  @UiThread
  public NewDebitInfoListAdapter$FooterViewHolder_ViewBinding(NewDebitInfoListAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.tvOpenDebitUrl = Utils.findRequiredViewAsType(source, R.id.tv_open_debit_url, "field 'tvOpenDebitUrl'", TextView.class);
    target.btnOpenDebit = Utils.findRequiredViewAsType(source, R.id.btn_open_debit, "field 'btnOpenDebit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDebitInfoListAdapter.FooterViewHolder target = this.target;
    // Unbinding works only once, because target is nulled right after this check and a second call
    // finds nothing left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenDebitUrl = null;
    target.btnOpenDebit = null;
  }
}
