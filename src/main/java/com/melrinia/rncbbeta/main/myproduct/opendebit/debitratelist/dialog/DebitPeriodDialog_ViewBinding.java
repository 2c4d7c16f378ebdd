/*
 * Connects DebitPeriodDialog's annotated fields and its click handler to the views under a given
 * root. The constructor looks up each required view by id, casts it, and assigns it to the target.
 * It also puts debouncing listeners on both buttons that forward to onViewClicked. unbind clears
 * those fields and listeners, and it may run once per binding.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;

public class DebitPeriodDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DebitPeriodDialog target;

  /**
   * The button views are kept here so that unbind can remove their listeners.
   */
  private View viewBtnDialogCancel;

  private View viewBtnDialogOk;

  @UiThread
  public DebitPeriodDialog_ViewBinding(final DebitPeriodDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, and the quoted field name appears in that
    // error message.
    target.etDebitPeriod = Utils.findRequiredViewAsType(source, R.id.et_debit_period, "field 'etDebitPeriod'", AppCompatEditText.class);
    target.elDebitPeriod = Utils.findRequiredViewAsType(source, R.id.el_debit_period, "field 'elDebitPeriod'", ErrorLabelContainer.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_cancel, "field 'btnDialogCancel' and method 'onViewClicked'");
    target.btnDialogCancel = Utils.castView(view, R.id.btn_dialog_cancel, "field 'btnDialogCancel'", TextView.class);
    viewBtnDialogCancel = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap does not run
    // validation and the result callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_ok, "field 'btnDialogOk' and method 'onViewClicked'");
    target.btnDialogOk = Utils.castView(view, R.id.btn_dialog_ok, "field 'btnDialogOk'", TextView.class);
    viewBtnDialogOk = view;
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
    DebitPeriodDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDebitPeriod = null;
    target.elDebitPeriod = null;
    target.btnDialogCancel = null;
    target.btnDialogOk = null;

    // Removing the listeners drops their references to the dialog, so a retained view does not
    // keep the fragment alive.
    viewBtnDialogCancel.setOnClickListener(null);
    viewBtnDialogCancel = null;
    viewBtnDialogOk.setOnClickListener(null);
    viewBtnDialogOk = null;
  }
}
