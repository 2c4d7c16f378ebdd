/*
 * Connects the footer's open-card button to FooterViewHolder.onViewClicked through ButterKnife's
 * debouncing click listener, and removes that link again in unbind.
 */
package com.melrinia.rncbbeta.main.myproduct.card.list.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class MyCardListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private MyCardListAdapter.FooterViewHolder target;

  private View view7f0a00a4;

  @UiThread
  public MyCardListAdapter$FooterViewHolder_ViewBinding(
      final MyCardListAdapter.FooterViewHolder target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the footer layout has no btn_open_card view, so the layout and this id
    // must stay in step.
    view = Utils.findRequiredView(source, R.id.btn_open_card, "method 'onViewClicked'");
    view7f0a00a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind is rejected; clearing target first marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
  }
}
