/*
 * ButterKnife binding for the fragment: the constructor looks up the required confirm button in
 * the inflated view and stores it on the fragment, and unbind clears both that field and the
 * stored target.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class CardBlockSuccessFragment_ViewBinding implements Unbinder {
  private CardBlockSuccessFragment target;

  @UiThread
  public CardBlockSuccessFragment_ViewBinding(CardBlockSuccessFragment target, View source) {
    this.target = target;

    target.btnCardBlockSuccess = Utils.findRequiredViewAsType(source, R.id.btn_card_block_success, "field 'btnCardBlockSuccess'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardBlockSuccessFragment target = this.target;
    // Because target is cleared on the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCardBlockSuccess = null;
  }
}
