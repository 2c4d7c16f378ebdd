/*
 * Displays one row per Card, with a masked number, background image, balance and bonus line.
 * setData replaces the list and triggers a full rebind. onCreateViewHolder inflates a row,
 * ViewHolder binds its views through ButterKnife, and onBindViewHolder fills them. Each bind reads
 * the stored "is_hide_balance" flag to decide whether the balance is shown or masked. A tap on the
 * eye icon or the balance area toggles only that row's views, by cross-fading. Blocked or closed
 * cards are dimmed, disabled and marked with a lock or closed icon.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.adapter;

import android.content.res.ColorStateList;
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
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import java.util.ArrayList;

public class CardDetailAdapter extends RecyclerView.Adapter<CardDetailAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount works before setData. setData may replace it with null, which
     * getItemCount treats as zero items.
     */
    private ArrayList<Card> cardList = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull CardDetailAdapter.ViewHolder viewHolder, int position) {
        // A null entry leaves the holder untouched, so it keeps whatever it showed before.
        Card card = cardList.get(position);

        if (card != null) {
            // When the stored flag is true, the amount row is GONE, the masked text is VISIBLE and
            // the hide icon shows. When it is false, the reverse applies.
            viewHolder.llCardBalance.setVisibility(AppStorage.getBooleanValue("is_hide_balance", viewHolder.itemView.getContext()) ? View.GONE : View.VISIBLE);
            viewHolder.tvCardBalanceShow.setVisibility(AppStorage.getBooleanValue("is_hide_balance", viewHolder.itemView.getContext()) ? View.VISIBLE : View.GONE);
            viewHolder.ivHideBalance.setImageResource(AppStorage.getBooleanValue("is_hide_balance", viewHolder.itemView.getContext()) ? R.drawable.ic_hide_balance : R.drawable.ic_show_balance);

            // Restores full opacity on whichever of the two views is now visible.
            if (AppStorage.getBooleanValue("is_hide_balance", viewHolder.itemView.getContext())){
                viewHolder.tvCardBalanceShow.setAlpha(1.0F);
            } else {
                viewHolder.llCardBalance.setAlpha(1.0F);
            }

            // Shows only the last four characters, e.g. "4276123412345678" becomes "•• 5678", so
            // the number needs at least four characters.
            viewHolder.tvCardNumber.setText("•• " + card.getNumber().substring(card.getNumber().length() - 4));
            viewHolder.rlCardDetail.setBackground(FieldConverter.getDrawable(card.getCardImageBg()));
            // Cards whose number starts with this prefix get no brand icon.
            viewHolder.ivCardBrand.setVisibility(card.getNumber().startsWith("605470") ? View.GONE : View.VISIBLE);
            viewHolder.tvBonusBalance.setVisibility(card.getBonusBalance() != -1 ? View.VISIBLE : View.GONE);

            String bonus = Utils.formatProductBalance(card.getBonusBalance()) + " " + FieldConverter.getString(R.string.bonus_bonuses);
            // A bonus of -1 gives empty text, a positive bonus gets a "+ " prefix, and zero or a
            // negative bonus shows just the formatted value and the bonus word; e.g. 150 gives "+
            // " before the formatted 150.
            viewHolder.tvBonusBalance.setText(card.getBonusBalance() != -1 ? card.getBonusBalance() > 0 ? "+ " + bonus : "" + bonus : "");

            // Null Boolean flags count as false. A blocked or closed card gets its amount in
            // white60, its detail block faded to 0.26 alpha and disabled, and its bonus line
            // hidden whatever the bonus value.
            if ((card.getBlocked() != null && card.getBlocked()) || (card.getClosed() != null && card.getClosed())) {
                viewHolder.tvCardBalance.setText(Utils.formatProductBalance(card.getAvailableAmount(),
                        FieldConverter.getColor(R.color.white60)));
                viewHolder.tvCardBalance.setTextColor(FieldConverter.getColor(R.color.white60));
                viewHolder.tvCardBalanceCurrency.setText(" " + FieldConverter.getCurrency(card.getCurrencyCode()));
                viewHolder.rlCardDetail.setAlpha(0.26F);
                viewHolder.rlCardDetail.setEnabled(false);

                // When both flags are set, blocked wins and only the lock icon shows.
                if (card.getBlocked() != null && card.getBlocked()) {
                    viewHolder.ivLockedCard.setVisibility(View.VISIBLE);
                    viewHolder.ivClosedCard.setVisibility(View.GONE);
                } else if (card.getClosed() != null && card.getClosed()) {
                    viewHolder.ivLockedCard.setVisibility(View.GONE);
                    viewHolder.ivClosedCard.setVisibility(View.VISIBLE);

                }

                viewHolder.tvBonusBalance.setVisibility(View.GONE);

            } else {
                viewHolder.rlCardDetail.setAlpha(1.0F);
                // Puts back the layout's original text colours, captured in the ViewHolder
                // constructor, undoing the white60 that a blocked card set on a recycled holder.
                viewHolder.tvCardBalance.setTextColor(viewHolder.defaultBalanceColors);
                viewHolder.tvCardBalance.setText(Utils.formatProductBalance(card.getAvailableAmount(),
                        FieldConverter.getColor(R.color.white60)));
                viewHolder.tvCardBalanceCurrency.setText(" " + FieldConverter.getCurrency(card.getCurrencyCode()));
                viewHolder.rlCardDetail.setEnabled(true);
                viewHolder.ivLockedCard.setVisibility(View.GONE);
                viewHolder.ivClosedCard.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_card_detail_item, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cardList == null ? 0 : cardList.size();
    }

    public void setData(ArrayList<Card> cards) {
        cardList = cards;
        // Stores the caller's list itself and rebinds every row, with no per-item diffing.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_card_number)
        TextView tvCardNumber;
        @BindView(R.id.iv_card_brand)
        ImageView ivCardBrand;
        @BindView(R.id.rl_card_detail)
        RelativeLayout rlCardDetail;
        @BindView(R.id.iv_locked_card)
        ImageView ivLockedCard;
        @BindView(R.id.iv_closed_card)
        ImageView ivClosedCard;
        @BindView(R.id.rl_card_detail_container)
        RelativeLayout rlCardDetailContainer;
        @BindView(R.id.tv_card_balance)
        TextView tvCardBalance;
        @BindView(R.id.tv_card_balance_currency)
        TextView tvCardBalanceCurrency;
        @BindView(R.id.ll_card_balance)
        LinearLayout llCardBalance;
        @BindView(R.id.tv_card_balance_show)
        TextView tvCardBalanceShow;
        @BindView(R.id.iv_hide_balance)
        ImageView ivHideBalance;
        @BindView(R.id.rl_card_balance_container)
        RelativeLayout rlCardBalanceContainer;
        @BindView(R.id.tv_bonus_balance)
        TextView tvBonusBalance;
        /**
         * Captured once, right after binding and before any bind changes the colour.
         */
        private final ColorStateList defaultBalanceColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultBalanceColors = tvCardBalance.getTextColors();
        }

        /**
         * Both views toggle the same row-local state. The stored hide flag is not changed here, so
         * the next bind reapplies it.
         */
        @OnClick({R.id.iv_hide_balance, R.id.rl_card_balance_container})
        public void onViewClicked(View view) {
            switch(view.getId()) {
                case R.id.iv_hide_balance:
                case R.id.rl_card_balance_container:
                    if (llCardBalance.getVisibility() == View.VISIBLE) {
                        UI.crossFade(tvCardBalanceShow, llCardBalance, 200);
                        ivHideBalance.setImageResource(R.drawable.ic_hide_balance);
                    } else {
                        UI.crossFade(llCardBalance, tvCardBalanceShow, 200);
                        ivHideBalance.setImageResource(R.drawable.ic_show_balance);
                        // Takes the displayed amount and turns commas into dots, e.g. "250,75"
                        // becomes "250.75", before formatting it again in tiffanyBlue.
                        String balance = tvCardBalance.getText().toString().replace(",",".");
                        tvCardBalance.setText(Utils.formatProductBalance(balance, FieldConverter.getColor(R.color.tiffanyBlue)));
                    }
                    break;
            }
        }
    }


}
