/*
 * Connects ForgetPasswordFragment's layout to its fields and click handler. The constructor finds
 * tv_phone_number and btn_show_atm, stores them as tvPhoneNumber and btnShowAtm after checking
 * their types, and routes both clicks to onViewClicked. unbind reverses all of this, clearing the
 * fields and listeners so the views no longer reference the fragment.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
  private ForgetPasswordFragment target;

  private View view2131363887;

  private View view2131361989;

  @UiThread
  public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView and fails with the field name in
    // its message if the layout used another type.
    target.tvPhoneNumber = Utils.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    view2131363887 = view;
    // Debouncing helps keep a quick double tap from triggering two dial or ATM launches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_atm, "field 'btnShowAtm' and method 'onViewClicked'");
    target.btnShowAtm = Utils.castView(view, R.id.btn_show_atm, "field 'btnShowAtm'", Button.class);
    view2131361989 = view;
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
    // The target is copied to a local before the field is cleared. Its view fields can then still
    // be nulled below, while a repeated unbind fails at the check.
    ForgetPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNumber = null;
    target.btnShowAtm = null;

    view2131363887.setOnClickListener(null);
    view2131363887 = null;
    view2131361989.setOnClickListener(null);
    view2131361989 = null;
  }
}
