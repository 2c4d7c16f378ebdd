/*
 * Shows a card's remaining daily spending limits as one or two rows of a RecyclerView, after
 * setData supplies the limits and the card. When both the cash and retail day limits are present
 * and not "0", two rows appear, cash first; otherwise a single row shows whichever limit is
 * positive, or an "available" zero. Each limit is capped at the card's available amount before
 * display, and every row ends with the same currency label.
 */
package com.melrinia.rncbbeta.main.kindmode.carddetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindCardLimits;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

public class LimitsAdapter extends RecyclerView.Adapter<LimitsAdapter.ViewHolder> {

    private KindCardLimits kindCardLimits;
    private Card card;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        if (kindCardLimits != null) {

            if (kindCardLimits.getKindCardLimitPeriodDay() != null) {

                // Both limits start at zero; a null string also stays zero, because Double.valueOf
                // on null throws and the catch swallows it.
                Double cashLimit = 0.0;
                Double retailLimit = 0.0;

                try {
                    cashLimit = Double.valueOf(kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCashLast());
                } catch (Exception e) {
                    // a missing or unparsable limit counts as zero
                }

                try {
                    retailLimit = Double.valueOf(kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetailLast());
                } catch (Exception e) {
                    // a missing or unparsable limit counts as zero
                }

                // Each limit is capped at the card's available amount: a cash limit of 5000 with
                // 1200 available shows 1200. The card must be non-null here, so setData has to
                // pass one whenever the limits carry a day period.
                if (card.getAvailableAmount() < cashLimit)
                    cashLimit = card.getAvailableAmount();

                if (card.getAvailableAmount() < retailLimit)
                    retailLimit = card.getAvailableAmount();

                // This condition matches getItemCount's two-row case, so the position picks cash
                // for row 0 and retail for row 1. The "0" test is an exact string match.
                if (kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCashLast() != null
                        && kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetailLast() != null
                        && !kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCashLast().equals("0")
                        && !kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetailLast().equals("0")) {

                    viewHolder.tvLimitType.setText(position == 0 ? FieldConverter.getString(R.string.statement_cash_withdrawal) : FieldConverter.getString(R.string.statement_card_payment));
                    viewHolder.tvLimitAmount.setText(position == 0 ? Utils.formatProductBalance(cashLimit, FieldConverter.getColor(R.color.white50)) : Utils.formatProductBalance(retailLimit, FieldConverter.getColor(R.color.white50)));

                } else if (kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCashLast() != null && cashLimit > 0 && (kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetailLast() == null || kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetailLast().equals("0"))) {

                    // Only cash is present and positive after capping: cash "300" with retail "0"
                    // gives a single cash row.
                    viewHolder.tvLimitType.setText(FieldConverter.getString(R.string.statement_cash_withdrawal));
                    viewHolder.tvLimitAmount.setText(Utils.formatProductBalance(cashLimit, FieldConverter.getColor(R.color.white50)));

                } else if ((kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCashLast() == null || kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCashLast().equals("0")) && kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetailLast() != null && retailLimit > 0) {

                    // The mirror case: only the retail limit is present and positive after
                    // capping.
                    viewHolder.tvLimitType.setText(FieldConverter.getString(R.string.statement_card_payment));
                    viewHolder.tvLimitAmount.setText(Utils.formatProductBalance(retailLimit, FieldConverter.getColor(R.color.white50)));

                } else if (cashLimit == 0 && retailLimit == 0) {

                    // Both limits were parsed or capped to zero, including when the available
                    // amount is zero, so the row reads as available with 0.
                    viewHolder.tvLimitType.setText(FieldConverter.getString(R.string.statement_available));
                    viewHolder.tvLimitAmount.setText(Utils.formatProductBalance(0.0, FieldConverter.getColor(R.color.white50)));

                }
            } else {
                // With no day period, or with no limits at all, the single row shows available
                // with 0.
                viewHolder.tvLimitType.setText(FieldConverter.getString(R.string.statement_available));
                viewHolder.tvLimitAmount.setText(Utils.formatProductBalance(0.0, FieldConverter.getColor(R.color.white50)));
            }

        } else {
            viewHolder.tvLimitType.setText(FieldConverter.getString(R.string.statement_available));
            viewHolder.tvLimitAmount.setText(Utils.formatProductBalance(0.0, FieldConverter.getColor(R.color.white50)));
        }
        // The currency label is looked up with a null currency for every row, regardless of the
        // card.
        viewHolder.tvLimitAmountCurrency.setText(" " + FieldConverter.getCurrency(null));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_limit_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Repeats the two-row condition from onBindViewHolder; in every other case, including when
        // there is no data, the list still has one row.
        return kindCardLimits != null && kindCardLimits.getKindCardLimitPeriodDay() != null &&
                kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCashLast() != null &&
                kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetailLast() != null &&
                !kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCashLast().equals("0") &&
                !kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetailLast().equals("0") ? 2 : 1;
    }

    /**
     * Replaces both inputs together and redraws the whole list, since the row count may switch
     * between one and two.
     */
    public void setData(KindCardLimits kindCardLimitsData, Card card){
        kindCardLimits = kindCardLimitsData;
        this.card = card;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_limit_type)
        TextView tvLimitType;

        @BindView(R.id.tv_limit_amount)
        TextView tvLimitAmount;

        @BindView(R.id.tv_limit_amount_currency)
        TextView tvLimitAmountCurrency;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated
            // LimitsAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
