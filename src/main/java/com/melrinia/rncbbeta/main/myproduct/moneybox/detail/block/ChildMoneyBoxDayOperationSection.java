/*
 * Shows one calendar day of money-box operations as a header plus rows inside a sectioned
 * RecyclerView adapter. setOperationList receives the full operation list and keeps only entries
 * whose payment date, or operation date when there is none, falls on sectionDate; they are sorted
 * by that date and reversed so the latest comes first. setSectionDate must therefore be called
 * before setOperationList, and setCurrentDate and the click listener before rows are bound and
 * tapped. Each row's title, icon, amount colour and sign depend on whether the amount is negative
 * and on the auth flag.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.detail.block;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.main.myproduct.card.detail.adapter.DayOperationSection;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * Секция операций за один день
 */
public class ChildMoneyBoxDayOperationSection extends Section {

    /**
     * Only the operations of this section's day, rebuilt by setOperationList; it stays null until
     * then, so getContentItemsTotal needs setOperationList to run first.
     */
    private ArrayList<Extract> dayOperations;
    /**
     * When this is an Account, its currency code labels every row; otherwise each row uses the
     * operation's own card currency.
     */
    private BaseProduct mBaseProduct;

    /**
     * sectionDate is the day this section shows; currentDate is compared with it to label the
     * header as today.
     */
    private Date sectionDate, currentDate;

    private DayOperationSection.OnItemClickListener mOnItemClickListener;

    /**
     * Интерфейс обработчика нажатия на операцию
     */
    public interface OnItemClickListener {
        void onItemClick(Extract operation);
    }


    /**
     * The header and row layouts given here are inflated by the adapter library and passed to
     * getHeaderViewHolder and getItemViewHolder.
     */
    public ChildMoneyBoxDayOperationSection() {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.row_operations_item)
                .headerResourceId(R.layout.row_operations_header)
                .build());
    }

    /**
     * Метод очищает дневной список операций
     */
    public void clearOperationList() {
        // Does nothing when no list has been set yet or the list is already empty.
        if (dayOperations != null && dayOperations.size() != 0)
            dayOperations.clear();
    }

    @Override
    public int getContentItemsTotal() {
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
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

        // Adapter position 0 means this header is the first item of the whole list, so it has no
        // divider above it; every later day header keeps one.
        if (headerViewHolder.getAdapterPosition() == 0)
            headerViewHolder.vHeaderDivider.setVisibility(View.GONE);
        else
            headerViewHolder.vHeaderDivider.setVisibility(View.VISIBLE);

        // Both dates are reduced to "dd.MM.yyyy", so the time of day is ignored: 09:00 and 18:30
        // on the same date both give the today label, and any other day shows the "EEEE, d MMMM"
        // pattern.
        if (DateTimeUtils.formatWithPattern(currentDate, "dd.MM.yyyy").equals(
                DateTimeUtils.formatWithPattern(sectionDate, "dd.MM.yyyy")))
            headerViewHolder.tvDay.setText(FieldConverter.getString(R.string.statement_today));
        else
            headerViewHolder.tvDay.setText(DateTimeUtils.formatWithPattern(sectionDate,
                    "EEEE, d MMMM"));
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // position counts within this section, so with three operations only position 2 hides its
        // divider.
        itemViewHolder.vItemDivider.setVisibility(position == dayOperations.size() - 1 ? View.GONE : View.VISIBLE);

        Extract operation = dayOperations.get(position);
        if (operation == null)
            return;

        // Currency, title, icon and amount are set only when an amount exists; the amount string
        // is parsed with Double.parseDouble below, so it must hold a number.
        if (operation.getAmount() != null) {
            if (mBaseProduct instanceof Account)
                itemViewHolder.tvOperationCurrency.setText(" " + FieldConverter.getCurrency(mBaseProduct.getCurrencyCode()));
            else {
                itemViewHolder.tvOperationCurrency.setText(" " + FieldConverter.getCurrency(operation.getCardOperCurrency()));
            }

            // amount
            if (operation.getAuth() != null && operation.getAuth().equals("1")) { // If auth
                // status
                itemViewHolder.ivOpeartionStatus.setVisibility(View.VISIBLE);
                // With auth "1" the status icon shows and the sign picks title and icon, while the
                // amount is shown without its sign in grey: "-150" gives the forgiveness title and
                // 150.0.
                boolean isDebit = Double.parseDouble(operation.getAmount()) < 0;
                itemViewHolder.tvTitle.setText(FieldConverter.getString(isDebit
                        ? R.string.child_mode_debit_forgiveness : R.string.child_mode_debit_replenishment));
                itemViewHolder.ivOperationCategory.setImageDrawable(FieldConverter.getDrawable(isDebit
                        ? R.drawable.ic_child_debit_forgiveness_parent : R.drawable.ic_child_debit_replenishment_parent));
                itemViewHolder.tvAmount.setText(Utils.formatProductBalance(Math.abs(Double.parseDouble(operation.getAmount())),
                        FieldConverter.getColor(R.color.lightGrey)));
                itemViewHolder.tvOperationCurrency.setTextColor(FieldConverter.getColor(R.color.lightGrey));
            } else {
                itemViewHolder.ivOpeartionStatus.setVisibility(View.GONE);
                // Without the auth flag a negative amount keeps its own minus sign and grey
                // colour; zero or positive goes to the replenishment branch.
                if (Double.parseDouble(operation.getAmount()) < 0) {
                    itemViewHolder.tvTitle.setText(FieldConverter.getString(R.string.child_mode_debit_forgiveness));
                    itemViewHolder.ivOperationCategory.setImageDrawable(FieldConverter.getDrawable(R.drawable.ic_child_debit_forgiveness_parent));
                    itemViewHolder.tvAmount.setText(Utils.formatProductBalance(operation.getAmount(),
                            FieldConverter.getColor(R.color.lightGrey)));
                    itemViewHolder.tvOperationCurrency.setTextColor(FieldConverter.getColor(R.color.lightGrey));
                } else {
                    itemViewHolder.tvTitle.setText(FieldConverter.getString(R.string.child_mode_debit_replenishment));
                    itemViewHolder.ivOperationCategory.setImageDrawable(FieldConverter.getDrawable(R.drawable.ic_child_debit_replenishment_parent));
                    // The raw string gets a "+" prefix, so "200" becomes "+200", drawn with two
                    // green shades; the currency label takes the second shade.
                    itemViewHolder.tvAmount.setText(Utils.formatProductBalance("+" + operation.getAmount(),
                            FieldConverter.getColor(R.color.light_green),
                            FieldConverter.getColor(R.color.light_green1)));
                    itemViewHolder.tvOperationCurrency.setTextColor(FieldConverter.getColor(R.color.light_green1));
                }
            }

            // Hide cancelation bit
            itemViewHolder.tvCanceled.setVisibility(View.GONE);
        }

        // The empty text clears a category left in a recycled row by an earlier operation.
        if (operation.getCategory() != null)
            itemViewHolder.tvCategory.setText(operation.getCategory().getTitle());
        else
            itemViewHolder.tvCategory.setText("");

        // The listener must be set before a row is tapped; it receives the operation stored at
        // this row's position.
        itemViewHolder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(dayOperations.get(position)));
    }

    /**
     * Класс ViewHolder для заголовка блока операций
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvDay;
        private final View vHeaderDivider;

        HeaderViewHolder(View itemView) {
            super(itemView);

            tvDay = itemView.findViewById(R.id.tv_day);
            vHeaderDivider = itemView.findViewById(R.id.v_header_divider);
        }
    }

    /**
     * Класс ViewHolder для элемента блока операций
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

        ItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvCategory = itemView.findViewById(R.id.tv_category);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            vItemDivider = itemView.findViewById(R.id.v_item_divider);
            tvOperationCurrency = itemView.findViewById(R.id.tv_operation_currency);
            ivOperationCategory = itemView.findViewById(R.id.iv_operation_category);
            ivOpeartionStatus = itemView.findViewById(R.id.iv_operation_status);
            tvCanceled = itemView.findViewById(R.id.tv_canceled);
        }
    }

    /**
     * Метод задаёт общий список всех операций, отфильтровывает операции по дате
     * и сортирует их
     *
     * @param allOperations общий список всех операций
     */
    public void setOperationList(ArrayList<Extract> allOperations) {
        // A new list on every call, so the section can be refilled with another full list.
        dayOperations = new ArrayList<>();

        for (Extract operation : allOperations) {
            if (operation.getPaymentDate() != null) {
                // The payment date wins; the operation date is used only when no payment date
                // exists, the same choice ChildMoneyBoxExtractView.setData uses when building day
                // sections.
                if (DateTimeUtils.formatWithPattern(operation.getPaymentDate(),
                        "dd.MM.yyyy").equals(
                        DateTimeUtils.formatWithPattern(sectionDate, "dd.MM.yyyy")))
                    dayOperations.add(operation);
            } else {
                if (DateTimeUtils.formatWithPattern(operation.getOperDate(),
                        "dd.MM.yyyy").equals(
                        DateTimeUtils.formatWithPattern(sectionDate, "dd.MM.yyyy")))
                    dayOperations.add(operation);
            }
        }

        // Orders ascending by the same chosen date; a pair with one payment date and one missing
        // compares that payment date with the other's operation date, and a pair where neither has
        // a usable date counts as equal.
        Collections.sort(dayOperations, (e1, e2) -> {
            if (e1.getPaymentDate() != null && e2.getPaymentDate() != null)
                return e1.getPaymentDate().compareTo(e2.getPaymentDate());
            else if (e1.getPaymentDate() == null && e2.getPaymentDate() == null
                    && e1.getOperDate() != null && e2.getOperDate() != null)
                return e1.getOperDate().compareTo(e2.getOperDate());
            else if (e1.getPaymentDate() != null && e2.getPaymentDate() == null)
                return e1.getPaymentDate().compareTo(e2.getOperDate());
            else if (e1.getPaymentDate() == null && e2.getPaymentDate() != null)
                return e1.getOperDate().compareTo(e2.getPaymentDate());
            else return 0;
        });
        // Reversing the ascending order puts the latest operation of the day at the top.
        Collections.reverse(dayOperations);
    }

    /**
     * Read by setOperationList for filtering and by the header binding, so it must be set before
     * both.
     */
    public void setSectionDate(Date sectionDate) {
        this.sectionDate = sectionDate;
    }

    /**
     * Used only when the header is bound, to choose between the today label and the date text.
     */
    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    public void setOnItemClickListener(DayOperationSection.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setBaseProduct(BaseProduct baseProduct) {
        mBaseProduct = baseProduct;
    }
}
