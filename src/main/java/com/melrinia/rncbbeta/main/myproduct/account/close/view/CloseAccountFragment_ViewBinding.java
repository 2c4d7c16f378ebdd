/*
 * Binds the views of CloseAccountFragment's layout to its fields and routes three click targets to
 * onViewClicked; unbind undoes both. The constructor looks up each view by id in the source view
 * and casts it to the field type. The three clickable views are also kept in private fields so
 * unbind can remove their listeners. A binding can be unbound only once.
 */
package com.melrinia.rncbbeta.main.myproduct.account.close.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.SourceProductView;

public class CloseAccountFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private CloseAccountFragment target;

  /**
   * Kept only so unbind can detach the click listener, since the fragment's own fields are nulled
   * separately.
   */
  private View rlPaymentSelectProductView;
  private View vSourceProductView;
  private View btnPaymentNextStepView;

  @UiThread
  public CloseAccountFragment_ViewBinding(final CloseAccountFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error raised when the id is missing from the layout or
    // the view has another type.
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.ivAddSourceProduct = Utils.findRequiredViewAsType(source, R.id.iv_add_source_product, "field 'ivAddSourceProduct'", ImageView.class);
    target.tvChooseCard = Utils.findRequiredViewAsType(source, R.id.tv_choose_card, "field 'tvChooseCard'", TextView.class);
    // Clickable views are fetched untyped first, so the same reference can be cast for the field
    // and also get the listener.
    view = Utils.findRequiredView(source, R.id.rl_payment_select_product, "field 'rlPaymentSelectProduct' and method 'onViewClicked'");
    target.rlPaymentSelectProduct = Utils.castView(view, R.id.rl_payment_select_product, "field 'rlPaymentSelectProduct'", RelativeLayout.class);
    rlPaymentSelectProductView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_source_product, "field 'vSourceProduct' and method 'onViewClicked'");
    target.vSourceProduct = Utils.castView(view, R.id.v_source_product, "field 'vSourceProduct'", SourceProductView.class);
    vSourceProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSourceProduct = Utils.findRequiredViewAsType(source, R.id.ll_source_product, "field 'llSourceProduct'", LinearLayout.class);
    target.tvContractNumber = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'tvContractNumber'", TextView.class);
    target.tvOpenDate = Utils.findRequiredViewAsType(source, R.id.tv_open_date, "field 'tvOpenDate'", TextView.class);
    target.tvCloseDateText = Utils.findRequiredViewAsType(source, R.id.tv_close_date_text, "field 'tvCloseDateText'", TextView.class);
    target.tvCloseDate = Utils.findRequiredViewAsType(source, R.id.tv_close_date, "field 'tvCloseDate'", TextView.class);
    // The next-step button is wired the same way, and its debounce also guards against sending two
    // document creation requests from one double tap.
    view = Utils.findRequiredView(source, R.id.btn_payment_next_step, "field 'btnPaymentNextStep' and method 'onViewClicked'");
    target.btnPaymentNextStep = Utils.castView(view, R.id.btn_payment_next_step, "field 'btnPaymentNextStep'", Button.class);
    btnPaymentNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    target.tvOferta = Utils.findRequiredViewAsType(source, R.id.tv_oferta, "field 'tvOferta'", TextView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first makes a second unbind call fail with
    // IllegalStateException instead of repeating the cleanup.
    CloseAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment holds no view references, so any fragment method that touches
    // these fields must not run until the views are bound again.
    target.tvAccountName = null;
    target.tvAccountNumber = null;
    target.tvAccountBalance = null;
    target.ivAddSourceProduct = null;
    target.tvChooseCard = null;
    target.rlPaymentSelectProduct = null;
    target.vSourceProduct = null;
    target.llSourceProduct = null;
    target.tvContractNumber = null;
    target.tvOpenDate = null;
    target.tvCloseDateText = null;
    target.tvCloseDate = null;
    target.btnPaymentNextStep = null;
    target.svContent = null;
    target.tvOferta = null;
    target.pvLoad = null;

    // Removing the listeners means the stored views no longer reference the fragment through the
    // anonymous click handlers.
    rlPaymentSelectProductView.setOnClickListener(null);
    rlPaymentSelectProductView = null;
    vSourceProductView.setOnClickListener(null);
    vSourceProductView = null;
    btnPaymentNextStepView.setOnClickListener(null);
    btnPaymentNextStepView = null;
  }
}
