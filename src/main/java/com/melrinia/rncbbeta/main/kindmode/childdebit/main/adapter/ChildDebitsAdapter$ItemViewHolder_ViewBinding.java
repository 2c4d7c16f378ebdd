/*
 * Fills the ten view fields of a money box list row from its layout by id, and clears them again
 * on unbind. ButterKnife.bind in the ItemViewHolder constructor finds this class by its name and
 * runs the constructor, so the lookups happen once, when each row holder is created. Each lookup
 * requires the view to exist and to have the stated type. Unbinding is a one-time action that
 * leaves the holder with null fields.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChildDebitsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; becomes null on unbind and serves as the guard against a repeat call.
   */
  private ChildDebitsAdapter.ItemViewHolder target;

  @UiThread
  public ChildDebitsAdapter$ItemViewHolder_ViewBinding(ChildDebitsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another class. A mismatch
    // in the row layout therefore fails when the holder is created, not later when the row is
    // bound.
    target.ivPurposeImage = Utils.findRequiredViewAsType(source, R.id.iv_purpose_image, "field 'ivPurposeImage'", SimpleDraweeView.class);
    target.ivPurposeCheckImage = Utils.findRequiredViewAsType(source, R.id.iv_purpose_check_image, "field 'ivPurposeCheckImage'", ImageView.class);
    target.rlPurposeImageContainer = Utils.findRequiredViewAsType(source, R.id.rl_purpose_image_container, "field 'rlPurposeImageContainer'", RelativeLayout.class);
    target.tvPurposeName = Utils.findRequiredViewAsType(source, R.id.tv_purpose_name, "field 'tvPurposeName'", TextView.class);
    target.pbPurpose = Utils.findRequiredViewAsType(source, R.id.pb_purpose, "field 'pbPurpose'", ProgressBar.class);
    target.tvPurposeIsAchieved = Utils.findRequiredViewAsType(source, R.id.tv_purpose_is_achieved, "field 'tvPurposeIsAchieved'", TextView.class);
    target.tvPurposeAmount = Utils.findRequiredViewAsType(source, R.id.tv_purpose_amount, "field 'tvPurposeAmount'", TextView.class);
    target.llPurposeAmount = Utils.findRequiredViewAsType(source, R.id.ll_purpose_amount, "field 'llPurposeAmount'", LinearLayout.class);
    target.tvPurposeFullAmount = Utils.findRequiredViewAsType(source, R.id.tv_purpose_full_amount, "field 'tvPurposeFullAmount'", TextView.class);
    target.llPurposeFullAmount = Utils.findRequiredViewAsType(source, R.id.ll_purpose_full_amount, "field 'llPurposeFullAmount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildDebitsAdapter.ItemViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the holder's references to the row views. Code that uses these fields after
    // unbind will meet nulls.
    target.ivPurposeImage = null;
    target.ivPurposeCheckImage = null;
    target.rlPurposeImageContainer = null;
    target.tvPurposeName = null;
    target.pbPurpose = null;
    target.tvPurposeIsAchieved = null;
    target.tvPurposeAmount = null;
    target.llPurposeAmount = null;
    target.tvPurposeFullAmount = null;
    target.llPurposeFullAmount = null;
  }
}
