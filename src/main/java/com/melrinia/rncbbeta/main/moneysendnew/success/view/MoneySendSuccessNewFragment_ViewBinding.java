/*
 * Connects the fragment to its layout. The constructor finds the divider and the save-card row and
 * stores them in the fragment. It sends clicks on the row and on the success button to
 * onViewClicked through debouncing listeners. unbind may run only once, and it clears the fields
 * and both listeners.
 */
package com.melrinia.rncbbeta.main.moneysendnew.success.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class MoneySendSuccessNewFragment_ViewBinding implements Unbinder {
  private MoneySendSuccessNewFragment target;

  private View llSaveCardView;

  private View btnSuccessView;

  @UiThread
  public MoneySendSuccessNewFragment_ViewBinding(final MoneySendSuccessNewFragment target,
      View source) {
    this.target = target;

    View view;
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    view = Utils.findRequiredView(source, R.id.ll_save_card, "field 'llSaveCard' and method 'onViewClicked'");
    target.llSaveCard = Utils.castView(view, R.id.ll_save_card, "field 'llSaveCard'", RelativeLayout.class);
    llSaveCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The success button has no field in the fragment, so only its view is kept here, for unbind
    // to remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_success, "method 'onViewClicked'");
    btnSuccessView = view;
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
    MoneySendSuccessNewFragment target = this.target;
    // A second unbind finds target null and throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vDivider = null;
    target.llSaveCard = null;

    llSaveCardView.setOnClickListener(null);
    llSaveCardView = null;
    btnSuccessView.setOnClickListener(null);
    btnSuccessView = null;
  }
}
