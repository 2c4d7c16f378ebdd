/*
 * Binds CardBlockFragment's block button and reason field to views found by id under the given
 * root; a view that is missing or of another type raises an error naming the field. Unbind clears
 * both fields and the stored target.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomIconEditText;
import com.melrinia.rncbbeta.view.EnableButton;

public class CardBlockFragment_ViewBinding implements Unbinder {
  private CardBlockFragment target;

  @UiThread
  public CardBlockFragment_ViewBinding(CardBlockFragment target, View source) {
    this.target = target;

    target.btnBlock = Utils.findRequiredViewAsType(source, R.id.btn_block_card_block, "field 'btnBlock'", EnableButton.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_card_block_reason, "field 'etReason'", CustomIconEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardBlockFragment target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBlock = null;
    target.etReason = null;
  }
}
