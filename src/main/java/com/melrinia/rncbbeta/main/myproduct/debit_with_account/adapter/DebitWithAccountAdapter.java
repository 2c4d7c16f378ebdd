/*
 * Shows one flat list of Account entries as a mixed RecyclerView of debit and account sections,
 * where each entry's getViewType() picks the row kind: headers, item rows, empty placeholders,
 * open buttons and a divider. setData() replaces the list and redraws everything.
 * onCreateViewHolder() inflates the layout for a type, and onBindViewHolder() fills only the item
 * rows (types 2 and 3) with name, formatted balance, currency and number. Row taps and open-button
 * taps go to the single OnClickListener, while tapping a balance area toggles its visibility
 * within that row.
 */
package com.melrinia.rncbbeta.main.myproduct.debit_with_account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import java.util.ArrayList;

public class DebitWithAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Stays null until setData() is called. getItemCount() reports 0 while it is null, so
     * RecyclerView asks for no positions until data arrives.
     */
    private ArrayList<Account> mDebitWithAccountList;
    /**
     * May stay null. Every click handler below checks it before calling.
     */
    private OnClickListener mOnClickListener;

    /**
     * Callbacks for the two open buttons and for taps on a debit or account row. onItemClick
     * receives the adapter position, which indexes the list passed to setData().
     */
    public interface OnClickListener {
        void openDebitClick();
        void openAccountClick();
        void onItemClick(int position);
    }

    public DebitWithAccountAdapter(Context context) {
        mContext = context;
    }

    /**
     * Positions map one-to-one onto the list, so headers, placeholders, buttons and dividers each
     * occupy a slot as an Account entry.
     */
    private Account getItem(int position) {
        return mDebitWithAccountList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDebitWithAccountList == null ? 0 : mDebitWithAccountList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind comes from the data, so whoever builds the list decides the section layout.
        // For example, an entry with view type 3 becomes an account row inflated from
        // row_new_account_item.
        return getItem(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // A null entry leaves the holder's views as they are.
        Account item = mDebitWithAccountList.get(position);
        if (item != null){
            // Only the two item types carry data. Headers, empty placeholders, buttons and the
            // divider have nothing to bind and match no case.
            switch (holder.getItemViewType()) {
                case 2: // debit item

                    DebitItemHolder debitItemHolder = (DebitItemHolder) holder;

                    // The stored is_hide_balance flag decides which of the two views shows. When
                    // it is true, the balance block is GONE and the show label is VISIBLE; when
                    // false, the reverse. Exactly one of the two is visible after each bind.
                    debitItemHolder.llDebitBalance.setVisibility(AppStorage.getBooleanValue("is_hide_balance", mContext) ? View.GONE : View.VISIBLE);
                    debitItemHolder.tvDebitBalanceShow.setVisibility(AppStorage.getBooleanValue("is_hide_balance", mContext) ? View.VISIBLE : View.GONE);

                    debitItemHolder.tvDebitName.setText(item.getAccountName());
                    // Balance, currency code and number pass through shared formatters, so their
                    // display format is decided there.
                    debitItemHolder.tvDebitBalance.setText(Utils.formatMoneyValue(item.getBalance()));
                    debitItemHolder.tvDebitBalanceCurrency.setText(FieldConverter.getCurrency(item.getCurrencyCode()));
                    debitItemHolder.tvDebitNumber.setText(Utils.formatAccountNumber(item.getNumber()));

                    break;
                case 3: // account item

                    AccountItemHolder accountItemHolder = (AccountItemHolder) holder;

                    // Same rule as for debit rows. A toggle made by tapping in onClick lasts only
                    // until this row is bound again, because the stored flag is read anew here.
                    accountItemHolder.llAccountBalance.setVisibility(AppStorage.getBooleanValue("is_hide_balance", mContext) ? View.GONE : View.VISIBLE);
                    accountItemHolder.tvAccountBalanceShow.setVisibility(AppStorage.getBooleanValue("is_hide_balance", mContext) ? View.VISIBLE : View.GONE);

                    accountItemHolder.tvAccountName.setText(item.getAccountName());
                    accountItemHolder.tvAccountBalance.setText(Utils.formatMoneyValue(item.getBalance()));
                    accountItemHolder.tvAccountBalanceCurrency.setText(FieldConverter.getCurrency(item.getCurrencyCode()));
                    accountItemHolder.tvAccountNumber.setText(Utils.formatAccountNumber(item.getNumber()));

                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {

            case 0: // debit header
            {
                // Inflating against the parent with attachToRoot false gives the row the parent's
                // layout params while leaving attachment to RecyclerView.
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.include_new_debit_list_item_header, viewGroup, false);
                holder = new DebitHeaderHolder(v);
                break;
            }

            case 2: // debit item
            {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_new_debit_item, viewGroup, false);
                holder = new DebitItemHolder(v);
                break;
            }

            case 4: // debit list empty
            {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.include_new_debit_list_empty, viewGroup, false);
                holder = new DebitEmptyHolder(v);
                break;
            }

            case 1: // account header
            {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.include_new_account_list_item_header, viewGroup, false);
                holder = new AccountHeaderHolder(v);
                break;
            }

            case 5: // account list empty
            {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.include_new_account_list_empty, viewGroup, false);
                holder = new AccountEmptyHolder(v);
                break;
            }

            case 6: // open debit button
            {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.include_new_debit_list_open_debit, viewGroup, false);
                holder = new OpenDebitHolder(v);
                break;
            }

            case 7: // open account button
            {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.include_new_account_list_open_account, viewGroup, false);
                holder = new OpenAccountHolder(v);
                break;
            }

            case 3: // account item
            {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_new_account_item, viewGroup, false);
                holder = new AccountItemHolder(v);
                break;
            }

            case 8: // divider
            {
                // The divider row is held by the plain AccountEmptyHolder, which only wraps the
                // view.
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.include_divider, viewGroup, false);
                holder = new AccountEmptyHolder(v);
                break;
            }
        }

        return holder;
    }

    /**
     * The list is kept by reference. notifyDataSetChanged() makes RecyclerView rebind every
     * visible row, which also reapplies the stored hide-balance flag.
     */
    public void setData(ArrayList<Account> list) {
        mDebitWithAccountList = list;
        notifyDataSetChanged();
    }

    /**
     * Clicks read this field at the moment of the tap, so the listener may be set before or after
     * setData(), and the latest one set is the one called.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public class DivivderyHolder extends RecyclerView.ViewHolder{
        public DivivderyHolder(View itemView) {
            super(itemView);
        }
    }

    public class AccountEmptyHolder extends RecyclerView.ViewHolder {
        public AccountEmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Button row whose only action is forwarding to openAccountClick().
     */
    public class OpenAccountHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.btn_open_account) Button btnOpenAccount;

        public OpenAccountHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            btnOpenAccount.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnClickListener != null) {
                mOnClickListener.openAccountClick();
            }
        }
    }

    /**
     * Account row with three click targets, which onClick tells apart by view id.
     */
    public class AccountItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_account_name) TextView tvAccountName;
        @BindView(R.id.tv_account_number) TextView tvAccountNumber;
        @BindView(R.id.tv_account_balance) TextView tvAccountBalance;
        @BindView(R.id.tv_account_balance_currency) TextView tvAccountBalanceCurrency;
        @BindView(R.id.ll_account_balance) LinearLayout llAccountBalance;
        @BindView(R.id.tv_account_balance_show) TextView tvAccountBalanceShow;
        @BindView(R.id.rl_account_balance_container) RelativeLayout rlAccountBalanceContainer;
        @BindView(R.id.rl_account_item_root) RelativeLayout rlAccountItemRoot;

        public AccountItemHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind must run before the listeners are attached, because it fills the
            // fields they are set on.
            ButterKnife.bind(this, itemView);
            llAccountBalance.setOnClickListener(this);
            tvAccountBalanceShow.setOnClickListener(this);
            rlAccountItemRoot.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // Tapping the balance hides it and shows the show label; tapping that label brings the
            // balance back. Only this row's views change, and the stored flag is left untouched.
            switch(v.getId()) {
                case R.id.ll_account_balance:
                    llAccountBalance.setVisibility(View.GONE);
                    tvAccountBalanceShow.setVisibility(View.VISIBLE);
                    break;

                case R.id.tv_account_balance_show:
                    tvAccountBalanceShow.setVisibility(View.GONE);
                    llAccountBalance.setVisibility(View.VISIBLE);
                    break;

                case R.id.rl_account_item_root:
                    // getAdapterPosition() returns NO_POSITION when the holder has no current
                    // position, for example while its row is being removed. In that case the tap
                    // is dropped rather than passing -1 to the listener.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION && mOnClickListener != null) {
                        mOnClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
            }

        }
    }

    /**
     * Same pattern as OpenAccountHolder for the debit section, forwarding to openDebitClick().
     */
    public class OpenDebitHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.btn_open_debit) Button btnOpenDebit;

        public OpenDebitHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            btnOpenDebit.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnClickListener != null) {
                mOnClickListener.openDebitClick();
            }
        }
    }

    public class AccountHeaderHolder extends RecyclerView.ViewHolder {
        public AccountHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    public class DebitEmptyHolder extends RecyclerView.ViewHolder {
        public DebitEmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Debit row with the same three click targets and toggle rules as AccountItemHolder, using the
     * debit ids.
     */
    public class DebitItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_debit_name) TextView tvDebitName;
        @BindView(R.id.tv_debit_number) TextView tvDebitNumber;
        @BindView(R.id.tv_debit_balance) TextView tvDebitBalance;
        @BindView(R.id.tv_debit_balance_currency) TextView tvDebitBalanceCurrency;
        @BindView(R.id.ll_debit_balance) LinearLayout llDebitBalance;
        @BindView(R.id.tv_debit_balance_show) TextView tvDebitBalanceShow;
        @BindView(R.id.rl_debit_balance_container) RelativeLayout rlDebitBalanceContainer;
        @BindView(R.id.rl_debit_item_root) RelativeLayout rlDebitItemRoot;

        public DebitItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            llDebitBalance.setOnClickListener(this);
            tvDebitBalanceShow.setOnClickListener(this);
            rlDebitItemRoot.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            switch(v.getId()) {
                case R.id.ll_debit_balance:
                    llDebitBalance.setVisibility(View.GONE);
                    tvDebitBalanceShow.setVisibility(View.VISIBLE);
                    break;

                case R.id.tv_debit_balance_show:
                    tvDebitBalanceShow.setVisibility(View.GONE);
                    llDebitBalance.setVisibility(View.VISIBLE);
                    break;

                case R.id.rl_debit_item_root:
                    // Same NO_POSITION guard as the account row. The reported position counts
                    // every row, headers included, so it indexes the whole list.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION && mOnClickListener != null){
                        mOnClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
            }

        }
    }

    public class DebitHeaderHolder extends RecyclerView.ViewHolder {
        public DebitHeaderHolder(View itemView) {
            super(itemView);
        }
    }
}
