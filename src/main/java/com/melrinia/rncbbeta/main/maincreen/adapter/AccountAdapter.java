/*
 * Feeds a RecyclerView with account rows, and shows a single placeholder row when there are no
 * accounts. setData copies the given list. onBindViewHolder fills each row from its account and
 * from the stored "is_hide_balance" flag. updateAccount replaces one entry and redraws that row.
 * Taps on a row reach the OnItemClickListener with the row's position. Taps on the balance area
 * toggle it between shown and hidden inside that holder only, and the stored flag is not written.
 */
package com.melrinia.rncbbeta.main.maincreen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import java.util.ArrayList;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.ViewHolder> {

    private ArrayList<Account> mAccountList = new ArrayList<>();
    private FragmentActivity mActivity;
    private OnItemClickListener mOnItemClickListener;

    public AccountAdapter(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public int getItemCount() {
        // An empty list still counts as one item so that the placeholder row is drawn: 0 accounts
        // give 1, and 3 accounts give 3.
        return mAccountList != null && mAccountList.size() != 0 ? mAccountList.size() : 1;
    }

    public void setData(ArrayList<Account> accountList) {
        // Copies the list, so later changes to the caller's list do not alter the rows; null
        // becomes an empty list. The RecyclerView is not told to refresh here.
        mAccountList = accountList != null ? new ArrayList<Account>(accountList) : new ArrayList<Account>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void updateAccount(int position, Account data) {
        // Skips an empty list, because row 0 is then the placeholder, not an account; a position
        // past the end of a non-empty list still makes set throw.
        if (mAccountList != null && mAccountList.size() != 0) {
            mAccountList.set(position, data);
            notifyItemChanged(position, data);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // With no accounts, the placeholder row hides the account block and shows the empty layout
        // instead.
        holder.accountInfo.setVisibility(mAccountList.size() == 0 ? View.GONE : View.VISIBLE);
        holder.emptyLayout.setVisibility(mAccountList.size() == 0 ? View.VISIBLE : View.GONE);
        if (mAccountList.size() != 0) {
            holder.balanceShow.setVisibility(View.GONE);
            Account account = mAccountList.get(position);
            holder.accountName.setText(account.getAccountName());
            holder.accountNumber.setText(Utils.formatAccountNumber(account.getNumber()));
            holder.balance.setText(Utils.formatMoneyValue(account.getBalance()));
            // The stored flag is read once for each of these three views. When it is true, the
            // amount and the currency are hidden and the "show" text takes their place; when it is
            // false, the reverse happens.
            holder.balance.setVisibility(AppStorage.getBooleanValue("is_hide_balance", mActivity) ? View.GONE : View.VISIBLE);
            holder.balanceCurrency.setVisibility(AppStorage.getBooleanValue("is_hide_balance", mActivity) ? View.GONE : View.VISIBLE);
            holder.balanceShow.setVisibility(AppStorage.getBooleanValue("is_hide_balance", mActivity) ? View.VISIBLE : View.GONE);
            holder.balanceCurrency.setText(FieldConverter.getCurrency(account.getCurrencyCode()));
            // The lambda keeps the position from bind time. A listener must be set before any row
            // is tapped, because it is called with no null check.
            holder.accountLayout.setOnClickListener(v -> mOnItemClickListener.selectAccountPosition(position));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_accounts_or_debits, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the row's views once per holder and handles the balance toggle that stays local to
     * the row.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout accountLayout;
        TextView accountName;
        TextView accountNumber;
        TextView balanceShow;
        TextView balance;
        TextView balanceCurrency;
        LinearLayout balanceLayout;
        RelativeLayout accountInfo;
        RelativeLayout emptyLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            accountLayout = (RelativeLayout) itemView.findViewById(R.id.rl_account);
            accountName = (TextView) itemView.findViewById(R.id.tv_account_name);
            accountNumber = (TextView) itemView.findViewById(R.id.tv_account_number);
            balanceShow = (TextView) itemView.findViewById(R.id.tv_account_balance_show);
            balance = (TextView) itemView.findViewById(R.id.tv_account_balance);
            balanceCurrency = (TextView) itemView.findViewById(R.id.tv_account_balance_currency);
            balanceLayout = (LinearLayout) itemView.findViewById(R.id.ll_account_balance);
            accountInfo = (RelativeLayout) itemView.findViewById(R.id.rl_account_info);
            emptyLayout = (RelativeLayout) itemView.findViewById(R.id.rl_empty);

            // Tapping the balance block hides the amount and currency; tapping the "show" text
            // brings them back. Only this holder's views change, so the next bind resets them from
            // the stored flag.
            balanceLayout.setOnClickListener(this);
            balanceShow.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_account_balance:
                    balance.setVisibility(View.GONE);
                    balanceCurrency.setVisibility(View.GONE);
                    balanceShow.setVisibility(View.VISIBLE);
                    break;
                case R.id.tv_account_balance_show:
                    balance.setVisibility(View.VISIBLE);
                    balanceCurrency.setVisibility(View.VISIBLE);
                    balanceShow.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Receives the position of a tapped account row.
     */
    public interface OnItemClickListener {
        void selectAccountPosition(int position);
    }
}
