/*
 * Lists a credit's payments in a RecyclerView, with one reserved slot at the top followed by one
 * row per payment. setData stores the credit, payment list and currency and triggers a full
 * refresh. getItemViewType marks position 0 as the header and every later position as an item.
 * Item rows are inflated from row_credit_graph and filled with a formatted amount plus currency
 * and a long date.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.new_graph.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Payment;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CircleProgressBar;

import java.util.ArrayList;

public class NewCreditGraphAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private ArrayList<Payment> mPaymentList;
    private String mCurrency;
    private Credit credit;

    public NewCreditGraphAdapter() {
    }

    /**
     * One extra slot always goes to position 0, so a null list still yields 1 and three payments
     * yield 4.
     */
    @Override
    public int getItemCount() {
        if (mPaymentList == null)
            return 1;
        return mPaymentList.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Item positions are offset by one because of the header slot, so adapter position 1 reads
        // payment index 0.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Guards against a null or empty list, and skips null entries, leaving the row's text
            // as it was.
            if (mPaymentList == null || mPaymentList.size() == 0)
                return;
            Payment payment = mPaymentList.get(position - 1);
            if (payment == null)
                return;
            itemHolder.tvCreditGraphAmount.setText(Utils.formatMoneyValue(payment.getPayment()) + " " + FieldConverter.getCurrency(mCurrency));
            // The pattern gives a day, full month name and year for the pay date.
            itemHolder.tvCreditGraphDate.setText(DateTimeUtils.formatWithPattern(payment.getPayDate(), "dd MMMM yyyy"));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Only TYPE_ITEM is inflated here; getItemViewType returns TYPE_HEADER for position 0, so
        // that view type falls through to an empty placeholder view.
        switch (viewType) {
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_credit_graph, parent, false);
                return new ItemViewHolder(view);
        }
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    /**
     * Replaces all data at once and redraws every row, since no finer change notification is sent.
     */
    public void setData(Credit credit, ArrayList<Payment> paymentList, String currency) {
        this.credit = credit;
        mPaymentList = paymentList;
        mCurrency = currency;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    /**
     * Holds the date and amount views of one payment row, bound from the row layout at
     * construction.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_credit_graph_date)
        TextView tvCreditGraphDate;
        @BindView(R.id.tv_credit_graph_amount)
        TextView tvCreditGraphAmount;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fields for a progress circle, a percent and the paid-off and total amounts; bound from the
     * view passed in.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.custom_progressBar)
        CircleProgressBar customProgressBar;
        @BindView(R.id.tv_percent)
        TextView tvPercent;
        @BindView(R.id.tv_paid_off)
        TextView tvPaidOff;
        @BindView(R.id.tv_paid_off_currency)
        TextView tvPaidOffCurrency;
        @BindView(R.id.tv_total_amount)
        TextView tvTotalAmount;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
