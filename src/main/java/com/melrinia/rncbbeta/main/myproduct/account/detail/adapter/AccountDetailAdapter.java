/*
 * Binds a list of Account objects to RecyclerView rows, one row per account, showing the name, the
 * formatted number, the balance with its currency and a closed-account marker. On every bind the
 * stored is_hide_balance flag decides whether the balance is masked. Tapping the eye icon or the
 * balance area toggles the mask on that row only, through a cross-fade. setData swaps in a new
 * list and redraws all rows.
 */
package com.melrinia.rncbbeta.main.myproduct.account.detail.adapter;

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
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import java.util.ArrayList;

public class AccountDetailAdapter extends RecyclerView.Adapter<AccountDetailAdapter.ViewHolder> {

    /**
     * Starts empty so the adapter works before setData is called; setData can replace it with
     * null, which getItemCount treats as zero rows.
     */
    private ArrayList<Account> accountList = new ArrayList<Account>();

    @Override
    public int getItemCount() {
        return accountList == null ? 0 : accountList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Account account = accountList.get(position);
        // A null entry leaves the row's views as they were last bound.
        if(account !=null) {
            // When the stored flag is true, the balance block is gone, the masking text is shown
            // and the icon is ic_hide_balance; when it is false, the reverse holds.
            holder.llAccountBalance.setVisibility(AppStorage.getBooleanValue("is_hide_balance", holder.itemView.getContext()) ? View.GONE : View.VISIBLE);
            holder.tvAccountBalanceShow.setVisibility(AppStorage.getBooleanValue("is_hide_balance", holder.itemView.getContext()) ? View.VISIBLE : View.GONE);
            holder.ivHideBalance.setImageResource(AppStorage.getBooleanValue("is_hide_balance", holder.itemView.getContext()) ? R.drawable.ic_hide_balance : R.drawable.ic_show_balance);
            if(AppStorage.getBooleanValue("is_hide_balance", holder.itemView.getContext())){
                holder.tvAccountBalanceShow.setAlpha(1f);
            }else holder.llAccountBalance.setAlpha(1f);
            holder.tvAccountBalance.setText(Utils.formatProductBalance(account.getBalance(), FieldConverter.getColor(R.color.white60)));
            holder.tvAccountBalanceCurrency.setText(" " + FieldConverter.getCurrency(account.getCurrencyCode()));
            // getClosed returns a Boolean that may be null; null counts as an open account, so
            // both closed markers are hidden.
            holder.ivClosedBalance.setVisibility(account.getClosed() != null && account.getClosed() ? View.VISIBLE : View.GONE);
            holder.rlClosedAccount.setVisibility(account.getClosed() != null && account.getClosed() ? View.VISIBLE : View.GONE);
            // The muted colour is applied only for closed accounts; for any other account the text
            // colour is not set here.
            if (account.getClosed() != null && account.getClosed())
                holder.tvAccountBalance.setTextColor(FieldConverter.getColor(R.color.white60));
            holder.tvAccountNumber.setText(Utils.formatAccountNumber(account.getNumber()));
            holder.tvAccountName.setText(account.getAccountType());
            holder.tvAccountBalanceCurrency.setText(FieldConverter.getCurrency(account.getCurrencyCode()));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_account_detail_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show only
     * after another notify call.
     */
    public void setData(ArrayList<Account> accountList) {
        this.accountList = accountList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_account_name) TextView tvAccountName;
        @BindView(R.id.tv_account_number) TextView tvAccountNumber;
        @BindView(R.id.ll_account_detail_container) LinearLayout llCardDetailContainer;
        @BindView(R.id.rl_closed_account) RelativeLayout rlClosedAccount;
        @BindView(R.id.tv_account_balance) TextView tvAccountBalance;
        @BindView(R.id.tv_account_balance_currency) TextView tvAccountBalanceCurrency;
        @BindView(R.id.ll_account_balance) LinearLayout llAccountBalance;
        @BindView(R.id.tv_account_balance_show) TextView tvAccountBalanceShow;
        @BindView(R.id.iv_hide_balance) ImageView ivHideBalance;
        @BindView(R.id.iv_closed_account) ImageView ivClosedBalance;
        @BindView(R.id.rl_account_balance_container) RelativeLayout rlAccountBalanceContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_hide_balance, R.id.rl_account_balance_container})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_hide_balance:
                case R.id.rl_account_balance_container:
                    // Both ids take the same path. The toggle goes by which view is visible now
                    // rather than by the stored flag, and nothing here writes is_hide_balance, so
                    // the next bind of this row restores the stored state.
                    if (llAccountBalance.getVisibility() == View.VISIBLE) {
                        ivHideBalance.setImageResource(R.drawable.ic_hide_balance);
                        UI.crossFade(tvAccountBalanceShow, llAccountBalance, 200);
                    }else {
                        UI.crossFade(llAccountBalance, tvAccountBalanceShow, 200);
                        ivHideBalance.setImageResource(R.drawable.ic_show_balance);
                        // When unmasking, the text already shown in tvAccountBalance is read back,
                        // commas become dots, and it is formatted again in tiffanyBlue instead of
                        // the white60 used in onBindViewHolder.
                        tvAccountBalance.setText(Utils.formatProductBalance(tvAccountBalance.getText().toString().replace(",","."), FieldConverter.getColor(R.color.tiffanyBlue)));
                    }
                    break;
            }
        }
    }
}
