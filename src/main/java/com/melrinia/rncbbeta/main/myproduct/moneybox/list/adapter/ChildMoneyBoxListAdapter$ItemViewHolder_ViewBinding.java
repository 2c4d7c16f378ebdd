/*
 * Fills a money box row holder's fields from its item view: the purpose image and its check mark,
 * the image container, the name, the progress bar, the achieved label, and the current and target
 * amount texts with their containers. Every view is required, so a row layout missing any id fails
 * while the holder is built. unbind releases the views and may be called only once.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.list.adapter;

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

public class ChildMoneyBoxListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null and uses that to reject a second call.
   */
  private ChildMoneyBoxListAdapter.ItemViewHolder target;

  @UiThread
  public ChildMoneyBoxListAdapter$ItemViewHolder_ViewBinding(ChildMoneyBoxListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and checks its type. If either fails, it throws
    // with the quoted field name in the message.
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
    ChildMoneyBoxListAdapter.ItemViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind throws here rather than nulling an
    // already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stay in memory without keeping its views.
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
