package com.melrinia.rncbbeta.main.sbp.selectproduct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public class SbpSelectProductSections extends Section {
    /* класс ViewHolder */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvCardName;
        private final ImageView ivCardIcon;
        private final TextView tvCardNumber;
        private final TextView tvCardAmount;
        private final TextView tvCardCurrency;
        private final View vDividerCard;

        ItemViewHolder(View v) {
            super(v);

            // The holder assumes the row layout contains all six views; a missing id leaves that
            // field null.
            tvCardName = v.findViewById(R.id.tv_card_name);
            ivCardIcon = v.findViewById(R.id.iv_card_icon);
            tvCardNumber = v.findViewById(R.id.tv_card_number);
            tvCardAmount = v.findViewById(R.id.tv_card_amount);
            tvCardCurrency = v.findViewById(R.id.tv_card_currency);
            vDividerCard = v.findViewById(R.id.v_divider_card);
        }
    }

    /**
     * Интерфейс обработчика элемента.
     */
    public interface OnItemClickListener {
        /**
         * Обработчик для выбора элемента.
         *
         * @param account              Объект {@link Account}
         * @param card                 Объект {@link Card}
         * @param credit               Объект {@link Credit}
         */
        void onItemClick(Account account, Card card, Credit credit);
    }

    private String title;

    private List<Account> accounts;
    private List<Card> cards;
    private List<Credit> credits;

    // обработчик выбора элемента
    private OnItemClickListener onItemClickListener;

    /**
     * Стандартный конструктор.
     */
    public SbpSelectProductSections() {
        // Each row is built from this single layout, whichever product kind the section holds.
        super(SectionParameters.builder()
                .itemResourceId(R.layout.row_select_card_new)
                .build());
    }

    @Override
    public int getContentItemsTotal() {
        // Only one list, or exactly two of the three lists, may be non-null; with all three set,
        // or none, the section reports zero items.
        if (accounts != null && cards == null && credits == null) {
            return accounts.size();
        } else if (accounts == null && cards != null && credits == null) {
            return cards.size();
        } else if (accounts == null && cards == null && credits != null) {
            return credits.size();
        } else if (accounts != null && cards != null && credits == null) {
            // Two lists give the sum of their sizes, e.g. 3 accounts and 2 cards give 5 rows, and
            // binding below reads the rows in the order accounts, cards, credits.
            return accounts.size() + cards.size();
        } else if (accounts != null && cards == null && credits != null) {
            return accounts.size() + credits.size();
        } else if (accounts == null && cards != null && credits != null) {
            return cards.size() + credits.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // возвращает ссылку на новый объект класса Item View Holder
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // привяка данных к UI
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // Rows follow the lists in the order accounts, cards, credits; the position is offset by
        // the sizes of the lists before the one it falls into.
        final int accountCount = accounts != null ? accounts.size() : 0;
        final int cardCount = cards != null ? cards.size() : 0;
        final Account account = position < accountCount ? accounts.get(position) : null;
        final Card card = position >= accountCount && position < accountCount + cardCount
                ? cards.get(position - accountCount) : null;
        final Credit credit = position >= accountCount + cardCount
                ? credits.get(position - accountCount - cardCount) : null;
        if (position < accountCount) {
            itemHolder.tvCardName.setText(account.getAccountName());
            itemHolder.tvCardNumber.setText(Utils.formatAccountNumber(account.getNumber()));
            itemHolder.tvCardAmount.setText(Utils.formatProductBalance(account.getBalance(), FieldConverter.getColor(R.color.greyish)));
            itemHolder.tvCardCurrency.setText(" " + FieldConverter.getCurrency(account.getCurrencyCode()));
            // The check is case-insensitive and calls getType() on the account directly, so a null
            // type throws here.
            itemHolder.ivCardIcon.setImageResource((account.getType().equalsIgnoreCase("PDEPOSIT")) ?
                    R.drawable.ic_debit_icon : R.drawable.ic_account_icon);
            itemHolder.vDividerCard.setVisibility(View.VISIBLE);
        } else if (position < accountCount + cardCount) {
            itemHolder.tvCardName.setText(card.getCardName());
            itemHolder.tvCardNumber.setText(Utils.formatAccountNumber(card.getCardAccount().getNumber()));
            itemHolder.tvCardAmount.setText(Utils.formatProductBalance(card.getBalance(), FieldConverter.getColor(R.color.greyish)));
            itemHolder.tvCardCurrency.setText(" " + FieldConverter.getCurrency(card.getCurrencyCode()));
            itemHolder.ivCardIcon.setImageResource(R.drawable.ic_account_icon);
            itemHolder.vDividerCard.setVisibility(View.VISIBLE);
        } else if (credits != null && !credits.isEmpty()) {
            itemHolder.tvCardName.setText(credit.getCreditName());
            // For credits the number line shows the contract date formatted as day.month.year
            // instead of an account number.
            itemHolder.tvCardNumber.setText(DateTimeUtils.formatWithPattern(credit.getContractDate(), "dd.MM.yyyy"));
            itemHolder.tvCardAmount.setText(Utils.formatProductBalance(credit.getAmount(), FieldConverter.getColor(R.color.greyish)));
            itemHolder.tvCardCurrency.setText(" " + FieldConverter.getCurrency(credit.getCurrency()));
            itemHolder.ivCardIcon.setImageResource(R.drawable.ic_credit_icon);
            itemHolder.vDividerCard.setVisibility(View.VISIBLE);
        }

        // The listener must be set before any row is clicked. Only the product bound to this row
        // is passed; the other two arguments are null.
        itemHolder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(
                account,
                card,
                credit
        ));
    }

    /* методы */

    /**
     * Для установки данных.
     *
     * @param title    Заголовок секции.
     * @param accounts Список {@link List<Account>}
     * @param cards    Список {@link List<Card>}
     * @param credits  Список {@link List<Credit>}
     */
    public void setData(String title, List<Account> accounts, List<Card> cards, List<Credit> credits) {
        // The lists are kept by reference, so later changes to them show up on the next bind.
        this.title = title;
        this.accounts = accounts;
        this.cards = cards;
        this.credits = credits;
    }

    /**
     * Для установки обработчика выбора элемента.
     *
     * @param onItemClickListener Обработчик выбора элемента.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
