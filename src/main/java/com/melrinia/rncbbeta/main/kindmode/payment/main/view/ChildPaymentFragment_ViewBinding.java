/*
 * Binds ChildPaymentFragment's views from its layout and wires the Next button to onViewClick
 * through ButterKnife. The constructor looks up each view by id and fails if one is missing or has
 * another type. unbind clears those fields and the click listener so the view tree is not held
 * after the fragment's view is gone.
 */
package com.melrinia.rncbbeta.main.kindmode.payment.main.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomIconEditText;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChildPaymentFragment_ViewBinding implements Unbinder {
  private ChildPaymentFragment target;

  private View btnNextView;

  @UiThread
  public ChildPaymentFragment_ViewBinding(final ChildPaymentFragment target, View source) {
    this.target = target;

    target.tvAmountRange = Utils.findRequiredViewAsType(source, R.id.tv_amount_range, "field 'tvAmountRange'", TextView.class);
    target.ivProviderIcon = Utils.findRequiredViewAsType(source, R.id.iv_provider_icon, "field 'ivProviderIcon'", SimpleDraweeView.class);
    target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tv_provider_name, "field 'tvProviderName'", TextView.class);
    target.etSum = Utils.findRequiredViewAsType(source, R.id.et_sum, "field 'etSum'", CustomIconEditText.class);
    target.elSum = Utils.findRequiredViewAsType(source, R.id.el_sum, "field 'elSum'", ErrorLabelContainer.class);
    View view;
    // The button view is kept separately so unbind can remove its listener after the fragment's
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", EnableButton.class);
    btnNextView = view;
    // The debouncing listener drops taps that arrive close together, so a quick double tap calls
    // checkAmount once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildPaymentFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmountRange = null;
    target.ivProviderIcon = null;
    target.tvProviderName = null;
    target.etSum = null;
    target.elSum = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
