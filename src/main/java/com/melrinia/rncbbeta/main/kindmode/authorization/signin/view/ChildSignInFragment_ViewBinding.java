/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes clicks on
 * tv_change_user to onViewClicked. unbind reverses this once, clearing every bound field and the
 * click listener so the view tree no longer refers to the fragment.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.signin.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.pinview.IndicatorDots;
import com.melrinia.rncbbeta.view.pinview.PinLockView;

public class ChildSignInFragment_ViewBinding implements Unbinder {
  private ChildSignInFragment target;

  private View changeUserView;

  @UiThread
  public ChildSignInFragment_ViewBinding(final ChildSignInFragment target, final View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws at once, with the quoted field name in the
    // message.
    target.tvPinText = Utils.findRequiredViewAsType(source, R.id.tv_pin_text, "field 'tvPinText'", TextView.class);
    target.indicatorDots = Utils.findRequiredViewAsType(source, R.id.indicator_dots, "field 'indicatorDots'", IndicatorDots.class);
    target.pinLockView = Utils.findRequiredViewAsType(source, R.id.pin_lock_view, "field 'pinLockView'", PinLockView.class);
    target.rlSignContent = Utils.findRequiredViewAsType(source, R.id.rl_sign_content, "field 'rlSignContent'", RelativeLayout.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_user, "method 'onViewClicked'");
    changeUserView = view;
    // The debouncing listener drops clicks that arrive before the first one has been handled, so a
    // double tap opens only one ChangeUserDialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildSignInFragment target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPinText = null;
    target.indicatorDots = null;
    target.pinLockView = null;
    target.rlSignContent = null;
    target.pvLoad = null;

    // Clearing the listener drops the anonymous class's reference to the fragment.
    changeUserView.setOnClickListener(null);
    changeUserView = null;
  }
}
