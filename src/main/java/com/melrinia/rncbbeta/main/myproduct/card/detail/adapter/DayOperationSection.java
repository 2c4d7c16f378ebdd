/*
 * Groups one day's statement operations under a date header inside a sectioned RecyclerView
 * adapter. Callers set the section date before the operation list. setOperationList keeps only
 * extracts that fall on that calendar day, using the payment date, or the operation date when
 * there is no payment date, and then orders them newest first. The header shows the "today" string
 * when the current date falls on the same day, and otherwise the weekday and date. Each item row
 * shows a title, category and coloured amount, and sends taps to the click listener. The base
 * product decides which currency labels the amounts.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DayOperationSection extends Section {

    /**
     * Day this section covers. It is compared as "dd.MM.yyyy" text, so the time of day is ignored.
     */
    private Date sectionDate;
    /**
     * Reference date for the "today" header; it must be set before the header is bound.
     */
    private Date currentDate;
    private List<Extract> dayOperations;
    private OnItemClickListener mOnItemClickListener;
    private BaseProduct mBaseProduct;

    public DayOperationSection() {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.row_operations_item)
                .headerResourceId(R.layout.row_operations_header)
                .build());
    }

    /**
     * Empties the list in place and keeps the same list object.
     */
    public void clearOperationList() {
        if (dayOperations != null && dayOperations.size() != 0) {
            dayOperations.clear();
        }
    }

    @Override
    public int getContentItemsTotal() {
        // Relies on setOperationList having run, because the list starts unset.
        return dayOperations.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

        // Only a header that is the first row of the whole adapter hides its divider, so the top
        // header has no line above it.
        headerHolder.vHeaderDivider.setVisibility(headerHolder.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);

        // Both dates are formatted to day text and compared as strings. Two dates on the same day
        // give the today string; otherwise the header shows a pattern such as "Monday, 3 March".
        headerHolder.tvDay.setText(DateTimeUtils.formatWithPattern(currentDate, "dd.MM.yyyy").equals(DateTimeUtils.formatWithPattern(sectionDate, "dd.MM.yyyy")) ?
                        FieldConverter.getString(R.string.statement_today) : DateTimeUtils.formatWithPattern(sectionDate, "EEEE, d MMMM")
                );
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // The last row of the section hides its divider.
        itemHolder.vItemDivider.setVisibility(position == dayOperations.size() - 1 ? View.GONE : View.VISIBLE);

        Extract extract = dayOperations.get(position);
        if (extract != null) {
            if (extract.getAmount() != null) {
                // For an Account, every amount is labelled with the account currency. For other
                // products, each operation is labelled with its own card-operation currency.
                if (mBaseProduct instanceof Account) {
                    itemHolder.tvOperationCurrency.setText(" " + FieldConverter.getCurrency(mBaseProduct.getCurrencyCode()));
                } else {
                    itemHolder.tvOperationCurrency.setText(" " + FieldConverter.getCurrency(extract.getCardOperCurrency()));
                }
                // An Auth value of "1" shows the status icon and the absolute amount in grey, e.g.
                // "-120.00" displays as 120. Other rows are grey when the amount is negative, and
                // green with a "+" prefix when it is zero or positive. The amount must parse as a
                // double.
                if (extract.getAuth() != null && extract.getAuth().equals("1")) {
                    itemHolder.ivOpeartionStatus.setVisibility(View.VISIBLE);
                    itemHolder.tvAmount.setText(Utils.formatProductBalance(Math.abs(Double.parseDouble(extract.getAmount())), FieldConverter.getColor(R.color.lightGrey)));
                    itemHolder.tvOperationCurrency.setTextColor(FieldConverter.getColor(R.color.lightGrey));
                } else {
                    itemHolder.ivOpeartionStatus.setVisibility(View.GONE);
                    if (Double.parseDouble(extract.getAmount()) < 0) {
                        itemHolder.tvAmount.setText(Utils.formatProductBalance(extract.getAmount(), FieldConverter.getColor(R.color.lightGrey)));
                        itemHolder.tvOperationCurrency.setTextColor(FieldConverter.getColor(R.color.lightGrey));
                    } else {
                        itemHolder.tvAmount.setText(Utils.formatProductBalance("+" + extract.getAmount(), FieldConverter.getColor(R.color.light_green), FieldConverter.getColor(R.color.light_green1)));
                        itemHolder.tvOperationCurrency.setTextColor(FieldConverter.getColor(R.color.light_green1));
                    }
                }
                itemHolder.tvCanceled.setVisibility(View.GONE);
            }

            // Uses the operation type when the comment is null or empty.
            itemHolder.tvTitle.setText(extract.getComment() != null && !extract.getComment().isEmpty() ?
                    extract.getComment() :
                    extract.getOperType());
            // Without a category, the category text and icon of the row are cleared.
            if (extract.getCategory() != null) {
                itemHolder.tvCategory.setText(extract.getCategory().getTitle());
                itemHolder.ivOperationCategory.setImageDrawable(FieldConverter.getDrawable(
                        extract.getCategory().getDrawable()
                ));
            } else {
                itemHolder.tvCategory.setText("");
                itemHolder.ivOperationCategory.setImageDrawable(null);
            }


            // The listener must be set before a row is tapped. The tap passes the extract at the
            // bound position.
            itemHolder.itemView.setOnClickListener(view -> mOnItemClickListener
                    .onItemClick(
                            dayOperations.get(position)
                    )
            );
        }
    }

    public void setBaseProduct(BaseProduct baseProduct) {
        mBaseProduct = baseProduct;
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOperationList(List<Extract> list) {
        // Keeps only extracts whose day text matches sectionDate, so sectionDate must be set
        // first. An extract without a payment date needs an operation date.
        dayOperations = Stream.of(list)
                .filter(extract -> {
                    if (extract.getPaymentDate() != null) {
                        return DateTimeUtils.formatWithPattern(extract.getPaymentDate().longValue(), "dd.MM.yyyy").equals(DateTimeUtils.formatWithPattern(sectionDate, "dd.MM.yyyy"));
                    } else {
                        return DateTimeUtils.formatWithPattern(extract.getOperDate().longValue(), "dd.MM.yyyy").equals(DateTimeUtils.formatWithPattern(sectionDate, "dd.MM.yyyy"));
                    }
                })
                .sorted((item1, item2) -> {
                    if (item1.getPaymentDate() != null && item2.getPaymentDate() != null) {
                        return item1.getPaymentDate().compareTo(item2.getPaymentDate());
                    } else if (item1.getPaymentDate() == null && item2.getPaymentDate() == null
                            && item1.getOperDate() != null && item2.getOperDate() != null) {
                        return item1.getOperDate().compareTo(item2.getOperDate());
                    } else if (item1.getPaymentDate() != null && item2.getPaymentDate() == null) {
                        return item1.getPaymentDate().compareTo(item2.getOperDate());
                    } else if (item1.getPaymentDate() == null && item2.getPaymentDate() != null) {
                        return item1.getOperDate().compareTo(item2.getPaymentDate());
                    }
                    return 0;
                })
                .toList();
        // Reverses the ascending order so the latest operation comes first; e.g. 09:00, 12:30,
        // 18:15 becomes 18:15, 12:30, 09:00.
        Collections.reverse(dayOperations);
    }

    public void setSectionDate(Date date) {
        sectionDate = date;
    }

    public interface OnItemClickListener {
        void onItemClick(Extract item);
    }

    /**
     * Header row, holding the day label and the divider above it.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvDay;
        private final View vHeaderDivider;

        HeaderViewHolder(View view) {
            super(view);

            tvDay= view.findViewById(R.id.tv_day);
            vHeaderDivider = view.findViewById(R.id.v_header_divider);
        }
    }

    /**
     * Item row views, looked up by ID in the operation row layout.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;
        private final TextView tvCategory;
        private final TextView tvAmount;
        private final View vItemDivider;
        private final TextView tvOperationCurrency;
        private final ImageView ivOperationCategory;
        private final ImageView ivOpeartionStatus;
        private final TextView tvCanceled;

        ItemViewHolder(View view) {
            super(view);
            tvTitle= view.findViewById(R.id.tv_title);
            tvCategory= view.findViewById(R.id.tv_category);
            tvAmount= view.findViewById(R.id.tv_amount);
            vItemDivider = view.findViewById(R.id.v_item_divider);
            tvOperationCurrency= view.findViewById(R.id.tv_operation_currency);
            ivOperationCategory= view.findViewById(R.id.iv_operation_category);
            ivOpeartionStatus = view.findViewById(R.id.iv_operation_status);
            tvCanceled = view.findViewById(R.id.tv_canceled);
        }
    }
}
