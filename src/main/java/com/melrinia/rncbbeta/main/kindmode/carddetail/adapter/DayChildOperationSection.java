/*
 * Renders one day of a child card's operations as a section of a sectioned RecyclerView adapter,
 * with a date header and one row per operation. The owner sets the section date and the current
 * date, then hands in the full operation list, which the section filters down to that day and
 * reverses. The header reads "today" when both dates fall on the same calendar day and otherwise
 * shows a weekday-and-month label. Each row shows the signed, coloured amount, the currency, the
 * comment and the category.
 */
package com.melrinia.rncbbeta.main.kindmode.carddetail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.kind_mode.ChildStatementData;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DayChildOperationSection extends Section {

    /**
     * Holds only the operations of the section's day, in reverse of the incoming order; it is null
     * until setOperationList runs, so the item count must not be requested before that.
     */
    private List<ChildStatementData> dayOperations;
    private Date sectionDate;
    private Date currentDate;

    public DayChildOperationSection() {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.row_child_operations_item)
                .headerResourceId(R.layout.row_child_operations_header)
                .build());
    }

    /**
     * Days are matched by comparing dd.MM.yyyy strings, so the time of day is ignored: an
     * operation at 23:59 and a section date at 00:00 on the same day both match. sectionDate must
     * be set first, since it is formatted for every element.
     */
    public void setOperationList(List<ChildStatementData> operationList) {
        dayOperations = Stream.of(operationList)
                .filter(childStatementData -> DateTimeUtils.formatWithPattern(childStatementData.getTransactionDate(), "dd.MM.yyyy")
                        .equals(DateTimeUtils.formatWithPattern(sectionDate, "dd.MM.yyyy"))).toList();
        Collections.reverse(dayOperations);
    }

    /**
     * Empties the existing list in place, after which getContentItemsTotal reports zero until the
     * next setOperationList.
     */
    public void clearOperationList() {
        if (!ObjectUtils.isEmpty(dayOperations))
            dayOperations.clear();
    }

    public void setSectionDate(Date sectionDate) {
        this.sectionDate = sectionDate;
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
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
        // Only the header at adapter position 0 hides its divider, so the first section has no
        // line above it.
        headerViewHolder.vHeaderDivider.setVisibility(headerViewHolder.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        // Uses the same string comparison as the filter: a matching day shows the localized
        // "today" string, and any other day shows the full weekday name, day number and month
        // name. currentDate and sectionDate both need to be set.
        headerViewHolder.tvDay.setText(DateTimeUtils.formatWithPattern(this.currentDate, "dd.MM.yyyy")
                    .equals(DateTimeUtils.formatWithPattern(this.sectionDate, "dd.MM.yyyy")) ? FieldConverter.getString(R.string.card_extract_operation_today) :
                DateTimeUtils.formatWithPattern(sectionDate, "EEEE, d MMMM"));
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The last row of the day hides its divider, so the section ends without a trailing line.
        itemViewHolder.vItemDivider.setVisibility(position == dayOperations.size() -1 ? View.GONE : View.VISIBLE);
        ChildStatementData operation = dayOperations.get(position);
        if (operation != null) {
            if (operation.getCardOperAmount() != null) {
                itemViewHolder.tvOperationCurrency.setText(" " + FieldConverter.getCurrency(operation.getCardOperCurrency()));
                // The amount is a string parsed with Double.parseDouble, so a non-numeric value
                // throws NumberFormatException here. Negative values keep their own minus sign and
                // turn grey; zero and positive values get a "+" prefix and green, so "20" shows as
                // "+20.0".
                if (Double.parseDouble(operation.getCardOperAmount()) < 0) {
                    itemViewHolder.tvAmount.setText(Utils.formatProductBalance(Double.valueOf(Double.parseDouble(operation.getCardOperAmount())), FieldConverter.getColor(R.color.lightGrey)));
                    itemViewHolder.tvOperationCurrency.setTextColor(FieldConverter.getColor(R.color.lightGrey));
                } else {
                    itemViewHolder.tvAmount.setText(Utils.formatProductBalance("+" + Double.parseDouble(operation.getCardOperAmount()), FieldConverter.getColor(R.color.light_green), FieldConverter.getColor(R.color.light_green1)));
                    itemViewHolder.tvOperationCurrency.setTextColor(FieldConverter.getColor(R.color.light_green1));
                }
                // When an amount exists, the status icon and the canceled label are always hidden.
                itemViewHolder.ivOperationStatus.setVisibility(View.GONE);
                itemViewHolder.tvCanceled.setVisibility(View.GONE);
            }
            itemViewHolder.tvTitle.setText(operation.getComment() != null && !operation.getComment().isEmpty() ? operation.getComment() : "");
            // Category text and icon are set when a category exists and cleared otherwise.
            if (operation.getCategory() != null) {
                itemViewHolder.tvCategory.setText(operation.getCategory().getTitle());
                itemViewHolder.ivOperationCategory.setImageDrawable(FieldConverter.getDrawable(operation.getCategory().getDrawable()));
            } else {
                itemViewHolder.tvCategory.setText("");
                itemViewHolder.ivOperationCategory.setImageDrawable(null);
            }
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvDay;
        private final View vHeaderDivider;

        HeaderViewHolder(View itemView) {
            super(itemView);

            tvDay = (TextView) itemView.findViewById(R.id.tv_day);
            vHeaderDivider = itemView.findViewById(R.id.v_header_divider);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle, tvCategory, tvAmount, tvOperationCurrency, tvCanceled, operationTime;
        private final ImageView ivOperationCategory, ivOperationStatus;
        private final View vItemDivider;

        ItemViewHolder(View itemView) {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvCategory = (TextView) itemView.findViewById(R.id.tv_category);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
            vItemDivider = itemView.findViewById(R.id.v_item_divider);
            tvOperationCurrency = (TextView) itemView.findViewById(R.id.tv_operation_currency);
            ivOperationCategory = (ImageView) itemView.findViewById(R.id.iv_operation_category);
            ivOperationStatus = (ImageView) itemView.findViewById(R.id.iv_operation_status);
            tvCanceled = (TextView) itemView.findViewById(R.id.tv_canceled);
            operationTime = (TextView) itemView.findViewById(R.id.tv_operation_time);
        }
    }
}
