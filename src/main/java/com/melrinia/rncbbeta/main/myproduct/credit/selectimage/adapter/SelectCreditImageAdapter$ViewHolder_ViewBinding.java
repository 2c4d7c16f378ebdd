/*
 * Fills a ViewHolder's two ImageView fields with views looked up by id in the row view, and clears
 * them again on unbind. ButterKnife.bind(this, itemView) in the ViewHolder constructor finds this
 * class through its name.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.selectimage.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SelectCreditImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCreditImageAdapter.ViewHolder target;

  @UiThread
  public SelectCreditImageAdapter$ViewHolder_ViewBinding(SelectCreditImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not an
    // ImageView, and the quoted field name appears in that error.
    target.ivCreditLogo = Utils.findRequiredViewAsType(source, R.id.iv_credit_logo, "field 'ivCreditLogo'", ImageView.class);
    target.ivSelectedImage = Utils.findRequiredViewAsType(source, R.id.iv_selected_image, "field 'ivSelectedImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCreditImageAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreditLogo = null;
    target.ivSelectedImage = null;
  }
}
