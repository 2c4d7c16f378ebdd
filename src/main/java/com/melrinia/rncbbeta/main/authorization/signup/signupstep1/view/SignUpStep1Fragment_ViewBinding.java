/*
 * Binds the sign-up step 1 fragment's views and clicks. The constructor looks up six views in the
 * inflated layout and stores them in the fragment's fields. It routes clicks on the next button
 * and the offer text to the fragment's onViewClicked, and unbind reverses all of it. The
 * constructor must run before the fragment reads those fields, and unbind may run only once per
 * binding.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signupstep1.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;

public class SignUpStep1Fragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings are already cleared.
   */
  private SignUpStep1Fragment target;

  /**
   * The next button and the offer text are kept here so unbind can remove the click listeners set
   * on them.
   */
  private View view2131361993;

  private View view2131364016;

  @UiThread
  public SignUpStep1Fragment_ViewBinding(final SignUpStep1Fragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout; the quoted text names the
    // field in that error message.
    target.tvSignUpTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_title, "field 'tvSignUpTitle'", TextView.class);
    target.tvSignUpDataHint = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_data_hint, "field 'tvSignUpDataHint'", TextView.class);
    target.etSignUpData = Utils.findRequiredViewAsType(source, R.id.et_sign_up_data, "field 'etSignUpData'", AppCompatEditText.class);
    target.elSignUpData = Utils.findRequiredViewAsType(source, R.id.el_sign_up_data, "field 'elSignUpData'", ErrorLabelContainer.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up_next, "field 'btnSignUpNext' and method 'onViewClicked'");
    target.btnSignUpNext = Utils.castView(view, R.id.btn_sign_up_next, "field 'btnSignUpNext'", EnableButton.class);
    view2131361993 = view;
    // Both listeners pass the clicked view to the same target method, so the fragment tells the
    // two controls apart by that view; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up_oferta, "field 'tvSignUpOferta' and method 'onViewClicked'");
    target.tvSignUpOferta = Utils.castView(view, R.id.tv_sign_up_oferta, "field 'tvSignUpOferta'", TextView.class);
    view2131364016 = view;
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
    SignUpStep1Fragment target = this.target;
    // A second unbind fails here with IllegalStateException instead of reaching the already-nulled
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignUpTitle = null;
    target.tvSignUpDataHint = null;
    target.etSignUpData = null;
    target.elSignUpData = null;
    target.btnSignUpNext = null;
    target.tvSignUpOferta = null;

    // Removing the listeners drops their references to the fragment, so these views no longer keep
    // it reachable.
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
    view2131364016.setOnClickListener(null);
    view2131364016 = null;
  }
}
