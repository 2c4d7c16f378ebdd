/*
 * Shows a list of Credit objects as RecyclerView rows. Each row has an icon, the current debt with
 * its currency, and a next-payment line when the data allows. On every bind, the "is_hide_balance"
 * flag from AppStorage decides whether the balance block or the placeholder text is shown. Tapping
 * the eye icon or the balance container switches between the two with a 200 ms cross-fade; this
 * changes only that row's views and does not touch the stored flag. setData swaps in a new list
 * and redraws every row.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class CreditDetailAdapter extends RecyclerView.Adapter<CreditDetailAdapter.ViewHolder> {
    /**
     * Starts empty so the adapter can be used before data arrives. setData stores the caller's
     * list reference, and getItemCount also accepts a null list.
     */
    private ArrayList<Credit> creditList = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry skips all setup, so a recycled row keeps whatever the previous credit left
        // in it.
        Credit credit = creditList.get(position);
        if (credit != null) {
            // The stored flag is read again for each property. Hidden means balance gone,
            // placeholder visible and the hide icon; not hidden means the reverse.
            holder.llCreditBalance.setVisibility(AppStorage.getBooleanValue("is_hide_balance", holder.itemView.getContext()) ? View.GONE : View.VISIBLE);
            holder.tvCreditBalanceShow.setVisibility(AppStorage.getBooleanValue("is_hide_balance", holder.itemView.getContext()) ? View.VISIBLE : View.GONE);
            holder.ivHideBalance.setImageResource(AppStorage.getBooleanValue("is_hide_balance", holder.itemView.getContext()) ? R.drawable.ic_hide_balance : R.drawable.ic_show_balance);
            // Only the view chosen by the flag gets its alpha set to 1, so it is fully opaque
            // whatever alpha this recycled row carried before.
            if (AppStorage.getBooleanValue("is_hide_balance", holder.itemView.getContext())) {
                holder.tvCreditBalanceShow.setAlpha(1);
            } else {
                holder.llCreditBalance.setAlpha(1);
            }

            // Both amount and date must be present. For example, an amount with a null date hides
            // the line and skips the text.
            holder.tvNextPayment.setVisibility((credit.getPaymentAmount() != null && credit.getPaymentDate() != null) ? View.VISIBLE : View.GONE);
            // The date is passed to a long parameter, so it is unboxed there; the null check above
            // is what keeps that unboxing from throwing.
            if ((credit.getPaymentAmount() != null && credit.getPaymentDate() != null)) {
                // The string resource receives three values in order: the formatted amount, the
                // currency and the "dd MMMM" date.
                holder.tvNextPayment.setText(String.format(FieldConverter.getString(R.string.credit_next_payment),
                        Utils.formatMoneyValue(credit.getPaymentAmount()), FieldConverter.getCurrency(credit.getCurrency()), formatMillisecondTime(credit.getPaymentDate())));
            }
            holder.ivCreditIcon.setImageResource(credit.getCreditIcon());
            holder.tvCreditBalance.setText(Utils.formatProductBalance(credit.getCurrentCreditDebts(), FieldConverter.getColor(R.color.tiffanyBlue)));
            holder.tvCreditBalanceCurrency.setText(" " + FieldConverter.getCurrency(credit.getCurrency()));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_credit_icon)
        ImageView ivCreditIcon;
        @BindView(R.id.tv_credit_remainder)
        TextView tvCreditRemainder;
        @BindView(R.id.tv_credit_balance)
        TextView tvCreditBalance;
        @BindView(R.id.tv_credit_balance_currency)
        TextView tvCreditBalanceCurrency;
        @BindView(R.id.ll_credit_balance)
        LinearLayout llCreditBalance;
        @BindView(R.id.tv_credit_balance_show)
        TextView tvCreditBalanceShow;
        @BindView(R.id.iv_hide_balance)
        ImageView ivHideBalance;
        @BindView(R.id.rl_account_balance_container)
        RelativeLayout rlAccountBalanceContainer;
        @BindView(R.id.tv_next_payment)
        TextView tvNextPayment;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both ids share one branch, and the current visibility of the balance block decides which
         * way the toggle goes.
         */
        @OnClick({R.id.iv_hide_balance, R.id.rl_account_balance_container})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_hide_balance:
                case R.id.rl_account_balance_container:
                    AnalyticEvents.getInstance().sendCreditDetailBalanceClickEvent();
                    // Visible balance fades out to the placeholder. Otherwise the balance fades
                    // back in and its text is formatted again.
                    if (llCreditBalance.getVisibility() == View.VISIBLE) {
                        UI.crossFade(tvCreditBalanceShow, llCreditBalance, 200);
                        ivHideBalance.setImageResource(R.drawable.ic_hide_balance);
                    } else {
                        UI.crossFade(llCreditBalance, tvCreditBalanceShow, 200);
                        ivHideBalance.setImageResource(R.drawable.ic_show_balance);
                        // Rebuilds the balance from its own displayed text after swapping commas
                        // for dots; for example, "1,50" goes to formatProductBalance as "1.50".
                        String balance = tvCreditBalance.getText().toString().replace(",", ".");
                        tvCreditBalance.setText(Utils.formatProductBalance(balance, FieldConverter.getColor(R.color.tiffanyBlue)));
                    }
                    break;
            }
        }
    }

    /**
     * Formats an epoch-millisecond value as a two-digit day followed by the month name from
     * DateTimeUtils.baseDateFormatSymbols3. A new formatter is created on each call.
     */
    private String formatMillisecondTime(long milliseconds) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(milliseconds);
        SimpleDateFormat smf = new SimpleDateFormat("dd MMMM", DateTimeUtils.baseDateFormatSymbols3);
        return smf.format(milliseconds);
    }

    @Override
    public int getItemCount() {
        return creditList == null ? 0 : creditList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is given only for layout parameters; attachToRoot is false because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_credit_detail_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Stores the given reference as is and calls notifyDataSetChanged, so every visible row is
     * bound again.
     */
    public void setData(ArrayList<Credit> creditList) {
        this.creditList = creditList;
        notifyDataSetChanged();
    }
}
