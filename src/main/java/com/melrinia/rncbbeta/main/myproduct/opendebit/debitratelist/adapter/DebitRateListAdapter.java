/*
 * Adapter for the rate rows of a deposit or account product. setData replaces the mode flag, the
 * rate list and the product name together and redraws every row. onBindViewHolder then lays out
 * each row from those three values. In open-deposit mode a row shows its rate and term; in account
 * mode it shows only a non-zero rate and no term. Both modes show capped minimum and maximum
 * amounts with currency text and icon, and row taps reach the registered listener with the adapter
 * position.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.adapter;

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
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.Rate;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DebitRateListAdapter extends RecyclerView.Adapter<DebitRateListAdapter.ViewHolder> {

    /**
     * Mode flag, set only through setData.
     */
    private boolean isOpenDebit;
    private List<Rate> mRateList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Product name, read only to decide whether the rate gets a prefix.
     */
    private String debitName;

    /**
     * Maps a currency code to its icon; codes other than the three listed fall back to the RUR
     * icon. The code must not be null, since a switch on a null String throws
     * NullPointerException.
     */
    private int getCurrency(String currency) {
        switch (currency) {
            case "RUR":
                return R.drawable.ic_debit_rur;
            case "EUR":
                return R.drawable.ic_debit_eur;
            case "USD":
                return R.drawable.ic_debit_usd;
            default:
                return R.drawable.ic_debit_rur;
        }
    }

    /**
     * setData can install a null list, so the count guards against it.
     */
    @Override
    public int getItemCount() {
        return mRateList == null ? 0 : mRateList.size();
    }

    /**
     * The list is kept by reference, not copied. notifyDataSetChanged redraws all rows, not just
     * the changed ones.
     */
    public void setData(boolean isOpenDebit, List<Rate> rateList, String debitName) {
        this.isOpenDebit = isOpenDebit;
        mRateList = rateList;
        this.debitName = debitName;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry leaves the row untouched, so a recycled holder keeps the values of the row
        // it showed before.
        Rate rate = mRateList.get(position);
        if (rate != null) {
            if (isOpenDebit) {
                holder.rlTerm.setVisibility(View.VISIBLE);
                holder.rlRateContainer.setVisibility(View.VISIBLE);
                // When the name contains the growing label, the formatted rate is placed into the
                // R.string.from format; otherwise, including when the name is null or empty, the
                // rate is shown on its own.
                if (debitName == null || debitName.isEmpty()) {
                    holder.tvRate.setText(Utils.formatRate(rate.getRate()));
                } else {
                    if (debitName.contains(FieldConverter.getString(R.string.open_debit_growing))) {
                        holder.tvRate.setText(String.format(FieldConverter.getString(R.string.from), Utils.formatRate(rate.getRate())));
                    } else {
                        holder.tvRate.setText(Utils.formatRate(rate.getRate()));
                    }
                }
                // The term is a range when the minimum and maximum periods differ in days and a
                // single value when they are equal. For example, min 90 and max 365 fill the start
                // and finish fields, while min = max = 180 shows only tvTermValue. Both branches
                // set the visibility of both layouts because holders are recycled.
                if (rate.getMaxPeriod().getDays() != rate.getMinPeriod().getDays()) {
                    holder.llTermValue.setVisibility(View.GONE);
                    holder.llTerm.setVisibility(View.VISIBLE);
                    holder.tvStartTerm.setText(DateTimeUtils.getMonthForOpenDebit(rate.getMinPeriod().getDays()));
                    holder.tvFinishTerm.setText(DateTimeUtils.getMonthForOpenDebit(rate.getMaxPeriod().getDays()));
                } else {
                    holder.llTerm.setVisibility(View.GONE);
                    holder.llTermValue.setVisibility(View.VISIBLE);
                    holder.tvTermValue.setText(DateTimeUtils.getMonthForOpenDebit(rate.getMinPeriod().getDays()));
                }
            } else {
                // A zero rate leaves tvRate with its previous text, but the container is hidden
                // just below, so that text is never seen.
                if (rate.getRate() != 0) {
                    if (debitName == null || debitName.isEmpty()) {
                        holder.tvRate.setText(Utils.formatRate(rate.getRate()));
                    } else {
                        if (debitName.contains(FieldConverter.getString(R.string.open_debit_growing))) {
                            holder.tvRate.setText(String.format(FieldConverter.getString(R.string.from), Utils.formatRate(rate.getRate())));
                        } else {
                            holder.tvRate.setText(Utils.formatRate(rate.getRate()));
                        }
                    }
                }
                holder.rlRateContainer.setVisibility(rate.getRate() == 0 ? View.GONE : View.VISIBLE);
                holder.rlTerm.setVisibility(View.GONE);
            }
            // Amounts above 10000000 are shown as 10000000. For example, a maximum of 25000000
            // displays as 10000000, while 500000 is shown unchanged.
            double minAmount = rate.getMinAmount();
            minAmount = rate.getMinAmount() > 10000000 ? 10000000 : minAmount;
            holder.tvMinAmountValue.setText(Utils.formatMoneyValue(minAmount));
            holder.tvMinAmountCurrency.setText(FieldConverter.getCurrency(rate.getCurrency()));
            double maxAmount = rate.getMaxAmount();
            maxAmount = rate.getMaxAmount() > 10000000 ? 10000000 : maxAmount;
            holder.tvMaxAmountValue.setText(Utils.formatMoneyValue(maxAmount));
            holder.tvMaxAmountCurrency.setText(FieldConverter.getCurrency(rate.getCurrency()));
            holder.ivCurrency.setImageResource(getCurrency(rate.getCurrency()));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_debit_rate_item, parent, false);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_rate)
        TextView tvRate;
        @BindView(R.id.rl_rate_container)
        RelativeLayout rlRateContainer;
        @BindView(R.id.tv_start_term)
        TextView tvStartTerm;
        @BindView(R.id.ll_start_term)
        LinearLayout llStartTerm;
        @BindView(R.id.tv_finish_term)
        TextView tvFinishTerm;
        @BindView(R.id.ll_finish_term)
        LinearLayout llFinishTerm;
        @BindView(R.id.rl_term)
        RelativeLayout rlTerm;
        @BindView(R.id.v_divider)
        View vDivider;
        @BindView(R.id.iv_currency)
        ImageView ivCurrency;
        @BindView(R.id.tv_min_amount_value)
        TextView tvMinAmountValue;
        @BindView(R.id.tv_min_amount_currency)
        TextView tvMinAmountCurrency;
        @BindView(R.id.tv_max_amount_value)
        TextView tvMaxAmountValue;
        @BindView(R.id.tv_max_amount_currency)
        TextView tvMaxAmountCurrency;
        @BindView(R.id.ll_term_value)
        LinearLayout llTermValue;
        @BindView(R.id.ll_term)
        LinearLayout llTerm;
        @BindView(R.id.tv_term_value)
        TextView tvTermValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * getAdapterPosition returns NO_POSITION while the row is being removed or before layout
         * settles. Such taps are dropped, as are taps made when no listener is set.
         */
        @Override
        public void onClick(View view) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
