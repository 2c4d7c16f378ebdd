/*
 * Binds the account detail fragment's views from its inflated layout: the constructor looks up
 * each of eight ids in source and stores the typed view in the matching target field, and unbind
 * later clears those same fields. The binding keeps target only so unbind can reach it, and unbind
 * may run at most once.
 */
package com.melrinia.rncbbeta.main.myproduct.account.detail.view;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.myproduct.account.detail.block.AccountBlockedView;
import com.melrinia.rncbbeta.main.myproduct.account.detail.block.AccountFunctionView;
import com.melrinia.rncbbeta.main.myproduct.account.detail.block.AccountOfferView;
import com.melrinia.rncbbeta.main.myproduct.account.detail.block.ExtractAccountView;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.pagescrollview.PageScrollView;
import com.melrinia.rncbbeta.view.pagescrollview.circleindicator.CircleIndicator;

public class AccountDetailFragment_ViewBinding implements Unbinder {
  private AccountDetailFragment target;


  @UiThread
  public AccountDetailFragment_ViewBinding(final AccountDetailFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes Utils throw, naming
    // the field in the message, so the layout and the field types must match.
    target.llProductDetailHeader = Utils.findRequiredViewAsType(source, R.id.ll_product_detail_header, "field 'llProductDetailHeader'", LinearLayout.class);
    target.psvAccount = Utils.findRequiredViewAsType(source, R.id.psv_account, "field 'psvAccount'", PageScrollView.class);
    target.ciAccount = Utils.findRequiredViewAsType(source, R.id.ci_account, "field 'ciAccount'", CircleIndicator.class);
    target.vAccountFunctionView = Utils.findRequiredViewAsType(source, R.id.v_account_function_view, "field 'vAccountFunctionView'", AccountFunctionView.class);
    target.vAccountBlockedView = Utils.findRequiredViewAsType(source, R.id.v_account_blocked_view, "field 'vAccountBlockedView'", AccountBlockedView.class);
    target.vAccountOfferView = Utils.findRequiredViewAsType(source, R.id.v_account_offer_view, "field 'vAccountOfferView'", AccountOfferView.class);
    target.vExtractAccountView = Utils.findRequiredViewAsType(source, R.id.v_extract_account_view, "field 'vExtractAccountView'", ExtractAccountView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailFragment target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binding keeps no reference to the fragment
    // afterwards.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree while the fragment
    // itself lives on.
    target.llProductDetailHeader = null;
    target.psvAccount = null;
    target.ciAccount = null;
    target.vAccountFunctionView = null;
    target.vAccountBlockedView = null;
    target.vAccountOfferView = null;
    target.vExtractAccountView = null;
    target.pvLoad = null;

  }
}
