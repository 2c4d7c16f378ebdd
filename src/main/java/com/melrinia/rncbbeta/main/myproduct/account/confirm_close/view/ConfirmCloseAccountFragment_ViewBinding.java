/*
 * Binds the fragment's views by id when the layout is inflated, clears them again on unbind, and
 * wires the confirm button's click to onViewClicked. A missing view or a view of the wrong type
 * fails at binding time with a message naming the field, not later as a null reference.
 */
package com.melrinia.rncbbeta.main.myproduct.account.confirm_close.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.EnableButton;

public class ConfirmCloseAccountFragment_ViewBinding implements Unbinder {
  private ConfirmCloseAccountFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view after the fragment's field is
   * cleared.
   */
  private View viewBtnCodeConfirm;

  @UiThread
  public ConfirmCloseAccountFragment_ViewBinding(final ConfirmCloseAccountFragment target, View source) {
    this.target = target;

    View view;
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.llSmsContainer = Utils.findRequiredViewAsType(source, R.id.ll_sms_container, "field 'llSmsContainer'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    target.tvSmsCodeRequest = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_request, "field 'tvSmsCodeRequest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_code_confirm, "field 'btnCodeConfirm' and method 'onViewClicked'");
    target.btnCodeConfirm = Utils.castView(view, R.id.btn_code_confirm, "field 'btnCodeConfirm'", EnableButton.class);
    viewBtnCodeConfirm = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap confirms the code only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmCloseAccountFragment target = this.target;
    // A second unbind throws instead of silently doing nothing; target is nulled before the fields
    // so that this check holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountName = null;
    target.tvAccountNumber = null;
    target.tvAccountBalance = null;
    target.llSmsContainer = null;
    target.etCode = null;
    target.tvSmsCodeRequest = null;
    target.btnCodeConfirm = null;

    // Removing the listener drops its reference to the fragment, so the button can no longer call
    // into a fragment whose fields are already null.
    viewBtnCodeConfirm.setOnClickListener(null);
    viewBtnCodeConfirm = null;
  }
}
