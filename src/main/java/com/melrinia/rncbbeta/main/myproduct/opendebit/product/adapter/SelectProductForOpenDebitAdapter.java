/*
 * Builds a scrollable list for picking a card or account. Position 0 always holds a fixed title
 * row; after it comes each non-empty group, with a group header followed by one row per card or
 * account. setData fills the flat item list and the source flag, getItemViewType and
 * onCreateViewHolder pick a row holder from the item's type, and onBindViewHolder fills it,
 * shifting every position by one for the title row. Card and account rows can start with the
 * balance hidden, read from stored settings when the holder is built, and a tap cross-fades it in
 * or out. Row taps reach the listener as indexes into the item list.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.product.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.AccountItem;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProductItem;
import com.melrinia.rncbbeta.dataclasses.myproduct.CardItem;
import com.melrinia.rncbbeta.dataclasses.myproduct.HeaderProductItem;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import java.util.ArrayList;
import java.util.List;

public class SelectProductForOpenDebitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the title row; it must differ from the item types 0, 1 and 2 that
     * onCreateViewHolder handles, or the title would be built as an item row.
     */
    private static final int TYPE_ADAPTER_HEADER = 100;

    private Context mContext;
    /**
     * Items in display order without the title row, so adapter position p maps to index p - 1.
     * Created once in the constructor and refilled in place by setData.
     */
    private ArrayList<BaseProductItem> mDataList;

    /**
     * Set by setData and read only when binding the title row, to choose between the source and
     * target title strings.
     */
    private boolean isSourceProduct;

    private SelectProductForOpenDebitAdapter.OnItemClickListener mOnItemClickListener;

    public SelectProductForOpenDebitAdapter(Context context) {
        this.mContext = context;
        this.mDataList = new ArrayList<>();
    }

    /**
     * Takes an index into the item list, not an adapter position; onItemClick already passes
     * position minus one, so its value can be passed straight here. A null entry raises
     * IllegalArgumentException naming the index.
     */
    public BaseProductItem getItem(int position) {
        if (mDataList == null || mDataList.isEmpty() || mDataList.get(position) == null) {
            throw new IllegalArgumentException("Item with index " + position + " doesn't exist, dataList is " + mDataList);
        }
        return mDataList.get(position);
    }

    /**
     * Adds one for the title row. For example, 2 cards and 1 account give 5 items (two group
     * headers, three products) and a count of 6; with no cards and no accounts only the title row
     * is shown.
     */
    @Override
    public int getItemCount() {
        if (mDataList != null) {
            return mDataList.size() + 1; // 1 for adapter header
        } else {
            return 1; // 1 for adapter header
        }
    }

    /**
     * Position 0 is the title row; any other position p reads the type of item p - 1, so in the
     * 2-card, 1-account example position 3 reads item 2, the second card.
     */
    @Override
    public int getItemViewType(int position) {
        if(isPositionHeader(position)) {
            return TYPE_ADAPTER_HEADER;
        } else  {
            return mDataList.get(position - 1).getType();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Picks the filling by holder class rather than by view type; every branch except the
        // title row reads item position - 1.
        if (holder instanceof ViewHolderHeader) {
            ((ViewHolderHeader) holder).tvHeaderTitle.setText(mDataList.get(position - 1).getHeaderTitle());
        } else if (holder instanceof ViewHolderAdapterHeader) {
            ViewHolderAdapterHeader viewHolderAdapterHeader = (ViewHolderAdapterHeader)holder;
            // The title depends only on the flag from the latest setData, so a new flag shows once
            // notifyDataSetChanged rebinds row 0.
            if (isSourceProduct) {
                viewHolderAdapterHeader.tvDialogHeaderTitle.setText(FieldConverter.getString(R.string.open_debit_source_source_title));
            } else {
                viewHolderAdapterHeader.tvDialogHeaderTitle.setText(FieldConverter.getString(R.string.open_debit_target_source_title));
            }
        } else if (holder instanceof ViewHolderAccount) {
            ViewHolderAccount viewHolderAccount = (ViewHolderAccount) holder;
            // Runs before the new data is shown so a recycled row does not keep the revealed
            // amount or a running fade from the item it showed before.
            viewHolderAccount.resetBalance();

            // The cast relies on only view type 1 building this holder and on setData wrapping
            // each account in an AccountItem.
            Account account = ((AccountItem) mDataList.get(position - 1)).getAccount();

            if (account != null) {
                viewHolderAccount.tvAccountName.setText(account.getAccountName());
                viewHolderAccount.tvAccountNumber.setText(Utils.formatAccountNumber(account.getNumber()));
                viewHolderAccount.tvAccountAmount.setText(Utils.formatMoneyValue(account.getBalance()));
                viewHolderAccount.tvAccountCurrency.setText(FieldConverter.getCurrency(account.getCurrencyCode()));
            }
        } else if (holder instanceof ViewHolderCard) {
            ViewHolderCard viewHolderCard = (ViewHolderCard) holder;
            viewHolderCard.resetBalance();

            // Same cast rule as for accounts, with view type 2 and CardItem.
            Card card = ((CardItem) mDataList.get(position - 1)).getCard();

            if (card != null) {
                viewHolderCard.tvCardName.setText(card.getCardName());
                viewHolderCard.tvCardNumber.setText(Utils.getMiddleMaskedPan(card.getNumber()));
                viewHolderCard.tvCardAmount.setText(Utils.formatMoneyValue(card.getBalance()));
                viewHolderCard.tvCardCurrency.setText(FieldConverter.getCurrency(card.getCurrencyCode()));
                viewHolderCard.ivCardIcon.setImageResource(card.getCardEnabledBrand());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps item types to row layouts: 0 group header, 1 account, 2 card, plus the title row
        // type.
        switch (viewType) {
            case 0: // product group header
                return new SelectProductForOpenDebitAdapter.ViewHolderHeader(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_select_product_header, parent, false));
            case 1: // account item
                return new SelectProductForOpenDebitAdapter.ViewHolderAccount(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_select_account, parent, false));
            case 2: // card item
                return new SelectProductForOpenDebitAdapter.ViewHolderCard(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_select_card, parent, false));
            case TYPE_ADAPTER_HEADER:
                return new SelectProductForOpenDebitAdapter.ViewHolderAdapterHeader(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_select_product_for_open_debit_header, parent, false));
            default:
                return null;
        }
    }

    /**
     * Replaces all rows: clears the list, then adds the cards group and then the accounts group,
     * each only when its list is non-null and non-empty and each preceded by its header item. A
     * null list counts as empty.
     */
    public void setData(boolean isSourceProduct, List<Card> cards, List<Account> accounts) {
        this.isSourceProduct = isSourceProduct;

        mDataList.clear();

        if(cards != null && cards.size() > 0) {
            mDataList.add(new HeaderProductItem(FieldConverter.getString(R.string.payment_select_card)));
            for(Card item : cards) {
                mDataList.add(new CardItem(item));
            }
        }

        if (accounts != null && accounts.size() > 0) {
            mDataList.add(new HeaderProductItem(FieldConverter.getString(R.string.payment_select_account)));
            for(Account item : accounts) {
                mDataList.add(new AccountItem(item));
            }
        }

        // A full refresh, so the title row is rebound too and picks up the new source flag.
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Only position 0 is the title row; items start at adapter position 1.
     */
    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header_title)
        TextView tvHeaderTitle;

        public ViewHolderHeader(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Account row; its balance display mode is fixed when the holder is built, so a later change
     * to the stored setting applies only to rows created after it.
     */
    public class ViewHolderAccount extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_account_name)
        TextView tvAccountName;
        @BindView(R.id.tv_account_number)
        TextView tvAccountNumber;
        @BindView(R.id.tv_account_balance)
        TextView tvAccountBalance;
        @BindView(R.id.ll_amount_balance)
        LinearLayout llAmountBalance;
        @BindView(R.id.tv_account_amount)
        TextView tvAccountAmount;
        @BindView(R.id.tv_account_currency)
        TextView tvAccountCurrency;
        @BindView(R.id.ll_amount_container)
        LinearLayout llAmountContainer;

        public ViewHolderAccount(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // With the stored flag set, the row starts with llAmountBalance shown and the amount
            // hidden, and both tappable parts get this holder as click listener; otherwise the
            // amount is shown and no toggle is wired. resetBalance uses the presence of that
            // listener to tell the two modes apart.
            if(AppStorage.getBooleanValue("is_hide_balance", mContext)) {
                llAmountBalance.setVisibility(View.VISIBLE);
                llAmountContainer.setVisibility(View.GONE);

                tvAccountBalance.setOnClickListener(this);
                llAmountContainer.setOnClickListener(this);
            } else {
                llAmountBalance.setVisibility(View.GONE);
                llAmountContainer.setVisibility(View.VISIBLE);
            }

            // A tap on the rest of the row reports the item index, adapter position minus one for
            // the title row, so position 4 reports 3.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION when the row's position is not known,
                    // such as after a data reset before the next layout; the tap is ignored then.
                    if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(getAdapterPosition() - 1);
                    }
                }
            });
        }

        /**
         * Fades toHide out over 300 ms, then hides it and fades toShow in from zero over another
         * 300 ms, so a full switch takes 600 ms. The second fade starts only from the first one's
         * end callback.
         */
        private void crossFade(LinearLayout toShow, LinearLayout toHide) {
            toHide.animate()
                .alpha(0f)
                .setDuration(300L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        toHide.setVisibility(View.GONE);

                        toShow.setAlpha(0f);
                        toShow.setVisibility(View.VISIBLE);

                        // Clearing the listener stops a callback left on this view's animator by
                        // an earlier crossFade, in which this view was the one hidden, from firing
                        // again and hiding it when the fade-in ends.
                        toShow.animate().alpha(1f).setDuration(300L).setListener(null);
                    }
                });
        }

        /**
         * Tapping the balance label reveals the amount; tapping the amount hides it again. Other
         * ids are ignored.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_account_balance:
                    crossFade(llAmountContainer, llAmountBalance);
                    break;
                case R.id.ll_amount_container:
                    crossFade(llAmountBalance, llAmountContainer);
                    break;
            }
        }

        /**
         * Only rows in hide-balance mode have a listener on the balance label, so rows that always
         * show the amount are left untouched.
         */
        private void resetBalance() {
            if (!tvAccountBalance.hasOnClickListeners())
                return;
            // Listeners are cleared before cancel, because cancelling runs the end callback, which
            // would otherwise hide a view of the row being rebound.
            llAmountBalance.animate().setListener(null).cancel();
            llAmountContainer.animate().setListener(null).cancel();
            // A cancelled fade can leave either view partly transparent, so both alphas are
            // restored.
            llAmountBalance.setAlpha(1f);
            llAmountContainer.setAlpha(1f);
            llAmountBalance.setVisibility(View.VISIBLE);
            llAmountContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Card row; works as the account row, with the card balance label as the toggle and an extra
     * brand icon.
     */
    public class ViewHolderCard extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_card_name)
        TextView tvCardName;
        @BindView(R.id.iv_card_icon)
        ImageView ivCardIcon;
        @BindView(R.id.tv_card_number)
        TextView tvCardNumber;
        @BindView(R.id.tv_card_balance)
        TextView tvCardBalance;
        @BindView(R.id.ll_amount_balance)
        LinearLayout llAmountBalance;
        @BindView(R.id.tv_card_amount)
        TextView tvCardAmount;
        @BindView(R.id.tv_card_currency)
        TextView tvCardCurrency;
        @BindView(R.id.ll_amount_container)
        LinearLayout llAmountContainer;

        public ViewHolderCard(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Same stored flag and same starting layout as the account row.
            if(AppStorage.getBooleanValue("is_hide_balance", mContext)) {
                llAmountBalance.setVisibility(View.VISIBLE);
                llAmountContainer.setVisibility(View.GONE);

                tvCardBalance.setOnClickListener(this);
                llAmountContainer.setOnClickListener(this);
            } else {
                llAmountBalance.setVisibility(View.GONE);
                llAmountContainer.setVisibility(View.VISIBLE);
            }

            // Reports adapter position minus one, skipping the title row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(getAdapterPosition() - 1);
                    }
                }
            });
        }

        /**
         * Same two-step 300 ms fade as the account row, with the same listener clearing on the
         * fade-in.
         */
        private void crossFade(LinearLayout toShow, LinearLayout toHide) {
            toHide.animate()
                .alpha(0f)
                .setDuration(300L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        toHide.setVisibility(View.GONE);

                        toShow.setAlpha(0f);
                        toShow.setVisibility(View.VISIBLE);

                        toShow.animate().alpha(1f).setDuration(300L).setListener(null);
                    }
                });
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_card_balance:
                    crossFade(llAmountContainer, llAmountBalance);
                    break;
                case R.id.ll_amount_container:
                    crossFade(llAmountBalance, llAmountContainer);
                    break;
            }
        }

        /**
         * Same reset as the account row: skip rows without the toggle, drop pending callbacks,
         * then restore the hidden-amount start state.
         */
        private void resetBalance() {
            if (!tvCardBalance.hasOnClickListeners())
                return;
            llAmountBalance.animate().setListener(null).cancel();
            llAmountContainer.animate().setListener(null).cancel();
            llAmountBalance.setAlpha(1f);
            llAmountContainer.setAlpha(1f);
            llAmountBalance.setVisibility(View.VISIBLE);
            llAmountContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Title row at position 0; its text is set in onBindViewHolder from the source flag.
     */
    public class ViewHolderAdapterHeader extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_dialog_header_title) TextView tvDialogHeaderTitle;

        public ViewHolderAdapterHeader(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives an index into the item list, already adjusted for the title row; only card and
     * account rows call it, so the index never points at a group header.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
