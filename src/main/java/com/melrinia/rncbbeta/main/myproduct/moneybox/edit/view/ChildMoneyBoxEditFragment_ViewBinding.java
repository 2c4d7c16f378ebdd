/*
 * Looks up the edit fragment's views in a layout root by id, stores them in the fragment's fields,
 * and routes clicks on four of them (the amount container, the clear-amount icon, the image block
 * and the save button) to the fragment's one onViewClicked handler. The constructor needs the
 * inflated layout, and each lookup fails at once if an id is absent or the view has another type.
 * The four clickable views are also kept here, so unbind can detach their listeners after the
 * fragment's fields are cleared. unbind may run only once; a second call throws.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.edit.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.CustomKeyboard;
import com.melrinia.rncbbeta.view.EnableButton;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChildMoneyBoxEditFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ChildMoneyBoxEditFragment target;

  /**
   * Raw references to the four clickable views are held apart from the fragment's fields, so their
   * listeners can still be removed in unbind.
   */
  private View llAmountContainerView;

  private View ivClearAmountView;

  private View llImageView;

  private View btnSaveView;

  @UiThread
  public ChildMoneyBoxEditFragment_ViewBinding(final ChildMoneyBoxEditFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'tvAmountTitle'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.tvAmountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_currency, "field 'tvAmountCurrency'", TextView.class);
    target.tvAmountStatus = Utils.findRequiredViewAsType(source, R.id.tv_amount_status, "field 'tvAmountStatus'", TextView.class);
    // A clickable view takes two steps: a plain lookup whose result is kept for listener removal,
    // then a cast into the typed field. The message names both the field and the handler for the
    // error text.
    view = Utils.findRequiredView(source, R.id.ll_amount_container, "field 'llAmountContainer' and method 'onViewClicked'");
    target.llAmountContainer = Utils.castView(view, R.id.ll_amount_container, "field 'llAmountContainer'", LinearLayout.class);
    llAmountContainerView = view;
    // The debouncing listener drops a click that arrives while an earlier click from such a
    // listener is still being handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so the fragment must tell the views apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_amount, "field 'ivClearAmount' and method 'onViewClicked'");
    target.ivClearAmount = Utils.castView(view, R.id.iv_clear_amount, "field 'ivClearAmount'", ImageView.class);
    ivClearAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", SimpleDraweeView.class);
    target.ivEditImage = Utils.findRequiredViewAsType(source, R.id.iv_edit_image, "field 'ivEditImage'", ImageView.class);
    target.rlImageContainer = Utils.findRequiredViewAsType(source, R.id.rl_image_container, "field 'rlImageContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_image, "field 'llImage' and method 'onViewClicked'");
    target.llImage = Utils.castView(view, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    llImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", EnableButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", CustomKeyboard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and clearing the field first makes a second unbind fail with the
    // exception below.
    ChildMoneyBoxEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the fragment outlive its views without holding them.
    target.tvNameTitle = null;
    target.etName = null;
    target.llName = null;
    target.tvAmountTitle = null;
    target.etAmount = null;
    target.tvAmountCurrency = null;
    target.tvAmountStatus = null;
    target.llAmountContainer = null;
    target.ivClearAmount = null;
    target.llAmount = null;
    target.ivImage = null;
    target.ivEditImage = null;
    target.rlImageContainer = null;
    target.llImage = null;
    target.llContent = null;
    target.btnSave = null;
    target.nsvContent = null;
    target.keyboard = null;

    // Listeners are removed last, through the stored views, because the fragment's fields are
    // already null. Without this step each view would keep a listener that references the
    // fragment.
    llAmountContainerView.setOnClickListener(null);
    llAmountContainerView = null;
    ivClearAmountView.setOnClickListener(null);
    ivClearAmountView = null;
    llImageView.setOnClickListener(null);
    llImageView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
