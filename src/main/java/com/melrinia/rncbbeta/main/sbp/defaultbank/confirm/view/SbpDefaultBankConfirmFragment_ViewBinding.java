/*
 * ButterKnife binding for the confirm fragment. The constructor looks up the views in the inflated
 * layout, stores two of them on the fragment and keeps the two clickable views so it can detach
 * them later. unbind reverses each step and may be called only once per binding.
 */
package com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melrinia.rncbbeta.R;

/**
 * ButterKnife binding for SbpDefaultBankConfirmFragment: finds the code field and routes the confirm and resend clicks to onViewClicked.
 */
public class SbpDefaultBankConfirmFragment_ViewBinding implements Unbinder {
  private SbpDefaultBankConfirmFragment target;
  private View viewBtnSbpConfirm;
  private View viewTvSbpResend;

  @UiThread
  public SbpDefaultBankConfirmFragment_ViewBinding(final SbpDefaultBankConfirmFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing from the layout, so
    // a layout without these views fails here at bind time.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_sbp_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sbp_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_sbp_confirm, "field 'btnConfirm'", Button.class);
    viewBtnSbpConfirm = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sbp_resend, "method 'onViewClicked'");
    viewTvSbpResend = view;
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
    SbpDefaultBankConfirmFragment target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.btnConfirm = null;
    // Listeners are removed so the views no longer reach the fragment through the anonymous
    // classes.
    viewBtnSbpConfirm.setOnClickListener(null);
    viewBtnSbpConfirm = null;
    viewTvSbpResend.setOnClickListener(null);
    viewTvSbpResend = null;
  }
}
