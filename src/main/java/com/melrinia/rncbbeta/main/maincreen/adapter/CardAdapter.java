/*
 * Feeds a RecyclerView with card rows. It has a copied list and one placeholder row when empty,
 * and it hides balances per row according to the stored "is_hide_balance" flag. Each filled row
 * shows the card name, the available amount with its currency, a masked card number and a brand
 * image. Row taps reach the listener with the position from bind time, and taps on the amount
 * toggle it locally inside the holder.
 */
package com.melrinia.rncbbeta.main.maincreen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import java.util.ArrayList;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    private ArrayList<Card> mCardList = new ArrayList<>();
    private FragmentActivity mActivity;
    private OnItemClickListener mOnItemClickListener;

    public CardAdapter(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public int getItemCount() {
        // An empty list counts as one item, so the empty layout is drawn: 0 cards give 1, and 5
        // cards give 5.
        return mCardList != null && mCardList.size() != 0 ? mCardList.size() : 1;
    }

    public void setData(ArrayList<Card> cardList) {
        // Copies the list so that changes made by the caller later do not reach the rows; null
        // becomes an empty list, and no refresh is requested here.
        mCardList = cardList != null ? new ArrayList<Card>(cardList) : new ArrayList<Card>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void updateAccount(int position, Card data) {
        // Replaces a card and rebinds that row. An empty list is skipped because row 0 is then the
        // placeholder.
        if (mCardList != null && mCardList.size() != 0) {
            mCardList.set(position, data);
            notifyItemChanged(position, data);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The placeholder row shows only the empty layout; filled rows show only the card block.
        holder.cardInfo.setVisibility(mCardList.size() == 0 ? View.GONE : View.VISIBLE);
        holder.emptyLayout.setVisibility(mCardList.size() == 0 ? View.VISIBLE : View.GONE);
        if (mCardList.size() != 0) {
            holder.balanceShow.setVisibility(View.GONE);
            Card card = mCardList.get(position);
            holder.cardName.setText(card.getCardName().length() < 21 ? card.getCardName() : card.getCardName().substring(0, 20).concat("..."));
            // When the stored flag is true, the amount text is hidden and the "show" text replaces
            // it.
            holder.balance.setVisibility(AppStorage.getBooleanValue("is_hide_balance", mActivity) ? View.GONE : View.VISIBLE);
            holder.balanceShow.setVisibility(AppStorage.getBooleanValue("is_hide_balance", mActivity) ? View.VISIBLE : View.GONE);
            holder.cardName.setText(card.getCardName());
            // The amount and the currency share one text view here, unlike the account row, so
            // they hide and show together.
            holder.balance.setText(Utils.formatMoneyValue(card.getAvailableAmount()) + " " + FieldConverter.getCurrency(card.getCurrencyCode()));
            holder.cardNumber.setText(Utils.getMiddleMaskedPan(card.getNumber()));
            holder.paymentSystem.setImageDrawable(FieldConverter.getDrawable(card.getCardWhiteBrand()));
            // Taps are ignored while no listener is set; the position reported is the one captured
            // at bind.
            holder.cardLayout.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.selectCardPosition(position);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_card, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout cardLayout;
        TextView cardName;
        TextView cardNumber;
        ImageView paymentSystem;
        TextView balanceShow;
        TextView balance;
        RelativeLayout cardInfo;
        RelativeLayout emptyLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            cardLayout = (RelativeLayout) itemView.findViewById(R.id.rl_card);
            cardName = (TextView) itemView.findViewById(R.id.tv_card_name);
            cardNumber = (TextView) itemView.findViewById(R.id.tv_card_number);
            paymentSystem = (ImageView) itemView.findViewById(R.id.iv_payment_system);
            balanceShow = (TextView) itemView.findViewById(R.id.tv_card_balance_show);
            balance = (TextView) itemView.findViewById(R.id.tv_card_balance);
            cardInfo = (RelativeLayout) itemView.findViewById(R.id.rl_card_info);
            emptyLayout = (RelativeLayout) itemView.findViewById(R.id.rl_empty);

            // Tapping the amount hides it, and tapping the "show" text restores it. This applies
            // to this holder only and lasts until the next bind applies the stored flag again.
            balance.setOnClickListener(this);
            balanceShow.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_card_balance:
                    balance.setVisibility(View.GONE);
                    balanceShow.setVisibility(View.VISIBLE);
                    break;
                case R.id.tv_card_balance_show:
                    balance.setVisibility(View.VISIBLE);
                    balanceShow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the position of a tapped card row.
     */
    public interface OnItemClickListener {
        void selectCardPosition(int position);
    }
}
