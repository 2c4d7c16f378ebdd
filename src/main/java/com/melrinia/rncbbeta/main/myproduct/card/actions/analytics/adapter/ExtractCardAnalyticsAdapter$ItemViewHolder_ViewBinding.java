/*
 * Connects an ItemViewHolder to a category row layout. The constructor finds each required view by
 * id and stores it in the holder, and unbind nulls the same six fields. unbind works only once per
 * binding.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.analytics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ExtractCardAnalyticsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ExtractCardAnalyticsAdapter.ItemViewHolder target;

  /**
   * Any id absent from source, or bound to a view of another type, throws with the field name, so
   * the row layout must provide all six views.
   */
  @UiThread
  public ExtractCardAnalyticsAdapter$ItemViewHolder_ViewBinding(
      ExtractCardAnalyticsAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.rlCardExtractAnalyticsContainer = Utils.findRequiredViewAsType(source, R.id.rl_card_extract_analytics_container, "field 'rlCardExtractAnalyticsContainer'", RelativeLayout.class);
    target.ivExtractCategoryIcon = Utils.findRequiredViewAsType(source, R.id.iv_extract_category_icon, "field 'ivExtractCategoryIcon'", ImageView.class);
    target.tvExtractCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_extract_category_name, "field 'tvExtractCategoryName'", TextView.class);
    target.tvExtractBalance = Utils.findRequiredViewAsType(source, R.id.tv_extract_balance, "field 'tvExtractBalance'", TextView.class);
    target.tvExtractBalanceCurrency = Utils.findRequiredViewAsType(source, R.id.tv_extract_balance_currency, "field 'tvExtractBalanceCurrency'", TextView.class);
    target.tvExtractPercent = Utils.findRequiredViewAsType(source, R.id.tv_extract_percent, "field 'tvExtractPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractCardAnalyticsAdapter.ItemViewHolder target = this.target;
    // Nulling target first makes every later unbind call fail here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCardExtractAnalyticsContainer = null;
    target.ivExtractCategoryIcon = null;
    target.tvExtractCategoryName = null;
    target.tvExtractBalance = null;
    target.tvExtractBalanceCurrency = null;
    target.tvExtractPercent = null;
  }
}
