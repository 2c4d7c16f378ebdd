/*
 * Binds the fragment's annotated view fields to views found in the inflated layout and routes
 * clicks on btn_confirm to onViewClicked. The constructor fills each field and throws if a
 * required view is missing or has the wrong type. unbind reverses this exactly once, nulling every
 * field and removing the click listener.
 */
package com.melrinia.rncbbeta.main.tour_bonus.confirm.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.EnableButton;

public class TourBonusConfirmFragment_ViewBinding implements Unbinder {
  private TourBonusConfirmFragment target;

  /**
   * Holds the confirm button separately so unbind can still remove its listener after the
   * fragment's field has been nulled.
   */
  private View view2131361914;

  @UiThread
  public TourBonusConfirmFragment_ViewBinding(final TourBonusConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.svTourBonusConfirmContent = Utils.findRequiredViewAsType(source, R.id.sv_tour_bonus_confirm_content, "field 'svTourBonusConfirmContent'", ScrollView.class);
    target.tvTourBonusTitle = Utils.findRequiredViewAsType(source, R.id.tv_tour_bonus_title, "field 'tvTourBonusTitle'", TextView.class);
    target.ivTourBonusBackground = Utils.findRequiredViewAsType(source, R.id.iv_tour_bonus_background, "field 'ivTourBonusBackground'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    target.tvSmsCodeRequest = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_request, "field 'tvSmsCodeRequest'", TextView.class);
    // The button is looked up once and then cast, so the same view serves both as the fragment
    // field and as the click target.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", EnableButton.class);
    view2131361914 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap submits the code only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOferta = Utils.findRequiredViewAsType(source, R.id.tv_oferta, "field 'tvOferta'", TextView.class);
    target.ivErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_error_icon, "field 'ivErrorIcon'", ImageView.class);
    target.tvProgressErrorTitle = Utils.findRequiredViewAsType(source, R.id.tv_progress_error_title, "field 'tvProgressErrorTitle'", TextView.class);
    target.tvProgressError = Utils.findRequiredViewAsType(source, R.id.tv_progress_error, "field 'tvProgressError'", TextView.class);
    target.llProgressError = Utils.findRequiredViewAsType(source, R.id.ll_progress_error, "field 'llProgressError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TourBonusConfirmFragment target = this.target;
    // A second unbind throws immediately because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svTourBonusConfirmContent = null;
    target.tvTourBonusTitle = null;
    target.ivTourBonusBackground = null;
    target.etCode = null;
    target.tvSmsCodeRequest = null;
    target.btnConfirm = null;
    target.tvOferta = null;
    target.ivErrorIcon = null;
    target.tvProgressErrorTitle = null;
    target.tvProgressError = null;
    target.llProgressError = null;

    view2131361914.setOnClickListener(null);
    view2131361914 = null;
  }
}
