/*
 * Binds the open-account button to OpenAccountBankOfferFragment: it writes the button into the
 * fragment's btnOpenAccount field and sends its debounced clicks to onViewClicked. unbind clears
 * both, and throws if called a second time.
 */
package com.melrinia.rncbbeta.main.bankoffers.open_account_bank_offer.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class OpenAccountBankOfferFragment_ViewBinding implements Unbinder {
  private OpenAccountBankOfferFragment target;

  private View viewOpenAccount;

  @UiThread
  public OpenAccountBankOfferFragment_ViewBinding(final OpenAccountBankOfferFragment target, View source) {
    this.target = target;

    View view;
    // The text names the field and the method, which findRequiredView puts in its error when the
    // ID is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_open_account, "field 'btnOpenAccount' and method 'onViewClicked'");
    // castView checks that the view is a Button and throws with the quoted field name when it is
    // not.
    target.btnOpenAccount = Utils.castView(view, R.id.btn_open_account, "field 'btnOpenAccount'", Button.class);
    // The view is kept separately so unbind can remove its listener after the fragment's field is
    // cleared.
    viewOpenAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable for clearing its field after this.target is set
    // to null.
    OpenAccountBankOfferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOpenAccount = null;

    viewOpenAccount.setOnClickListener(null);
    viewOpenAccount = null;
  }
}
