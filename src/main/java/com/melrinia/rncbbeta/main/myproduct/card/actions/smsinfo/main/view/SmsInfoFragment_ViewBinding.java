/*
 * Connects SmsInfoFragment to its layout. The constructor fills the status and phone text views
 * and the confirm button and sends confirm clicks to `onViewClicked`. `unbind` reverses every one
 * of these steps.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SmsInfoFragment_ViewBinding implements Unbinder {
  private SmsInfoFragment target;

  private View btnConfirmView;

  @UiThread
  public SmsInfoFragment_ViewBinding(final SmsInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tvSmsStatus = Utils.findRequiredViewAsType(source, R.id.tv_sms_status, "field 'tvSmsStatus'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // The raw view is kept so `unbind` can remove the listener after the typed field is nulled.
    btnConfirmView = view;
    // The debouncing listener ignores clicks until a task it posts to the main thread has run, so
    // rapid taps call `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsInfoFragment target = this.target;
    // Calling `unbind` a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSmsStatus = null;
    target.tvPhoneNumber = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
