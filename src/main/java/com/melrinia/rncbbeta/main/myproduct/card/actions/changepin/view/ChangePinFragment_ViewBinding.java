/*
 * Binds the PIN fragment's text, button and web view by id and routes button clicks to
 * onViewClicked; unbind clears the fields and the click listener. The button view is kept
 * separately so unbind can remove the listener after the fragment's own field is nulled.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ChangePinFragment_ViewBinding implements Unbinder {
  private ChangePinFragment target;

  private View btnChangePinSetView;

  @UiThread
  public ChangePinFragment_ViewBinding(final ChangePinFragment target, View source) {
    this.target = target;

    View view;
    target.tvChangePinContent = Utils.findRequiredViewAsType(source, R.id.tv_change_pin_content, "field 'tvChangePinContent'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_change_pin_set, "field 'btnChangePinSet' and method 'onViewClicked'");
    target.btnChangePinSet = Utils.castView(view, R.id.btn_change_pin_set, "field 'btnChangePinSet'", Button.class);
    btnChangePinSetView = view;
    // The debouncing listener lets a rapid double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.wvChangePin = Utils.findRequiredViewAsType(source, R.id.wv_change_pin, "field 'wvChangePin'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangePinContent = null;
    target.btnChangePinSet = null;
    target.wvChangePin = null;

    // Removing the listener drops the anonymous class's hold on the fragment.
    btnChangePinSetView.setOnClickListener(null);
    btnChangePinSetView = null;
  }
}
