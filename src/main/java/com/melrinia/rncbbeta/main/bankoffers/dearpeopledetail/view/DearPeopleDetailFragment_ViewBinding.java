package com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class DearPeopleDetailFragment_ViewBinding implements Unbinder {
  private DearPeopleDetailFragment target;

  private View viewPay;

  @UiThread
  public DearPeopleDetailFragment_ViewBinding(final DearPeopleDetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_p11_dear_people_detail_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_p11_dear_people_detail_pay, "field 'btnPay'", Button.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DearPeopleDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPay = null;

    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
