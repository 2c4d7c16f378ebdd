/*
 * Butter Knife binding for FingerPrintDialog. The constructor fills the dialog's four view fields
 * from the inflated layout and routes debounced clicks on the cancel button to onViewClicked.
 * unbind clears those fields and the listener, which is why the dialog's delayed callbacks
 * null-check fingerprintDialogFp.
 */
package com.melrinia.rncbbeta.main.authorization.signin.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.authorization.fingerprint.Fingerprint;

public class FingerPrintDialog_ViewBinding implements Unbinder {
  private FingerPrintDialog target;

  private View fingerprintDialogCancelView;

  @UiThread
  public FingerPrintDialog_ViewBinding(FingerPrintDialog target, View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.fingerprintDialogFp = Utils.findRequiredViewAsType(source, R.id.fingerprint_dialog_fp, "field 'fingerprintDialogFp'", Fingerprint.class);
    target.fingerprintDialogStatus = Utils.findRequiredViewAsType(source, R.id.fingerprint_dialog_status, "field 'fingerprintDialogStatus'", TextView.class);
    // The cancel button is looked up once as a plain View, so it can fill the field after castView
    // checks it is an AppCompatButton and also take the click listener.
    view = Utils.findRequiredView(source, R.id.fingerprint_dialog_cancel, "field 'fingerprintDialogUsePassword' and method 'onViewClicked'");
    target.fingerprintDialogUsePassword = Utils.castView(view, R.id.fingerprint_dialog_cancel, "field 'fingerprintDialogUsePassword'", AppCompatButton.class);
    fingerprintDialogCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the view fields be cleared after this.target is nulled, and a second
    // call throws.
    FingerPrintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.fingerprintDialogFp = null;
    target.fingerprintDialogStatus = null;
    target.fingerprintDialogUsePassword = null;

    fingerprintDialogCancelView.setOnClickListener(null);
    fingerprintDialogCancelView = null;
  }
}
