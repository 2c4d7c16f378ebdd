/*
 * Butter Knife binding for the fragment. The constructor finds tv_mir_accept_status and
 * btn_confirm in the source view, assigns them to the fragment's fields and sends button clicks to
 * onViewClicked. unbind clears those fields and the listener. Each binding can be unbound once; a
 * second unbind throws.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.main.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ConnectMirAcceptFragment_ViewBinding implements Unbinder {
  private ConnectMirAcceptFragment target;

  private View btnConfirmView;

  @UiThread
  public ConnectMirAcceptFragment_ViewBinding(final ConnectMirAcceptFragment target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw if the id is missing or has the wrong type, and the error
    // message names the field.
    target.tvMirAcceptStatus = Utils.findRequiredViewAsType(source, R.id.tv_mir_accept_status, "field 'tvMirAcceptStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // Kept separately so unbind can remove the listener after the fragment's field has been
    // cleared.
    btnConfirmView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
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
    ConnectMirAcceptFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMirAcceptStatus = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
