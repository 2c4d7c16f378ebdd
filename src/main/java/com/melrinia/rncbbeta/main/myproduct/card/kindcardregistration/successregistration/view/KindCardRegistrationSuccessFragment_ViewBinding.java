/*
 * Binds the success button of a KindCardRegistrationSuccessFragment for ButterKnife. The
 * constructor finds the view under the source view and stores it in the fragment's field, and
 * unbind clears that field. A second unbind throws, because target is already null.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.successregistration.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class KindCardRegistrationSuccessFragment_ViewBinding implements Unbinder {
  private KindCardRegistrationSuccessFragment target;

  @UiThread
  public KindCardRegistrationSuccessFragment_ViewBinding(KindCardRegistrationSuccessFragment target, View source) {
    this.target = target;

    // The lookup throws at bind time if the id is missing or the view is not a Button, naming the
    // quoted field in the message.
    target.btnKindCardRegistrationSuccess = Utils.findRequiredViewAsType(source, R.id.btn_kind_card_registration_success, "field 'btnKindCardRegistrationSuccess'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KindCardRegistrationSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnKindCardRegistrationSuccess = null;
  }
}
