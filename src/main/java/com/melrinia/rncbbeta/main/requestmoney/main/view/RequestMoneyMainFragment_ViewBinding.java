/*
 * ButterKnife binding: the constructor looks up the three request buttons in the inflated view and
 * gives each a debouncing click listener that calls onViewClicked. unbind removes those listeners
 * and forgets the views and the target. Binding runs once per view, and unbind may run only once.
 */
package com.melrinia.rncbbeta.main.requestmoney.main.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melrinia.rncbbeta.R;

/**
 * ButterKnife binding for RequestMoneyMainFragment: routes the three buttons to onViewClicked.
 */
public class RequestMoneyMainFragment_ViewBinding implements Unbinder {
  private RequestMoneyMainFragment target;
  private View viewBtnRequestMoneyInput;
  private View viewBtnRequestMoneyOutput;
  private View viewBtnRequestMoneyAdd;

  @UiThread
  public RequestMoneyMainFragment_ViewBinding(final RequestMoneyMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the bound method in its
    // message.
    view = Utils.findRequiredView(source, R.id.btn_request_money_input, "method 'onViewClicked'");
    viewBtnRequestMoneyInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_request_money_output, "method 'onViewClicked'");
    viewBtnRequestMoneyOutput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_request_money_add, "method 'onViewClicked'");
    viewBtnRequestMoneyAdd = view;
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
    RequestMoneyMainFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call fails at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener captures the fragment, so clearing it stops the button from keeping the
    // fragment reachable after unbind.
    viewBtnRequestMoneyInput.setOnClickListener(null);
    viewBtnRequestMoneyInput = null;
    viewBtnRequestMoneyOutput.setOnClickListener(null);
    viewBtnRequestMoneyOutput = null;
    viewBtnRequestMoneyAdd.setOnClickListener(null);
    viewBtnRequestMoneyAdd = null;
  }
}
