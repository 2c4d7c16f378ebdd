/*
 * Feeds a RecyclerView with a date header at position 0 and, once an Exchange is set, two currency
 * rows: position 1 shows USD and position 2 shows EUR. Each row shows the latest central bank
 * rate, buy and sale rates, and a line chart of the rate history. bindHolder picks the row's
 * history list into the shared field mCbrExchangesList and then calls initChart, which reads that
 * same field, so the field must be assigned before the chart is built. Tapping ll_item_currency
 * expands or collapses the chart, and tapping ll_container reports the row's adapter position to
 * the registered listener.
 */
package com.melrinia.rncbbeta.main.exchange.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.exchange.CbrExchange;
import com.melrinia.rncbbeta.dataclasses.exchange.Exchange;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.chart.CustomXAxisRenderer;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExchangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType gives TYPE_HEADER only for position 0 and TYPE_ITEM for every other
     * position.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private LayoutInflater layoutInflater;
    private OnItemViewClickListener onItemViewClickListener;
    private Exchange mExchange;
    /**
     * Holds the history list of the currency row bound most recently, and is overwritten on every
     * item bind. It starts empty, and initChart needs at least one element in it.
     */
    private ArrayList<CbrExchange> mCbrExchangesList;
    private Activity mActivity;

    public interface OnItemViewClickListener {
        void onViewClick(int position);
    }

    public ExchangeAdapter(Activity activity) {
        this.layoutInflater = LayoutInflater.from(activity);
        mCbrExchangesList = new ArrayList<>();
        this.mActivity = activity;
    }

    /**
     * Each entry gets its list index as x. Its y is the first five characters of the value after
     * the comma becomes a dot, so "74,2854" becomes "74.28" and then 74.28f. Values shorter than
     * five characters throw. The whole list is attached as entry data so the marker can find the
     * record behind a selected point. The map gives each x a "dd.MM" label for the axis.
     */
    private void initChart(LineChart chart, int pos) {
        setupChart(chart);
        final int countX = mCbrExchangesList.size();
        List<Entry> values = new ArrayList<>();
        Map<Float, String> map = new HashMap<>(countX);

        for (int i = 0; i < countX; i++) {
            Float x = (float) i;
            values.add(new Entry(x,
                    Float.valueOf(mCbrExchangesList.get(i).getValue().replace(',', '.').substring(0, 5)), mCbrExchangesList));

            map.put(x, DateTimeUtils.formatWithPattern(mCbrExchangesList.get(i).getGroupDate(), "dd.MM"));
        }

        LineDataSet set1;
        // The first element's char code labels the data set, so an empty list throws here.
        set1 = new LineDataSet(values, mCbrExchangesList.get(0).getCharCode());
        set1.setDrawValues(false);
        set1.setDrawCircles(false);
        set1.setDrawFilled(true);
        set1.setFillDrawable(FieldConverter.getDrawable(R.drawable.shape_charge));
        set1.setCircleColor(Color.parseColor("#eb9532"));
        set1.setCircleColorHole(FieldConverter.getColor(R.color.white));
        set1.setColor(Color.parseColor("#f0c800"));
        set1.setCircleHoleRadius(3f);
        set1.setCircleRadius(5f);

        // create a data object with the data sets
        LineData data = new LineData(set1);
        setupXAxisValues(chart, map, countX);

        // A new MarkerView is built and installed on every selection. For x = 3.0 the text "3.0"
        // is cut at the dot to index 3, and that record's code and date are shown.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                MarkerView mv = new MarkerView(chart.getContext(), R.layout.marker_currency);
                TextView tvCharCode = mv.findViewById(R.id.tv_currency_code);
                TextView tvValue = mv.findViewById(R.id.tv_value);
                TextView tvDate = mv.findViewById(R.id.tv_date);
                // the integer part of the entry's x is the index in the attached list
                tvCharCode.setText(((ArrayList<CbrExchange>) e.getData()).get(Integer.parseInt(String.valueOf(e.getX()).substring(0, String.valueOf(e.getX()).indexOf('.')))).getCharCode());
                tvValue.setText(String.valueOf(e.getY()));
                tvDate.setText(((ArrayList<CbrExchange>) e.getData()).get(Integer.parseInt(String.valueOf(e.getX()).substring(0, String.valueOf(e.getX()).indexOf('.')))).getGroupDate());
                // x is always below the list size, so this applies to every point and lifts the
                // marker by its own height, placing it above the point.
                if (e.getX() <= ((ArrayList<CbrExchange>) e.getData()).size()) {
                    mv.measure(0, 0);
                    mv.setOffset(0, -mv.getMeasuredHeight());
                }

                // near the right edge the marker is shifted to the left of the point
                if (e.getX() >= (((ArrayList<CbrExchange>) e.getData()).size() - 10)) {
                    mv.measure(0, 0);
                    mv.setOffset(-mv.getMeasuredWidth(), -mv.getMeasuredHeight());
                }
                chart.setMarker(mv);
            }

            @Override
            public void onNothingSelected() {

            }
        });

        chart.setData(data);
        chart.invalidate();
    }

    /**
     * Turns off all zooming and hides the legend and description. It adds 50 of extra bottom
     * offset and installs a custom x-axis renderer tied to the left axis transformer. Grid lines
     * are dashed, 2 on and 2 off.
     */
    private void setupChart(LineChart chart) {
        chart.setScaleEnabled(false);
        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setExtraBottomOffset(50);
        chart.getLegend().setEnabled(false);
        Description description = new Description();
        description.setText("");
        chart.setDescription(description);
        chart.setXAxisRenderer(new CustomXAxisRenderer(chart.getViewPortHandler(),
                chart.getXAxis(),
                chart.getTransformer(YAxis.AxisDependency.LEFT)));
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(2, 2, 0);
        chart.getAxisLeft().enableGridDashedLine(2, 2, 0);
        chart.getAxisRight().enableGridDashedLine(2, 2, 0);
    }

    private void setupXAxisValues(LineChart chart, final Map<Float, String> map, int countX) {
        // Labels are looked up by exact float key. An axis value that is not one of the entry
        // indices gets no label.
        chart.getXAxis().setValueFormatter((value, axis) -> map.get(value));
    }

    @Override
    public int getItemCount() {
        // The header row is always present; the two currency rows appear only once data has been
        // set.
        return mExchange != null ? 1 + 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Passing null shrinks the list back to the header alone.
     */
    public void setCurrencyData(Exchange exchange) {
        mExchange = exchange;
        notifyDataSetChanged();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        onItemViewClickListener = listener;
    }

    /**
     * Returns null for any view type other than the two defined, which getItemViewType never
     * produces.
     */
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderCurrencyViewHolder(layoutInflater.inflate(R.layout.item_currency_header, parent, false));
            case TYPE_ITEM:
                return new ExchangeCurrencyViewHolder(layoutInflater.inflate(R.layout.item_currency, parent, false));
        }
        return null;
    }

    protected void bindHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and item binding are chosen by position through getItemViewType, not by the
        // holder's class.
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                HeaderCurrencyViewHolder hcvHolder = (HeaderCurrencyViewHolder) holder;
                if (mExchange != null) {
                    Calendar calendar = Calendar.getInstance();
                    // The date comes from the last EUR record, or failing that the last USD
                    // record, or else stays at the current time. Either list, if present, must be
                    // non-empty, because its last element is read.
                    if (mExchange.getCbrDataExchange() != null
                            && mExchange.getCbrDataExchange().getCbrEurExchange() != null
                            && mExchange.getCbrDataExchange().getCbrEurExchange()
                            .get(mExchange.getCbrDataExchange().getCbrEurExchange().size() - 1)
                            .getGroupDate() != null) {
                        calendar.setTime(DateTimeUtils.formatDate(mExchange.getCbrDataExchange().getCbrEurExchange()
                                .get(mExchange.getCbrDataExchange().getCbrEurExchange().size() - 1).getGroupDate()));
                    } else if (mExchange.getCbrDataExchange() != null
                            && mExchange.getCbrDataExchange().getCbrUsdExchange() != null
                            && mExchange.getCbrDataExchange().getCbrUsdExchange()
                            .get(mExchange.getCbrDataExchange().getCbrUsdExchange().size() - 1)
                            .getGroupDate() != null) {
                        calendar.setTime(DateTimeUtils.formatDate(mExchange.getCbrDataExchange().getCbrUsdExchange()
                                .get(mExchange.getCbrDataExchange().getCbrUsdExchange().size() - 1).getGroupDate()));
                    }
                    hcvHolder.tvDate.setText(DateTimeUtils.formatWithPattern(calendar.getTime(), "dd"));
                    hcvHolder.tvYear.setText(DateTimeUtils.formatWithPattern(calendar.getTime(), "yyyy"));
                    hcvHolder.tvMonth.setText(DateTimeUtils.formatWithPattern(calendar.getTime(), "MMMM"));
                }
                break;
            case TYPE_ITEM:
                // This assignment must happen before initChart runs below, since initChart charts
                // whatever list this field holds.
                if (position == 1) {
                    mCbrExchangesList = mExchange.getCbrDataExchange().getCbrUsdExchange();

                } else if (position == 2) {
                    mCbrExchangesList = mExchange.getCbrDataExchange().getCbrEurExchange();
                }

                ExchangeCurrencyViewHolder vHolder = (ExchangeCurrencyViewHolder) holder;
                // The last element is the latest record, so the name and code come from it.
                int pos = mCbrExchangesList.size() - 1;
                vHolder.tvCurrencyName.setText(mCbrExchangesList.get(pos).getName());
                vHolder.tvCurrencyCode.setText(mCbrExchangesList.get(pos).getCharCode());
                if (position == 2) {
                    // The central bank rate is the latest EUR value with the comma turned into a
                    // dot. Buy and sale rates are parsed with Double.valueOf, which throws
                    // NumberFormatException on non-numeric text.
                    vHolder.tvCBR.setText(Utils.formatMoneyValue(mExchange.getCbrDataExchange()
                            .getCbrEurExchange().get(mCbrExchangesList.size() - 1).getValue().replace(",", ".")));
                    vHolder.tvCurrencyPurchase.setText(Utils.formatMoneyValue(Double.valueOf(mExchange.getRcnbDataExchange()
                            .getRncbEurExchange().getBuyRate())));
                    vHolder.tvCurrencySale.setText(Utils.formatMoneyValue(Double.valueOf(mExchange.getRcnbDataExchange()
                            .getRncbEurExchange().getSaleRate())));
                }
                if (position == 1) {
                    // The USD row uses the USD central bank list and the USD buy and sale rates,
                    // following the same steps as the EUR row.
                    vHolder.tvCBR.setText(Utils.formatMoneyValue(mExchange.getCbrDataExchange()
                            .getCbrUsdExchange().get(mCbrExchangesList.size() - 1).getValue().replace(",", ".")));
                    vHolder.tvCurrencyPurchase.setText(Utils.formatMoneyValue(Double.valueOf(mExchange.getRcnbDataExchange()
                            .getRncbUsdExchange().getBuyRate())));
                    vHolder.tvCurrencySale.setText(Utils.formatMoneyValue(Double.valueOf(mExchange.getRcnbDataExchange()
                            .getRncbUsdExchange().getSaleRate())));
                }
                // Rebuilds the chart on every bind, replacing its data, formatter and selection
                // listener.
                initChart(vHolder.lineChart, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    /**
     * The three date fields are filled by ButterKnife.bind in the constructor.
     */
    class HeaderCurrencyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.tv_month)
        TextView tvMonth;

        public HeaderCurrencyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ExchangeCurrencyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_currency_code)
        TextView tvCurrencyCode;
        @BindView(R.id.tv_currency_name)
        TextView tvCurrencyName;
        @BindView(R.id.tv_purchase)
        TextView tvCurrencyPurchase;
        @BindView(R.id.tv_sale)
        TextView tvCurrencySale;
        @BindView(R.id.tv_cb)
        TextView tvCBR;
        @BindView(R.id.chart)
        LineChart lineChart;
        @BindView(R.id.ll_item_currency)
        LinearLayout mLlItemCurrency;
        @BindView(R.id.el_chart)
        ExpandableLayout mElChart;
        @BindView(R.id.ll_exchange_name)
        LinearLayout mLlExchangeName;

        ExchangeCurrencyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Tapping this area only toggles the chart panel. It does not notify the adapter's
            // listener.
            mLlItemCurrency.setOnClickListener(v -> {
                if (mElChart.isExpanded()) {
                    mElChart.collapse();
                } else {
                    mElChart.expand();
                }
            });
        }

        @OnClick(R.id.ll_container)
        void onClickItem() {
            if (onItemViewClickListener != null) {
                onItemViewClickListener.onViewClick(getAdapterPosition());
            }
        }
    }

}
