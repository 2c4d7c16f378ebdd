/*
 * Connects KindCardChangeAmountDialog to the views of its layout and later disconnects it. The
 * constructor looks up each view by id in the given root and stores it in the dialog's fields. For
 * the six clickable views it also installs a listener that forwards to the dialog's onViewClicked.
 * unbind reverses this by clearing the dialog's fields and those listeners, and it may be called
 * only once.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindlimits.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class KindCardChangeAmountDialog_ViewBinding implements Unbinder {
  private KindCardChangeAmountDialog target;

  /**
   * References to the six clickable views, kept only so unbind can remove their listeners after
   * the dialog's own fields are cleared.
   */
  private View view7f0a0216;

  private View view7f0a02c6;

  private View view7f0a0211;

  private View view7f0a0648;

  private View view7f0a0647;

  private View view7f0a00dc;

  /**
   * Must run on the main thread with the inflated layout as source. findRequiredView throws if an
   * id is absent and puts the quoted description in its message, so a layout missing any of these
   * views fails here, not later with a null field.
   */
  @UiThread
  public KindCardChangeAmountDialog_ViewBinding(final KindCardChangeAmountDialog target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; castView checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "field 'ivCloseDialog' and method 'onViewClicked'");
    target.ivCloseDialog = Utils.castView(view, R.id.iv_close_dialog, "field 'ivCloseDialog'", ImageView.class);
    view7f0a0216 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its posted re-enable
    // runs, which damps rapid double taps on any bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.tvAmountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_currency, "field 'tvAmountCurrency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_amount, "field 'llAmount' and method 'onViewClicked'");
    target.llAmount = Utils.castView(view, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    view7f0a02c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_amount, "field 'ivClearAmount' and method 'onViewClicked'");
    target.ivClearAmount = Utils.castView(view, R.id.iv_clear_amount, "field 'ivClearAmount'", ImageView.class);
    view7f0a0211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider is bound as a plain View, so no cast is needed; only its background colour is
    // changed later.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.tvAmountStatus = Utils.findRequiredViewAsType(source, R.id.tv_amount_status, "field 'tvAmountStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_amount_50, "field 'tvAddAmount50' and method 'onViewClicked'");
    target.tvAddAmount50 = Utils.castView(view, R.id.tv_add_amount_50, "field 'tvAddAmount50'", TextView.class);
    view7f0a0648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_amount_100, "field 'tvAddAmount100' and method 'onViewClicked'");
    target.tvAddAmount100 = Utils.castView(view, R.id.tv_add_amount_100, "field 'tvAddAmount100'", TextView.class);
    view7f0a0647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onViewClicked'");
    target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
    view7f0a00dc = view;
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
    KindCardChangeAmountDialog target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseDialog = null;
    target.tvDialogTitle = null;
    target.etAmount = null;
    target.tvAmountCurrency = null;
    target.llAmount = null;
    target.ivClearAmount = null;
    target.vDivider = null;
    target.tvAmountStatus = null;
    target.tvAddAmount50 = null;
    target.tvAddAmount100 = null;
    target.btnYes = null;

    // Listeners are detached from the stored views so they no longer hold the dialog through their
    // captured target.
    view7f0a0216.setOnClickListener(null);
    view7f0a0216 = null;
    view7f0a02c6.setOnClickListener(null);
    view7f0a02c6 = null;
    view7f0a0211.setOnClickListener(null);
    view7f0a0211 = null;
    view7f0a0648.setOnClickListener(null);
    view7f0a0648 = null;
    view7f0a0647.setOnClickListener(null);
    view7f0a0647 = null;
    view7f0a00dc.setOnClickListener(null);
    view7f0a00dc = null;
  }
}
