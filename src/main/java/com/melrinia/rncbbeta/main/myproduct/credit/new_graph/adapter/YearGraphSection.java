/*
 * Builds one year-titled section of a sectioned payment schedule. The year is set with
 * setSectionDate, and setData then keeps only that year's payments. setPaymentDate records a
 * reference date. When rows are bound, the header shows the year, and each item shows its short
 * date and amount. An item also shows a status label when its date falls on the same day as the
 * reference date. Dividers are hidden at the top header and after the last item.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.new_graph.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Payment;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class YearGraphSection extends Section {
    private String mCurrency;
    private ArrayList<Payment> mPaymentList;
    private Integer sectionYear;
    private Date paymentDate;

    /**
     * Item rows use row_credit_graph and the header uses row_graph_payment_header; the holders
     * below look up views in those layouts.
     */
    public YearGraphSection() {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.row_credit_graph)
                .headerResourceId(R.layout.row_graph_payment_header)
                .build());
    }

    /**
     * Compares calendar days only: both instants are formatted as dd.MM.yyyy in GMT+3, so 08:00
     * and 22:00 on the same GMT+3 day count as equal, whatever the device time zone.
     */
    private boolean equalsDate(Date date1, Date date2) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+3"));
        String strDate1 = sdf.format(date1);
        String strDate2 = sdf.format(date2);
        return strDate1.equalsIgnoreCase(strDate2);
    }

    /**
     * Reads the filtered list directly, so setData must run before the section is counted.
     */
    @Override
    public int getContentItemsTotal() {
        return mPaymentList.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    public ArrayList<Payment> getPaymentList() {
        return mPaymentList;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        // The header at the very top of the list needs no separator; every later section's header
        // shows one to split it from the previous year.
        if (headerHolder.getAdapterPosition() == 0)
            headerHolder.vHeaderDivider.setVisibility(View.GONE);
        else
            headerHolder.vHeaderDivider.setVisibility(View.VISIBLE);
        // Shows the year followed by the Russian word for year, e.g. 2024 gives "2024 год".
        headerHolder.tvDay.setText(sectionYear + " год");
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        Payment payment = mPaymentList.get(position);
        Date date = DateTimeUtils.formatDate(payment.getPayDate());
        itemHolder.tvCreditGraphDate.setText(DateTimeUtils.formatWithPattern(date, "d MMM"));
        itemHolder.tvGraphAmount.setText(Utils.formatMoneyValue(payment.getPayment()) + " "
                + FieldConverter.getCurrency(mCurrency));
        // The status label's visibility is changed only when both dates exist; otherwise the view
        // keeps its current state.
        if (date != null && paymentDate != null)
            itemHolder.tvCurrentPaymentStatus.setVisibility(equalsDate(date, paymentDate) ? View.VISIBLE : View.GONE);
        // Only the final row of the section drops its divider, e.g. with 3 payments position 2
        // hides it.
        itemHolder.vRowDivider.setVisibility(position == mPaymentList.size() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds a new list instead of filtering the caller's one, keeping only payments whose year
     * equals sectionYear; that value must already be set through setSectionDate.
     */
    public void setData(ArrayList<Payment> paymentList, String currency) {
        mPaymentList = new ArrayList<>();
        for (Payment payment : paymentList) {
            if (payment.getPayDateYear() == sectionYear)
                mPaymentList.add(payment);
        }
        mCurrency = currency;
    }

    /**
     * Converts the raw timestamp to a Date once, so each item bind compares Date objects.
     */
    public void setPaymentDate(Long paymentDate) {
        this.paymentDate = DateTimeUtils.formatDate(paymentDate);
    }

    public void setSectionDate(Integer sectionYear) {
        this.sectionYear = sectionYear;
    }

    /**
     * Caches the header's year label and divider from the section header layout.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final View vHeaderDivider;
        private final TextView tvDay;

        HeaderViewHolder(View view) {
            super(view);
            tvDay = view.findViewById(R.id.tv_day);
            vHeaderDivider = view.findViewById(R.id.v_header_divider);
        }
    }

    /**
     * Caches the date, amount, status label and divider views of one payment row, so binding does
     * no repeated lookups.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private final View vRowDivider;
        private final TextView tvCreditGraphDate;
        private final TextView tvGraphAmount;
        private final TextView tvCurrentPaymentStatus;

        ItemViewHolder(View view) {
            super(view);
            tvCreditGraphDate = view.findViewById(R.id.tv_credit_graph_date);
            tvCurrentPaymentStatus = view.findViewById(R.id.tv_current_payment_status);
            tvGraphAmount = view.findViewById(R.id.tv_credit_graph_amount);
            vRowDivider = view.findViewById(R.id.v_row_divider);
        }
    }
}
