/*
 * Shows card statement analytics as a list. Position 0 is a header with a donut chart of category
 * shares and the input and output balances. Each later position shows one category with its
 * amount, icon, name and percentage of the output amount. setData and setFilterData only store
 * their values and request a rebind. The actual work happens in onBindViewHolder, which reads that
 * stored state. Amounts are shown without sign, next to the currency for the fixed code "RUR".
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.analytics.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractAmountData;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractTypeData;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;

public class ExtractCardAnalyticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to load the chart font from assets and to turn dp margins into pixels for item rows.
     */
    private Context mContext;
    /**
     * Stays null until setData is called. While it is null, the list has only the header, and the
     * header is not filled.
     */
    private ExtractAmountData mExtractAmountData;
    /**
     * Becomes the chart's center text. When it is null, the chart keeps whatever center text it
     * already had.
     */
    private String mFilterData;


    public ExtractCardAnalyticsAdapter(Context context) {
        mContext = context;
    }

    /**
     * The header always sits at adapter position 0, so list entry i appears at position i + 1.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private static final int HEADER_POSITION = 0;

    /**
     * Header row with the pie chart and both balances; ButterKnife fills the fields in the
     * constructor.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_extract_input_balance)
        TextView tvExtractInputBalance;

        @BindView(R.id.tv_extract_output_balance)
        TextView tvExtractOutputBalance;

        @BindView(R.id.tv_extract_input_balance_currency)
        TextView tvExtractInputBalanceCurrency;

        @BindView(R.id.tv_extract_output_balance_currency)
        TextView tvExtractOutputBalanceCurrency;

        @BindView(R.id.ll_extract_input_balance)
        LinearLayout llExtractInputBalance;

        @BindView(R.id.ll_extract_output_balance)
        LinearLayout llExtractOutputBalance;

        @BindView(R.id.tv_extract_category_name)
        TextView tvExtractCategoryName;

        @BindView(R.id.pc_card_extract)
        PieChart pcCardExtract;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One category row. Binding requires each of these ids in the row layout.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_extract_balance)
        TextView tvExtractBalance;

        @BindView(R.id.tv_extract_category_name)
        TextView tvExtractCategoryName;

        @BindView(R.id.tv_extract_balance_currency)
        TextView tvExtractBalanceCurrency;

        @BindView(R.id.tv_extract_percent)
        TextView tvExtractPercent;

        @BindView(R.id.iv_extract_category_icon)
        ImageView ivExtractCategoryIcon;

        @BindView(R.id.rl_card_extract_analytics_container)
        RelativeLayout rlCardExtractAnalyticsContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Sets the chart up as a donut and then fills it. This runs on every header bind, so the font
     * is reloaded and the 1400 ms animation replays each time the header is rebound.
     */
    private void initChart(PieChart pcCardExtract) {
        Typeface tfR = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");

        pcCardExtract.setUsePercentValues(true);
        pcCardExtract.getDescription().setEnabled(false);
        pcCardExtract.setExtraOffsets(5, 10, 5, 5);

        pcCardExtract.setDragDecelerationFrictionCoef(0.95f);

        pcCardExtract.setCenterTextTypeface(tfR);
        pcCardExtract.setCenterTextColor(FieldConverter.getColor(R.color.coolGrey));
        if (mFilterData != null) {
            pcCardExtract.setCenterText(mFilterData);
        }

        pcCardExtract.setDrawHoleEnabled(true);
        pcCardExtract.setHoleColor(Color.WHITE);

        pcCardExtract.setTransparentCircleColor(Color.WHITE);
        pcCardExtract.setTransparentCircleAlpha(110);

        // The transparent circle at radius 61 sits just outside the hole at 58, leaving a thin
        // translucent ring at alpha 110 of 255.
        pcCardExtract.setHoleRadius(58f);
        pcCardExtract.setTransparentCircleRadius(61f);

        pcCardExtract.setDrawCenterText(true);

        pcCardExtract.setRotationAngle(0);
        pcCardExtract.setRotationEnabled(false);
        pcCardExtract.setHighlightPerTapEnabled(false);

        // Data must be set before animateY so the animation has entries to play.
        setPieChartData(pcCardExtract, tfR);

        pcCardExtract.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        // Legend, value labels and entry labels are all off, so the colored rows below are what
        // identify each slice.
        pcCardExtract.getLegend().setEnabled(false);
        pcCardExtract.setDrawEntryLabels(false);
        pcCardExtract.setEntryLabelColor(Color.BLACK);
        pcCardExtract.setEntryLabelTypeface(tfR);
        pcCardExtract.setEntryLabelTextSize(14f);
    }

    /**
     * Builds one slice per category, sized by the category's amount as a percentage of the output
     * amount and colored from the category's color resource. With no data or an empty list, no new
     * data is set on the chart.
     */
    private void setPieChartData(PieChart pcCardExtract, Typeface tfL) {
        if (
            mExtractAmountData != null &&
            mExtractAmountData.getExtractTypeDataList() != null &&
            mExtractAmountData.getExtractTypeDataList().size() != 0
        ) {
            ArrayList<PieEntry> yvalues = new ArrayList<PieEntry>();
            ArrayList<Integer> colors = new ArrayList<>();

            for (int i = 0; i < mExtractAmountData.getExtractTypeDataList().size(); i++) {
                ExtractTypeData extractTypeData = mExtractAmountData.getExtractTypeDataList().get(i);
                // For example, an amount of 250 with an output amount of 1000 gives 250 * 100 /
                // 1000 = 25. Item rows use the same formula, so a slice and its row agree.
                float percent = (float)( extractTypeData.getAmount()* 100 / mExtractAmountData.getOutputAmount() );
                yvalues.add(new PieEntry(percent));
                colors.add(FieldConverter.getColor(extractTypeData.getColor()));
            }

            // The label names the data set only. With the legend disabled, it is not displayed.
            PieDataSet dataSet = new PieDataSet(yvalues, FieldConverter.getString(R.string.card_extract_see_all));

            dataSet.setDrawIcons(false);

            dataSet.setSliceSpace(3f);
            dataSet.setIconsOffset(new MPPointF(0, 40));
            dataSet.setSelectionShift(5f);

            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setDrawValues(false);
            pcCardExtract.setData(data);

            // Clears any highlight left from earlier data, then redraws.
            pcCardExtract.highlightValues(null);

            pcCardExtract.invalidate();
        }
    }

    /**
     * getItemViewType only ever returns the header or item type, so the trailing null is never
     * reached through this adapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                View headerView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.include_card_extract_analytics_header, parent, false);
                return new HeaderViewHolder(headerView);
            case TYPE_ITEM:
                View itemView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.row_card_extract_analytics_item, parent, false);
                return new ItemViewHolder(itemView);
        }
        return null;
    }

    /**
     * Dispatches on holder class. An item row at position p reads list entry p - 1 because
     * position 0 is the header.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            if (
                    mExtractAmountData != null &&
                            mExtractAmountData.getExtractTypeDataList() != null &&
                            mExtractAmountData.getExtractTypeDataList().size() != 0
            ) {
                // For example, position 3 reads list index 2.
                ExtractTypeData extractTypeData = mExtractAmountData.getExtractTypeDataList().get(position - 1);

                if (extractTypeData != null) {
                    // Both branches set the margin because holders are recycled. The first row
                    // gets a 5 dp top margin and every other row gets 2 dp, so a holder reused at
                    // a later position drops back to 2 dp. At density 2.0, 5 dp becomes 10 px.
                    if (position == 1) {
                        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemViewHolder.rlCardExtractAnalyticsContainer.getLayoutParams();
                        int marginInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, mContext.getResources().getDisplayMetrics());
                        lp.setMargins(0, marginInPixels, 0, 0);
                        itemViewHolder.rlCardExtractAnalyticsContainer.setLayoutParams(lp);
                    } else {
                        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemViewHolder.rlCardExtractAnalyticsContainer.getLayoutParams();
                        int marginInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics());
                        lp.setMargins(0, marginInPixels, 0, 0);
                        itemViewHolder.rlCardExtractAnalyticsContainer.setLayoutParams(lp);
                    }

                    // The amount is shown without sign, while the percentage below uses the signed
                    // amount.
                    itemViewHolder.tvExtractBalance.setText(Utils.formatMoneyValue(Math.abs(extractTypeData.getAmount())));
                    // The currency comes from a fixed code, not from the statement data.
                    itemViewHolder.tvExtractBalanceCurrency.setText(FieldConverter.getCurrency("RUR"));
                    itemViewHolder.ivExtractCategoryIcon.setImageDrawable(
                            FieldConverter.getDrawable(extractTypeData.getDrawable())
                    );
                    itemViewHolder.tvExtractCategoryName.setText(extractTypeData.getType());

                    float percent = (float)( extractTypeData.getAmount()* 100 / mExtractAmountData.getOutputAmount() );
                    itemViewHolder.tvExtractPercent.setText(Utils.formatPercentValue(percent) + "%");
                }
            }
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            // The chart and balances are filled only once data exists. Before setData, the header
            // shows its layout defaults.
            if (mExtractAmountData != null) {
                initChart(headerViewHolder.pcCardExtract);

                headerViewHolder.tvExtractInputBalance.setText(
                        Utils.formatMoneyValue(Math.abs(mExtractAmountData.getInputAmount()))
                );
                headerViewHolder.tvExtractInputBalanceCurrency.setText(
                        FieldConverter.getCurrency("RUR")
                );

                headerViewHolder.tvExtractOutputBalance.setText(
                        Utils.formatMoneyValue(Math.abs(mExtractAmountData.getOutputAmount()))
                );
                headerViewHolder.tvExtractOutputBalanceCurrency.setText(
                        FieldConverter.getCurrency("RUR")
                );
            }
        }
    }

    /**
     * One header plus one row per category. For example, three categories give four positions,
     * while null data, a null list or an empty list gives the header alone.
     */
    @Override
    public int getItemCount() {
        if (mExtractAmountData != null && mExtractAmountData.getExtractTypeDataList() != null)
            return mExtractAmountData.getExtractTypeDataList().size() + 1;
        else
            return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        return TYPE_ITEM;
    }

    /**
     * Only position 0 counts as the header, and every other position is an item.
     */
    private boolean isPositionHeader(int position) {
        return position == HEADER_POSITION;
    }

    /**
     * Replaces the data and rebinds every row, which also rebuilds the header chart.
     */
    public void setData(ExtractAmountData extract) {
        mExtractAmountData = extract;
        notifyDataSetChanged();
    }

    /**
     * Only position 0 is refreshed because the filter text appears only as the chart's center text
     * in the header.
     */
    public void setFilterData(String filterData) {
        mFilterData = filterData;
        notifyItemChanged(0);
    }
}
