/*
 * Binds the three views of one operator row into the holder's fields and clears them again. The
 * constructor looks each view up by id in the row; unbind nulls the fields and may run only once
 * per binding.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class KindCardSelectOperatorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KindCardSelectOperatorAdapter.ViewHolder target;

  @UiThread
  public KindCardSelectOperatorAdapter$ViewHolder_ViewBinding(
      KindCardSelectOperatorAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, so the row layout must contain all three ids.
    target.ivPhoneOperatorImage = Utils.findRequiredViewAsType(source, R.id.iv_phone_operator_image, "field 'ivPhoneOperatorImage'", SimpleDraweeView.class);
    target.tvPhoneOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_phone_operator_name, "field 'tvPhoneOperatorName'", TextView.class);
    target.llPhoneOperatorContainer = Utils.findRequiredViewAsType(source, R.id.ll_phone_operator_container, "field 'llPhoneOperatorContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KindCardSelectOperatorAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoneOperatorImage = null;
    target.tvPhoneOperatorName = null;
    target.llPhoneOperatorContainer = null;
  }
}
