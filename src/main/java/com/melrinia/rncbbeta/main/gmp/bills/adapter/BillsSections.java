/*
 * Renders one GMP subscription as a section of a sectioned RecyclerView adapter: a header with the
 * subscription alias, icon, bill count and unpaid total, followed by one row per bill. setData
 * supplies the subscription and the reference date and counts paid bills. It must run before the
 * adapter binds or counts this section, because getContentItemsTotal and both bind methods read
 * the subscription, and rows also read currentDate. Taps on unpaid rows go to the listener set
 * through setOnItemClickListener, with the bill and its subscription.
 */
package com.melrinia.rncbbeta.main.gmp.bills.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.gmp.Bill;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class BillsSections extends Section {

    private GmpSubscription subscription;
    /**
     * Number of paid bills, counted once in setData. If the bill list changes afterwards, this
     * stays stale until setData runs again.
     */
    private int payedBills = 0;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Reference moment against which each bill's validUntil is measured for the countdown or
     * overdue label.
     */
    private Calendar currentDate;

    public interface OnItemClickListener {
        void onItemClick(Bill item, GmpSubscription subscription);
    }

    /**
     * Row and header layouts are given to the section base class, which inflates them and passes
     * the views to the holder factories below.
     */
    public BillsSections() {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.row_bills_item)
                .headerResourceId(R.layout.row_bills_header)
                .build());
    }

    /**
     * Only bills are counted here; the header is added by the section base class.
     */
    @Override
    public int getContentItemsTotal() {
        return subscription.getBills().size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // position is relative to this section's content, so it indexes the bill list directly.
        Bill item = subscription.getBills().get(position);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(item.getBillDate());

        itemHolder.tvDate.setText(DateTimeUtils.formatWithPattern(calendar.getTime(), "d MMM, yyyy"));

        itemHolder.tvAmount.setText(Utils.formatProductBalance(item.getAmountToPay(), FieldConverter.getColor(R.color.greyish)));

        // Paid-state styling and dividers are applied only when at least one bill is paid. The
        // bold divider goes on the row at index size minus payedBills minus 1; for example, with 5
        // bills and 2 paid, row 2 gets the bold divider and every other row the plain one.
        if (payedBills != 0) {
            itemHolder.vDivider.setVisibility(position == subscription.getBills().size() - payedBills - 1 ? View.GONE : View.VISIBLE);
            itemHolder.vDividerBold.setVisibility(position == subscription.getBills().size() - payedBills - 1 ? View.VISIBLE : View.GONE);

            itemHolder.tvPayed.setVisibility(item.isPayed() ? View.VISIBLE : View.GONE);

            itemHolder.tvTitle.setTextColor(item.isPayed() ? FieldConverter.getColor(R.color.coolGrey)
                    : FieldConverter.getColor(R.color.black));
            itemHolder.tvDiscountPercents.setBackground(item.isPayed() ? FieldConverter.getDrawable(R.drawable.shape_rounded_pale_grey_ten)
                    : FieldConverter.getDrawable(R.drawable.shape_rounded_light_red));
            itemHolder.tvDiscountPercents.setTextColor(item.isPayed() ? FieldConverter.getColor(R.color.coolGrey)
                    : FieldConverter.getColor(R.color.orangeRed));
            itemHolder.tvAmountFull.setTextColor(item.isPayed() ? FieldConverter.getColor(R.color.coolGrey)
                    : FieldConverter.getColor(R.color.orangeRed));
        }

        itemHolder.tvAmount.setTextColor(item.isPayed() ? FieldConverter.getColor(R.color.coolGrey)
                : FieldConverter.getColor(R.color.black));
        itemHolder.tvAmountCurrency.setTextColor(item.isPayed() ? FieldConverter.getColor(R.color.coolGrey)
                : FieldConverter.getColor(R.color.greyish));
        itemHolder.tvAmount.setText(Utils.formatProductBalance(item.isPayed() ? item.getAmountToPay() :
                item.getAmountToPay(), item.isPayed() ? FieldConverter.getColor(R.color.coolGrey)
                : FieldConverter.getColor(R.color.greyish)));

        itemHolder.tvTitle.setText(item.getDetails());

        // A discount is shown only when its size is non-null and above zero; a null or 0 size
        // hides both the block and the percent badge.
        itemHolder.rlDiscount.setVisibility(item.getDiscountSize() != null &&
                item.getDiscountSize() > 0 ? View.VISIBLE : View.GONE);

        itemHolder.tvDiscountPercents.setVisibility(item.getDiscountSize() != null &&
                item.getDiscountSize() > 0 ? View.VISIBLE : View.GONE);

        // The same calendar is reused for the discount date here, after the bill date has already
        // been formatted from it.
        if (item.getDiscountSize() != null && item.getDiscountSize() > 0) {
            calendar.setTimeInMillis(item.getDiscountDate());
            itemHolder.tvDiscountPercents.setText(item.getDiscountSize() + "%");
            itemHolder.tvDiscountDate.setText("\u0434\u043e " +
                    DateTimeUtils.formatWithPattern(calendar.getTime(), "d MMM, yyyy"));

            // The undiscounted total goes in tvAmountFull, which its holder strikes through.
            itemHolder.tvAmountFull.setText(Utils.formatMoneyValue(item.getTotalAmount()) + " " + FieldConverter.getCurrency(null));
        }

        Calendar dayWhenBillExpire = Calendar.getInstance();
        dayWhenBillExpire.setTimeInMillis(item.getValidUntil());

        // diff starts in milliseconds. Only when it is positive is it converted to whole days,
        // with the fraction dropped; a past or equal expiry keeps its raw millisecond value, which
        // is then only tested for its sign.
        long diff = dayWhenBillExpire.getTimeInMillis() - currentDate.getTimeInMillis();

        if (dayWhenBillExpire.getTimeInMillis() - currentDate.getTimeInMillis() > 0)
            diff = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

        // Worked cases: expiry 3.5 days ahead gives 302,400,000 ms, which becomes 3 days, so the
        // label shows with a day count of 3. Expiry 10 days ahead gives 10, so the label is hidden
        // and its text is empty. Expiry 5 seconds ago stays at -5000, so the label shows the
        // overdue string.
        itemHolder.tvDateStatus.setVisibility(diff <= 7 ? View.VISIBLE : View.GONE);

        itemHolder.tvDateStatus.setText(diff <= 7 && diff >= 0 ? "\u043e\u0441\u0442\u0430\u043b\u043e\u0441\u044c " + diff + DateTimeUtils.addDaysToNumber((int) diff) :
                diff < 0 ? FieldConverter.getString(R.string.bill_detail_overdue) : "");

        itemHolder.tvAmountCurrency.setText(" " + FieldConverter.getCurrency(null));

        // Paid rows have their listener cleared here, since holders are reused and could otherwise
        // keep a listener bound earlier for an unpaid bill. A listener must be set before an unpaid
        // row is tapped, or the tap throws NullPointerException.
        if (!item.isPayed())
            itemHolder.itemView.setOnClickListener(v -> {
                mOnItemClickListener.onItemClick(item, subscription);
            });
        else
            itemHolder.itemView.setOnClickListener(null);
    }

    /**
     * The header count includes paid bills, while the amount sums amountToPay over unpaid bills
     * only; with bills of 100 unpaid, 50 paid and 30 unpaid, it shows 3 and 130.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        headerHolder.tvSubscriptionTitle.setText(subscription.getIdentifier().getAlias());
        headerHolder.tvSubscriptionTitle.setCompoundDrawablesWithIntrinsicBounds(FieldConverter.getDrawable(subscription.getIdentifier().getNewImage()),
                null,
                null,
                null);
        headerHolder.tvAll.setText(String.valueOf(subscription.getBills().size()));
        Double sum = 0.0;
        for (Bill bill : subscription.getBills()) {
            if (!bill.isPayed()) sum += bill.getAmountToPay();
        }
        headerHolder.tvAmount.setText(Utils.formatProductBalance(sum, FieldConverter.getColor(R.color.greyish)));
        headerHolder.tvAmountCurrency.setText(" " + FieldConverter.getCurrency(null));
    }

    /**
     * Replaces the subscription and reference date and recounts paid bills; callers must notify
     * the adapter themselves for the rows to redraw.
     */
    public void setData(GmpSubscription subscription, Calendar currentDate) {
        this.subscription = subscription;
        this.payedBills = Stream.of(subscription.getBills()).filter(bill ->
                bill.isPayed()).toList().size();

        this.currentDate = currentDate;
    }

    /**
     * The listener is read only when an unpaid row is tapped, not at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvSubscriptionTitle;
        private final TextView tvAll;
        private final TextView tvAmount;
        private final TextView tvAmountCurrency;

        HeaderViewHolder(View view) {
            super(view);
            tvSubscriptionTitle = view.findViewById(R.id.tv_subscription_title);
            tvAll = view.findViewById(R.id.tv_all);
            tvAmount = view.findViewById(R.id.tv_amount);
            tvAmountCurrency = view.findViewById(R.id.tv_amount_currency);
        }
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvDate;
        private final TextView tvTitle;
        private final TextView tvAmount;
        private final TextView tvAmountCurrency;
        private final TextView tvAmountFull;
        private final RelativeLayout rlDiscount;
        private final TextView tvDiscountPercents;
        private final TextView tvDiscountDate;
        private final View vDivider;
        private final View vDividerBold;
        private final TextView tvPayed;
        private final TextView tvDateStatus;

        ItemViewHolder(View view) {
            super(view);

            tvDate = view.findViewById(R.id.tv_date);
            tvTitle = view.findViewById(R.id.tv_title);
            tvAmount = view.findViewById(R.id.tv_amount);
            tvAmountCurrency = view.findViewById(R.id.tv_amount_currency);
            tvAmountFull = view.findViewById(R.id.tv_amount_full);
            rlDiscount = view.findViewById(R.id.rl_discount);
            tvDiscountPercents = view.findViewById(R.id.tv_discount_percents);
            tvDiscountDate = view.findViewById(R.id.tv_discount_date);
            vDivider = view.findViewById(R.id.v_divider);
            vDividerBold = view.findViewById(R.id.v_divider_bold);
            tvPayed = view.findViewById(R.id.tv_payed);
            tvDateStatus = view.findViewById(R.id.tv_date_status);

            // Strike-through is set once per holder, so every reuse of the holder keeps it on the
            // full amount.
            tvAmountFull.setPaintFlags(tvAmountFull.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
