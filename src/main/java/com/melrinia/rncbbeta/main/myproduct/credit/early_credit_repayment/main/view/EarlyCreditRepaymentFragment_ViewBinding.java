/*
 * Binds the fragment's tab layout and view pager from the inflated view in the constructor and
 * clears them in unbind. The lookups require each id to be present with the stated type. unbind
 * works only once: it nulls the target first, so a second call throws IllegalStateException.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.google.android.material.tabs.TabLayout;

public class EarlyCreditRepaymentFragment_ViewBinding implements Unbinder {
  private EarlyCreditRepaymentFragment target;

  @UiThread
  public EarlyCreditRepaymentFragment_ViewBinding(EarlyCreditRepaymentFragment target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error message when a view is missing or has the wrong
    // type.
    target.tlEarlyLoanRepayment = Utils.findRequiredViewAsType(source, R.id.tl_early_loan_repayment, "field 'tlEarlyLoanRepayment'", TabLayout.class);
    target.vpEarlyLoanRepayment = Utils.findRequiredViewAsType(source, R.id.vp_early_loan_repayment, "field 'vpEarlyLoanRepayment'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarlyCreditRepaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlEarlyLoanRepayment = null;
    target.vpEarlyLoanRepayment = null;
  }
}
