/*
 * Binds the retry and create-template buttons of the footer into FooterViewHolder and sends clicks
 * on both to its onViewClicked, which tells them apart by view id. Each button is also kept in its
 * own field here, so unbind can detach its click listener as well as null the holder fields.
 */
package com.melrinia.rncbbeta.main.operation.detail.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class OperationDetailAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private OperationDetailAdapter.FooterViewHolder target;

  private View view2131361961;

  private View view2131361917;

  @UiThread
  public OperationDetailAdapter$FooterViewHolder_ViewBinding(
      final OperationDetailAdapter.FooterViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_operation_retry, "field 'btnOperationRetry' and method 'onViewClicked'");
    target.btnOperationRetry = Utils.castView(view, R.id.btn_operation_retry, "field 'btnOperationRetry'", Button.class);
    view2131361961 = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_template, "field 'btnCreateTemplate' and method 'onViewClicked'");
    target.btnCreateTemplate = Utils.castView(view, R.id.btn_create_template, "field 'btnCreateTemplate'", Button.class);
    view2131361917 = view;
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
    OperationDetailAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOperationRetry = null;
    target.btnCreateTemplate = null;

    // Removing the listeners drops the anonymous classes that hold target, so the button views no
    // longer keep the holder reachable.
    view2131361961.setOnClickListener(null);
    view2131361961 = null;
    view2131361917.setOnClickListener(null);
    view2131361917 = null;
  }
}
