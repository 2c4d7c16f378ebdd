/*
 * Shows a titled group of selectable product rows (accounts, cards and credits) in a sectioned
 * RecyclerView and reports the tapped product through a listener. The caller supplies the title
 * and lists with setData and registers the listener. The adapter library then asks
 * getContentItemsTotal for the row count, builds holders from the two layouts and calls the bind
 * methods. Every product kind uses the same row layout, so each fills the same name, number,
 * amount, currency, icon and divider views.
 */
package com.melrinia.rncbbeta.main.selectproductnew.adapter;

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

public class SelectProductNewSections extends Section {
    
    private String title;
    /**
     * Any of the three lists may be null, meaning that kind is absent; both the row count and the
     * binding test for null.
     */
    private List<Account> accounts;
    private List<Card> cards;
    private List<Credit> credits;
    
    private OnItemClickListener onItemClickListener;
    
    /**
     * One item layout serves every row, and the header layout gives the section a header row that
     * is bound from title.
     */
    public SelectProductNewSections() {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.row_select_card_new)
                .headerResourceId(R.layout.row_select_product_header_new)
                .build());
    }
    
    @Override public int getContentItemsTotal() {
        // Counts the rows for each listed combination of set lists. With two accounts, three cards
        // and no credits it returns 5. Any combination not listed, including all three lists null,
        // gives 0.
        int count;
        if (accounts != null && cards == null && credits == null) {
            count = accounts.size();
        } else if (accounts == null && cards != null && credits == null) {
            count = cards.size();
        } else if (accounts == null && cards == null && credits != null) {
            count = credits.size();
        } else if (accounts != null && cards != null && credits == null) {
            count = accounts.size() + cards.size();
        } else if (accounts != null && cards == null && credits != null) {
            count = accounts.size() + credits.size();
        } else if (accounts == null && cards != null && credits != null) {
            count = cards.size() + credits.size();
        } else {
            count = 0;
        }
        
        return count;
    }
    
    @Override public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }
    
    @Override public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }
    
    @Override public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // The holders are cast to the types built by getHeaderViewHolder and getItemViewHolder,
        // which the library pairs with these bind calls.
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        headerHolder.tvHeaderTitle.setText(title);
    }
    
    /**
     * The position is relative to this section. Rows follow the lists in the order accounts,
     * cards, credits; the position is offset by the sizes of the lists before the one it falls
     * into.
     */
    @Override public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Null lists count as empty so the offsets stay valid. With two accounts and three cards,
        // position 4 picks cards.get(2) and position 5 picks credits.get(0).
        final int accountCount = accounts != null ? accounts.size() : 0;
        final int cardCount = cards != null ? cards.size() : 0;
        // For a position inside the count, exactly one of account, card and credit is non-null.
        // They are final so that the click lambda below can capture them.
        final Account account = position < accountCount ? accounts.get(position) : null;
        final Card card = position >= accountCount && position < accountCount + cardCount
                ? cards.get(position - accountCount) : null;
        final Credit credit = position >= accountCount + cardCount
                ? credits.get(position - accountCount - cardCount) : null;
        
        if (position < accountCount) {
            itemHolder.tvCardName.setText(account.getAccountName());
            itemHolder.tvCardNumber.setText(Utils.formatAccountNumber(account.getNumber()));
            itemHolder.tvCardAmount.setText(Utils.formatProductBalance(account.getBalance(),
                    FieldConverter.getColor(R.color.greyish)));
            itemHolder.tvCardCurrency.setText(" " + FieldConverter.getCurrency(account.getCurrencyCode()));
            // The type is compared ignoring case, so "pdeposit" also gets the debit icon; getType
            // must not return null here.
            itemHolder.ivCardIcon.setImageResource(account.getType().equalsIgnoreCase("PDEPOSIT")
                    ? R.drawable.ic_debit_icon
                    : R.drawable.ic_account_icon);
            // The divider is hidden only on the section's last row, and the total is recomputed on
            // each bind.
            itemHolder.vDividerCard.setVisibility((getContentItemsTotal() - 1) == position ? View.GONE : View.VISIBLE);
        } else if (position < accountCount + cardCount) {
            itemHolder.tvCardName.setText(card.getCardName());
            // Shows only the last four characters: "4111111111111111" becomes "•• 1111". The
            // number needs at least four characters, or substring throws.
            itemHolder.tvCardNumber.setText("•• " + card.getNumber().substring(card.getNumber().length() - 4));
            itemHolder.tvCardAmount.setText(Utils.formatProductBalance(card.getBalance(),
                    FieldConverter.getColor(R.color.greyish)));
            itemHolder.tvCardCurrency.setText(" " + FieldConverter.getCurrency(card.getCurrencyCode()));
            itemHolder.ivCardIcon.setImageResource(card.getCardImageMini());
            itemHolder.vDividerCard.setVisibility((getContentItemsTotal() - 1) == position ? View.GONE : View.VISIBLE);
        } else if (credits != null && !credits.isEmpty()) {
            itemHolder.tvCardName.setText(credit.getCreditName());
            // The contract date fills the number slot, formatted as day.month.year.
            itemHolder.tvCardNumber.setText(DateTimeUtils.formatWithPattern(credit.getContractDate(), "dd.MM.yyyy"));
            itemHolder.tvCardAmount.setText(Utils.formatProductBalance(credit.getAmount(),
                    FieldConverter.getColor(R.color.greyish)));
            itemHolder.tvCardCurrency.setText(" " + FieldConverter.getCurrency(credit.getCurrency()));
            itemHolder.ivCardIcon.setImageResource(R.drawable.ic_credit_icon);
            itemHolder.vDividerCard.setVisibility((getContentItemsTotal() - 1) == position ? View.GONE : View.VISIBLE);
        }
        
        // Only the product bound to this row is passed; the other two arguments are null. The
        // listener must be set before rows are clicked.
        itemHolder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(
                account, card, credit));
        
    }
    
    /**
     * The lists are stored by reference, so later changes to them show on the next bind. Passing
     * null for a list leaves that product kind out of the section.
     */
    public void setData(String title, List<Account> accounts, List<Card> cards, List<Credit> credits) {
        this.title = title;
        this.accounts = accounts;
        this.cards = cards;
        this.credits = credits;
    }
    
    /**
     * The click lambdas read this field when a row is clicked, so replacing the listener also
     * affects rows that are already bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        
        private final TextView tvHeaderTitle;
        
        HeaderViewHolder(View view) {
            super(view);
            tvHeaderTitle = view.findViewById(R.id.tv_header_title);
        }
    }
    
    /**
     * Each child view is looked up once, when the holder is built; an id missing from the row
     * layout leaves its field null.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        
        private final TextView tvCardName;
        private final ImageView ivCardIcon;
        private final TextView tvCardNumber;
        private final TextView tvCardAmount;
        private final TextView tvCardCurrency;
        private final View vDividerCard;
        
        ItemViewHolder(View view) {
            super(view);
            tvCardName = view.findViewById(R.id.tv_card_name);
            ivCardIcon = view.findViewById(R.id.iv_card_icon);
            tvCardNumber = view.findViewById(R.id.tv_card_number);
            tvCardAmount = view.findViewById(R.id.tv_card_amount);
            tvCardCurrency = view.findViewById(R.id.tv_card_currency);
            vDividerCard = view.findViewById(R.id.v_divider_card);
        }
    }
    
    /**
     * Has the same parameter list as the contract's selectProduct and setResult.
     */
    public interface OnItemClickListener {
        
        void onItemClick(Account account, Card card, Credit credit);
    }
    
}
