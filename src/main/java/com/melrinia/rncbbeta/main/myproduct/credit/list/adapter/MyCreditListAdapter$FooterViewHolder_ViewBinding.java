/*
 * Binds the footer holder's open-credit button to its onViewClicked handler, and can later detach
 * that binding. The constructor looks up the required button, keeps it in view7f0a00a5 and
 * attaches a debouncing click listener. unbind clears both the target and the listener.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.list.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class MyCreditListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private MyCreditListAdapter.FooterViewHolder target;

  private View view7f0a00a5;

  @UiThread
  public MyCreditListAdapter$FooterViewHolder_ViewBinding(
      final MyCreditListAdapter.FooterViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_open_credit, "method 'onViewClicked'");
    view7f0a00a5 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked();
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a00a5.setOnClickListener(null);
    view7f0a00a5 = null;
  }
}
