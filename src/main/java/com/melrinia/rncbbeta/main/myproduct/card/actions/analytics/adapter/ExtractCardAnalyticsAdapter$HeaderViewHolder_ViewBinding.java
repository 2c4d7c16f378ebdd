/*
 * Connects a HeaderViewHolder to its header layout. The constructor looks up each required view by
 * id, casts it to the expected type and stores it in the holder's fields. unbind nulls those
 * fields so the holder stops referencing the views. A binding can be cleared only once, and a
 * second unbind call throws.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.analytics.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.github.mikephil.charting.charts.PieChart;

public class ExtractCardAnalyticsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in the constructor; set to null by unbind to mark the binding
   * as cleared.
   */
  private ExtractCardAnalyticsAdapter.HeaderViewHolder target;

  /**
   * Each lookup throws, naming the field, if the id is missing from source or the view has another
   * type, so the header layout must contain all eight views.
   */
  @UiThread
  public ExtractCardAnalyticsAdapter$HeaderViewHolder_ViewBinding(
      ExtractCardAnalyticsAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.pcCardExtract = Utils.findRequiredViewAsType(source, R.id.pc_card_extract, "field 'pcCardExtract'", PieChart.class);
    target.tvExtractInputBalance = Utils.findRequiredViewAsType(source, R.id.tv_extract_input_balance, "field 'tvExtractInputBalance'", TextView.class);
    target.tvExtractInputBalanceCurrency = Utils.findRequiredViewAsType(source, R.id.tv_extract_input_balance_currency, "field 'tvExtractInputBalanceCurrency'", TextView.class);
    target.llExtractInputBalance = Utils.findRequiredViewAsType(source, R.id.ll_extract_input_balance, "field 'llExtractInputBalance'", LinearLayout.class);
    target.tvExtractCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_extract_category_name, "field 'tvExtractCategoryName'", TextView.class);
    target.tvExtractOutputBalance = Utils.findRequiredViewAsType(source, R.id.tv_extract_output_balance, "field 'tvExtractOutputBalance'", TextView.class);
    target.tvExtractOutputBalanceCurrency = Utils.findRequiredViewAsType(source, R.id.tv_extract_output_balance_currency, "field 'tvExtractOutputBalanceCurrency'", TextView.class);
    target.llExtractOutputBalance = Utils.findRequiredViewAsType(source, R.id.ll_extract_output_balance, "field 'llExtractOutputBalance'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractCardAnalyticsAdapter.HeaderViewHolder target = this.target;
    // Clearing target before the fields makes the binding single-use: any later unbind sees null
    // and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pcCardExtract = null;
    target.tvExtractInputBalance = null;
    target.tvExtractInputBalanceCurrency = null;
    target.llExtractInputBalance = null;
    target.tvExtractCategoryName = null;
    target.tvExtractOutputBalance = null;
    target.tvExtractOutputBalanceCurrency = null;
    target.llExtractOutputBalance = null;
  }
}
