/*
 * Connects an ExchangeCurrencyViewHolder's fields to views looked up by id inside its item view,
 * and sends clicks on the ll_container view to the holder's onClickItem. unbind reverses this by
 * clearing each field and the click listener. unbind can run only once per binding; a second call
 * throws IllegalStateException.
 */
package com.melrinia.rncbbeta.main.exchange.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.github.mikephil.charting.charts.LineChart;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExchangeAdapter$ExchangeCurrencyViewHolder_ViewBinding implements Unbinder {
  private ExchangeAdapter.ExchangeCurrencyViewHolder target;

  /**
   * Holds the clicked view so that unbind can remove its listener. The view is not one of the
   * holder's fields.
   */
  private View viewContainer;

  @UiThread
  public ExchangeAdapter$ExchangeCurrencyViewHolder_ViewBinding(
      final ExchangeAdapter.ExchangeCurrencyViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent from source or the view found is
    // not of the requested type.
    target.tvCurrencyCode = Utils.findRequiredViewAsType(source, R.id.tv_currency_code, "field 'tvCurrencyCode'", TextView.class);
    target.tvCurrencyName = Utils.findRequiredViewAsType(source, R.id.tv_currency_name, "field 'tvCurrencyName'", TextView.class);
    target.tvCurrencyPurchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tvCurrencyPurchase'", TextView.class);
    target.tvCurrencySale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvCurrencySale'", TextView.class);
    target.tvCBR = Utils.findRequiredViewAsType(source, R.id.tv_cb, "field 'tvCBR'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'lineChart'", LineChart.class);
    target.mLlItemCurrency = Utils.findRequiredViewAsType(source, R.id.ll_item_currency, "field 'mLlItemCurrency'", LinearLayout.class);
    target.mElChart = Utils.findRequiredViewAsType(source, R.id.el_chart, "field 'mElChart'", ExpandableLayout.class);
    target.mLlExchangeName = Utils.findRequiredViewAsType(source, R.id.ll_exchange_name, "field 'mLlExchangeName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onClickItem'");
    viewContainer = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so onClickItem is
    // not run repeatedly by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeAdapter.ExchangeCurrencyViewHolder target = this.target;
    // The binding tracks whether it is active through target. Because target is cleared just
    // below, any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrencyCode = null;
    target.tvCurrencyName = null;
    target.tvCurrencyPurchase = null;
    target.tvCurrencySale = null;
    target.tvCBR = null;
    target.lineChart = null;
    target.mLlItemCurrency = null;
    target.mElChart = null;
    target.mLlExchangeName = null;

    // The listener must be removed before the reference is dropped, because the view may outlive
    // this binding.
    viewContainer.setOnClickListener(null);
    viewContainer = null;
  }
}
