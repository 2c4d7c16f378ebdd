/*
 * Binds ChangePinDialog: it fills the three view fields from the given root and routes taps on the
 * set and cancel views to onViewClicked. Those two views are kept in view7f0a0074 and view7f0a06c9
 * so that their listeners can be removed later. unbind reverses all of this, once, by nulling the
 * dialog's fields and detaching the click listeners. A required id that is missing from the
 * layout, or a view of the wrong type, makes the constructor throw.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ChangePinDialog_ViewBinding implements Unbinder {
  private ChangePinDialog target;

  private View view7f0a0074;

  private View view7f0a06c9;

  @UiThread
  public ChangePinDialog_ViewBinding(ChangePinDialog target, View source) {
    this.target = target;

    View view;
    target.tvChangePinContent = Utils.findRequiredViewAsType(source, R.id.tv_change_pin_content, "field 'tvChangePinContent'", TextView.class);
    // Looks the view up once, then both casts it into the field and attaches the click handler to
    // it.
    view = Utils.findRequiredView(source, R.id.btn_change_pin_set, "field 'btnChangePinSet' and method 'onViewClicked'");
    target.btnChangePinSet = Utils.castView(view, R.id.btn_change_pin_set, "field 'btnChangePinSet'", AppCompatButton.class);
    view7f0a0074 = view;
    // The debouncing listener filters rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_pin_cancel, "field 'tvChangePinCancel' and method 'onViewClicked'");
    target.tvChangePinCancel = Utils.castView(view, R.id.tv_change_pin_cancel, "field 'tvChangePinCancel'", TextView.class);
    view7f0a06c9 = view;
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
    // Copies target to a local before clearing the field, so that the dialog's view references can
    // still be nulled below.
    ChangePinDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangePinContent = null;
    target.btnChangePinSet = null;
    target.tvChangePinCancel = null;

    view7f0a0074.setOnClickListener(null);
    view7f0a0074 = null;
    view7f0a06c9.setOnClickListener(null);
    view7f0a06c9 = null;
  }
}
