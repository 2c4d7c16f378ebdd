/*
 * Connects the two clickable rows of MoneySendSelectProductDialog's layout to its onViewClicked
 * method. The constructor looks up both views, which must exist, and gives each a debouncing click
 * listener that forwards the tapped view. unbind clears those listeners and references and may run
 * only once.
 */
package com.melrinia.rncbbeta.main.moneysendnew.main.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class MoneySendSelectProductDialog_ViewBinding implements Unbinder {
  private MoneySendSelectProductDialog target;

  private View view7f0a0514;

  private View view7f0a0515;

  @UiThread
  public MoneySendSelectProductDialog_ViewBinding(MoneySendSelectProductDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source; the string names the method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.rl_select_from_cards, "method 'onViewClicked'");
    view7f0a0514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_from_saved, "method 'onViewClicked'");
    view7f0a0515 = view;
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
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0514.setOnClickListener(null);
    view7f0a0514 = null;
    view7f0a0515.setOnClickListener(null);
    view7f0a0515 = null;
  }
}
