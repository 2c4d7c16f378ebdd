/*
 * Wires the fingerprint settings layout to FingerPrintSettingsFragment. The constructor looks up
 * the init button and the skip text by id and routes clicks on both to the same onViewClicked,
 * which switches on the view id; unbind undoes this.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.fingerprintsettings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class FingerPrintSettingsFragment_ViewBinding implements Unbinder {

  private FingerPrintSettingsFragment target;

  private View viewBtnInit;
  private View viewTvSkip;

  @UiThread
  public FingerPrintSettingsFragment_ViewBinding(final FingerPrintSettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout, and quotes the
    // description string in the message.
    view = Utils.findRequiredView(source, R.id.btn_init, "method 'onViewClicked'");
    viewBtnInit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
    viewTvSkip = view;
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
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    
    viewBtnInit.setOnClickListener(null);
    viewBtnInit = null;
    viewTvSkip.setOnClickListener(null);
    viewTvSkip = null;
  }
}
