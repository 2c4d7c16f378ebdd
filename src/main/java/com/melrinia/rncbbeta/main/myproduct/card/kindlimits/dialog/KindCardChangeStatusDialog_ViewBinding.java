/*
 * Connects KindCardChangeStatusDialog to its title, message and confirm views and routes clicks on
 * the confirm button and close icon to onViewClicked; unbind clears both again.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindlimits.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class KindCardChangeStatusDialog_ViewBinding implements Unbinder {
  private KindCardChangeStatusDialog target;

  private View view7f0a00dc;

  private View view7f0a0216;

  @UiThread
  public KindCardChangeStatusDialog_ViewBinding(final KindCardChangeStatusDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'tvDialogMessage'", TextView.class);
    // findRequiredView throws if the layout lacks the view, naming the field and method in its
    // message.
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onViewClicked'");
    target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
    view7f0a00dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon has no matching field in the dialog, so only its listener is set, and the
    // view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onViewClicked'");
    view7f0a0216 = view;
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
    KindCardChangeStatusDialog target = this.target;
    // Calling unbind a second time throws because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.tvDialogMessage = null;
    target.btnYes = null;

    // Removing the listeners drops their captured reference to the dialog.
    view7f0a00dc.setOnClickListener(null);
    view7f0a00dc = null;
    view7f0a0216.setOnClickListener(null);
    view7f0a0216 = null;
  }
}
