/*
 * Builds a scrollable list with a card section and an account section, each headed by a title row,
 * and reports the position of a tapped card or account row to a listener. setData flattens both
 * lists into one list of items; getItemViewType reads each item's type, onCreateViewHolder
 * inflates the matching row layout and onBindViewHolder fills it. When the stored is_hide_balance
 * flag is on, card and account rows start with the amount hidden and swap it in and out with a
 * fade on tap; binding resets that state so reused rows start hidden again.
 */
package com.melrinia.rncbbeta.main.selectproduct.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * Адаптер для разметки экрана
 *
 */

public class SelectProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Flattened rows in display order, with header items mixed among card and account items;
     * setData rebuilds it.
     */
    private ArrayList<BaseProductItem> mDataList;
    /**
     * Used by the holders to read the is_hide_balance setting when they are created.
     */
    private Context mContext;
    /**
     * May be null; row taps are ignored until setOnItemClickListener supplies one.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Конструктор для создания адаптера
     */
    public SelectProductAdapter(Context context) {
        this.mContext = context;
        this.mDataList = new ArrayList<BaseProductItem>();
    }

    /**
     * Функция для получения элемента списка (карты, счета, разделителя)
     * по позиции в массиве данных
     * @throws IllegalArgumentException
     */
    public BaseProductItem getItem(int pos) {
        // An empty list or a null entry gives IllegalArgumentException, but a position past the
        // end of a non-empty list fails earlier, inside ArrayList.get, with
        // IndexOutOfBoundsException.
        if (mDataList == null || mDataList.isEmpty() || mDataList.get(pos) == null)
            throw new IllegalArgumentException("Item with index " + pos + " doesn't exist, dataList is " + mDataList);

        return mDataList.get(pos);
    }

    /**
     * Функция для получения количества элементов в массиве данных
     */
    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Функция для получения типа отображения элемента (строка счета или строка карты
     * или строка разделителя)
     */
    @Override
    public int getItemViewType(int position) {
        // The type codes decide the row kind across the adapter: 0 is a header, 1 an account, 2 a
        // card; onCreateViewHolder and onBindViewHolder both switch on them.
        return mDataList.get(position).getType();
    }

    /**
     * Метод, отвечающий за заполнение разметки данными для каждой строки
     * ИЛИ
     * заполнение отдельно взятой строки на экране
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 0:
                // The cast holds because onCreateViewHolder built this holder for the same type
                // code.
                ViewHolderHeader headerHolder = (ViewHolderHeader) holder;
                headerHolder.tvHeaderTitle.setText(mDataList.get(position).getHeaderTitle());
                break;

            case 1:
                ViewHolderAccount accountHolder = (ViewHolderAccount) holder;
                // Reset before filling, because a reused holder may still show the revealed amount
                // or be mid-fade from an earlier row.
                accountHolder.resetBalance();
                Account account = ((AccountItem) mDataList.get(position)).getAccount();
                // With a null account the text fields are not written, so they keep whatever the
                // holder showed before.
                if (account != null) {
                    accountHolder.tvAccountName.setText(account.getAccountName());
                    accountHolder.tvAccountNumber.setText(Utils.formatAccountNumber(account.getNumber()));
                    accountHolder.tvAccountAmount.setText(Utils.formatMoneyValue(account.getBalance()));
                    accountHolder.tvAccountCurrency.setText(FieldConverter.getCurrency(account.getCurrencyCode()));
                }
                break;

            case 2:
                ViewHolderCard cardHolder = (ViewHolderCard) holder;
                cardHolder.resetBalance();
                Card card = ((CardItem) mDataList.get(position)).getCard();
                if (card != null) {
                    cardHolder.tvCardName.setText(card.getCardName());
                    // The card number is passed through getMiddleMaskedPan, and the icon is set
                    // from the resource id that getCardEnabledBrand returns.
                    cardHolder.tvCardNumber.setText(Utils.getMiddleMaskedPan(card.getNumber()));
                    cardHolder.tvCardAmount.setText(Utils.formatMoneyValue(card.getBalance()));
                    cardHolder.tvCardCurrency.setText(FieldConverter.getCurrency(card.getCurrencyCode()));
                    cardHolder.ivCardIcon.setImageResource(card.getCardEnabledBrand());
                }
                break;
        }
    }

    /**
     * Функция для отображения нужной разметки списка в зависимости от типа строки
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type code maps to its own row layout; inflating with attachToRoot false lets
        // RecyclerView attach the row itself.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 0:
                viewHolder = new ViewHolderHeader(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_select_product_header, parent, false));
                break;

            case 1:
                viewHolder = new ViewHolderAccount(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_select_account, parent, false));
                break;

            case 2:
                viewHolder = new ViewHolderCard(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_select_card, parent, false));
                break;
        }

        return viewHolder;
    }

    /**
     * Метод для задания данных в массив дата-листа для отображения их в адаптере
     * с разбиением по картам и счетам
     */
    public void setData(List<Card> cardsList, List<Account> accountsList) {
        // The list is cleared first, so each call replaces the previous content rather than
        // appending to it.
        mDataList.clear();

        // заносим карты в дата-лист
        if (cardsList != null && cardsList.size() > 0) {
            mDataList.add(new HeaderProductItem(FieldConverter.getString(R.string.payment_select_card)));
            for (Card card : cardsList) {
                mDataList.add(new CardItem(card));
            }
        }

        // заносим счета в дата-лист
        if (accountsList != null && accountsList.size() > 0) {
            mDataList.add(new HeaderProductItem(FieldConverter.getString(R.string.payment_select_account)));
            for (Account account : accountsList) {
                mDataList.add(new AccountItem(account));
            }
        }

        // Without this full refresh the RecyclerView would keep drawing the old rows.
        notifyDataSetChanged();
    }

    /**
     * Метод для установки кастомных листенеров для адаптера
     * Нужен для обработки нажатий на строки
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Passing null turns row taps off, since the click handlers check for it.
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Класс для View-обертки для строки счета в адаптере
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

        /**
         * Конструктор для создания ViewHolderAccount
         */
        public ViewHolderAccount(View itemView) {
            super(itemView);
            // Bind views
            ButterKnife.bind(this, itemView);

            // скрываем сумму баланса, если это необходимо
            boolean hideBalance = AppStorage.getBooleanValue("is_hide_balance", mContext);
            // The flag is read once per holder, so a holder keeps the mode it was created with; in
            // hide mode the balance placeholder shows, the amount is hidden, and taps on either
            // switch between them. Without hide mode no toggle listeners are set, which
            // resetBalance relies on to tell the two modes apart.
            if (hideBalance) {
                llAmountBalance.setVisibility(View.VISIBLE);
                llAmountContainer.setVisibility(View.GONE);

                // установка событий
                tvAccountBalance.setOnClickListener(this);
                llAmountContainer.setOnClickListener(this);
            } else {
                llAmountBalance.setVisibility(View.GONE);
                llAmountContainer.setVisibility(View.VISIBLE);
            }

            // тыкаем на строку
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is NO_POSITION while the row is being removed or right
                    // after a data set change, so such taps are dropped rather than passing -1 to
                    // the listener.
                    if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }

        private void crossFade(final LinearLayout fadeIn, final LinearLayout fadeOut) {
            // The outgoing view fades to transparent over 300 ms and is then hidden; only after
            // that does the incoming view fade from 0 to 1 over another 300 ms, so a full swap
            // takes 600 ms.
            fadeOut.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    fadeOut.setVisibility(View.GONE);

                    fadeIn.setAlpha(0f);
                    fadeIn.setVisibility(View.VISIBLE);
                    // The listener is cleared because a view's animator keeps its last listener;
                    // if this view had earlier been the fading-out side, its old end callback
                    // would otherwise run again and hide it.
                    fadeIn.animate().alpha(1f).setDuration(300).setListener(null);
                }
            });
        }

        @Override
        public void onClick(View v) {
            // A tap on the balance placeholder reveals the amount; a tap on the amount hides it
            // behind the placeholder again.
            switch (v.getId()) {
                case R.id.tv_account_balance:
                    crossFade(llAmountContainer, llAmountBalance);
                    break;
                case R.id.ll_amount_container:
                    crossFade(llAmountBalance, llAmountContainer);
                    break;
            }
        }

        private void resetBalance() {
            // Listeners on the balance view exist only in hide mode, so rows that show the amount
            // directly are left untouched.
            if (!tvAccountBalance.hasOnClickListeners())
                return;
            // Listeners are removed before cancelling so that stopping a running fade cannot fire
            // its stored end callback and change visibility after the reset.
            llAmountBalance.animate().setListener(null).cancel();
            llAmountContainer.animate().setListener(null).cancel();
            llAmountBalance.setAlpha(1f);
            llAmountContainer.setAlpha(1f);
            llAmountBalance.setVisibility(View.VISIBLE);
            llAmountContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Класс для View-обертки для строки заголовка (разделителя между картами и счетами
     * в дата-листе с двумя кучками в адаптере)
     */
    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header_title)
        TextView tvHeaderTitle;

        /**
         * Конструктор для создания ViewHolderHeader для строки разделителя
         */
        public ViewHolderHeader(View itemView) {
            super(itemView);
            // Bind views
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Класс для View-обертки для строки карты в адаптере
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

        /**
         * Конструктор для создания ViewHolderCard
         */
        public ViewHolderCard(View itemView) {
            super(itemView);
            // Bind views
            ButterKnife.bind(this, itemView);

            // скрываем сумму баланса, если это необходимо
            boolean hideBalance = AppStorage.getBooleanValue("is_hide_balance", mContext);
            // Same hide-mode setup as the account holder, using the card balance view as the
            // toggle.
            if (hideBalance) {
                llAmountBalance.setVisibility(View.VISIBLE);
                llAmountContainer.setVisibility(View.GONE);

                tvCardBalance.setOnClickListener(this);
                llAmountContainer.setOnClickListener(this);
            } else {
                llAmountBalance.setVisibility(View.GONE);
                llAmountContainer.setVisibility(View.VISIBLE);
            }

            // тыкаем на строку
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps without a listener or without a valid adapter position are ignored.
                    if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }

        private void crossFade(final LinearLayout fadeIn, final LinearLayout fadeOut) {
            // Same two-step fade as the account holder: 300 ms out, then hide, then 300 ms in.
            fadeOut.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    fadeOut.setVisibility(View.GONE);

                    fadeIn.setAlpha(0f);
                    fadeIn.setVisibility(View.VISIBLE);
                    // Clearing the listener keeps an earlier end callback stored on this view's
                    // animator from hiding it again.
                    fadeIn.animate().alpha(1f).setDuration(300).setListener(null);
                }
            });
        }

        @Override
        public void onClick(View v) {
            // A tap on the balance placeholder reveals the amount; a tap on the amount hides it
            // again.
            switch (v.getId()) {
                case R.id.tv_card_balance:
                    crossFade(llAmountContainer, llAmountBalance);
                    break;
                case R.id.ll_amount_container:
                    crossFade(llAmountBalance, llAmountContainer);
                    break;
            }
        }

        private void resetBalance() {
            // Hide mode is recognised by the click listener set in the constructor; rows built
            // without it keep their amount visible.
            if (!tvCardBalance.hasOnClickListeners())
                return;
            // Animations are cancelled with their listeners removed, then both views are forced
            // back to full opacity with only the placeholder visible, so a reused row always
            // starts hidden.
            llAmountBalance.animate().setListener(null).cancel();
            llAmountContainer.animate().setListener(null).cancel();
            llAmountBalance.setAlpha(1f);
            llAmountContainer.setAlpha(1f);
            llAmountBalance.setVisibility(View.VISIBLE);
            llAmountContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Интерфейс обработчика для тыка по строке
     */
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the tapped row, which getItem turns back into the card
         * or account item.
         */
        void onItemClick(int position);
    }
}
