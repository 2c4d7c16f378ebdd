/*
 * Attaches the dialog's click handling by looking up the close icon and the yes button as required
 * views and routing both through debouncing listeners to onViewClicked. unbind detaches them
 * again.
 */
package com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class DeleteRecipientDialog_ViewBinding implements Unbinder {
  private DeleteRecipientDialog target;

  /**
   * Held only so unbind can remove the listener; no dialog fields are bound here.
   */
  private View view7f0a0216;

  private View view7f0a00dc;

  @UiThread
  public DeleteRecipientDialog_ViewBinding(final DeleteRecipientDialog holder, View source) {
    this.target = holder;

    View view;
    // Throws if the layout lacks this id; the quoted text only names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onViewClicked'");
    view7f0a0216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onViewClicked'");
    view7f0a00dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target serves only to detect a repeated unbind, which throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0216.setOnClickListener(null);
    view7f0a0216 = null;
    view7f0a00dc.setOnClickListener(null);
    view7f0a00dc = null;
  }
}
