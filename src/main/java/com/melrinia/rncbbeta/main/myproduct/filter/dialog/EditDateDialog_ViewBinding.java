/*
 * Attaches the EditDateDialog's views from a given root view to the dialog's fields and sends
 * clicks on both date fields and both dialog buttons to its single onViewClicked handler. The
 * constructor looks up each view by id with the ButterKnife Utils helpers. It keeps the four
 * clickable views so that unbind can later remove their listeners. unbind can succeed only once
 * per binding; after that the target is null and a second call throws.
 */
package com.melrinia.rncbbeta.main.myproduct.filter.dialog;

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

public class EditDateDialog_ViewBinding implements Unbinder {
  private EditDateDialog target;

  /**
   * These four references exist only so unbind can detach listeners. The two buttons have no field
   * on the dialog, so this object is the only holder of them.
   */
  private View etStartDateView;

  private View etEndDateView;

  private View btnDialogCancelView;

  private View btnDialogOkView;

  @UiThread
  public EditDateDialog_ViewBinding(final EditDateDialog target, View source) {
    this.target = target;

    View view;
    target.tvDateStart = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    target.tvDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
    target.tvDash = Utils.findRequiredViewAsType(source, R.id.tv_dash, "field 'tvDash'", TextView.class);
    target.tvMonthStart = Utils.findRequiredViewAsType(source, R.id.tv_month_start, "field 'tvMonthStart'", TextView.class);
    target.tvMonthEnd = Utils.findRequiredViewAsType(source, R.id.tv_month_end, "field 'tvMonthEnd'", TextView.class);
    // A view that is both a field and a click source is looked up once, then cast to
    // AppCompatEditText, so one lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.et_start_date, "field 'etStartDate' and method 'onViewClicked'");
    target.etStartDate = Utils.castView(view, R.id.et_start_date, "field 'etStartDate'", AppCompatEditText.class);
    etStartDateView = view;
    // Every click source uses a DebouncingOnClickListener, so rapid repeated taps do not run
    // onViewClicked several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_end_date, "field 'etEndDate' and method 'onViewClicked'");
    target.etEndDate = Utils.castView(view, R.id.et_end_date, "field 'etEndDate'", AppCompatEditText.class);
    etEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.elStartDate = Utils.findRequiredViewAsType(source, R.id.el_start_date, "field 'elStartDate'", ErrorLabelContainer.class);
    target.elEndDate = Utils.findRequiredViewAsType(source, R.id.el_end_date, "field 'elEndDate'", ErrorLabelContainer.class);
    // The cancel and OK buttons get a listener only and are not assigned to any dialog field.
    view = Utils.findRequiredView(source, R.id.btn_dialog_cancel, "method 'onViewClicked'");
    btnDialogCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_ok, "method 'onViewClicked'");
    btnDialogOkView = view;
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
    EditDateDialog target = this.target;
    // The nulled target field is the marker for an already unbound instance, so a repeated unbind
    // fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.tvDash = null;
    target.tvMonthStart = null;
    target.tvMonthEnd = null;
    target.etStartDate = null;
    target.etEndDate = null;
    target.elStartDate = null;
    target.elEndDate = null;

    // Clearing each listener drops the anonymous class's hold on the dialog, and then the view
    // reference itself is released.
    etStartDateView.setOnClickListener(null);
    etStartDateView = null;
    etEndDateView.setOnClickListener(null);
    etEndDateView = null;
    btnDialogCancelView.setOnClickListener(null);
    btnDialogCancelView = null;
    btnDialogOkView.setOnClickListener(null);
    btnDialogOkView = null;
  }
}
