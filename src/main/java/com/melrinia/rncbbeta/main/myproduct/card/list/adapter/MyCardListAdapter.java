/*
 * Shows cards in a RecyclerView followed by one footer row with an open-card button. setData
 * replaces the list, getItemCount and getItemViewType place the footer after the last card,
 * onCreateViewHolder inflates a layout per type, and onBindViewHolder fills card rows from each
 * Card. Clicks reach the caller only through the OnItemClickListener: a card row reports its
 * adapter position, and the footer asks to open a card. Balance visibility starts from the stored
 * is_hide_balance flag and can be toggled per row.
 */
package com.melrinia.rncbbeta.main.myproduct.card.list.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import java.util.ArrayList;

public class MyCardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Used only to convert dp margins to pixels and to read the is_hide_balance flag while
     * binding.
     */
    private Context mContext;
    /**
     * Starts empty so only the footer shows until setData is called.
     */
    private ArrayList<Card> mCardList;

    private OnItemClickListener mOnItemClickListener;

    public MyCardListAdapter(Context context) {
        this.mContext = context;
        mCardList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // One extra slot is counted for the footer: with 3 cards this returns 4, positions 0 to 2
        // being cards and 3 the footer; with no list it is just the footer.
        return (mCardList != null) ? mCardList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {

        // The footer takes the position equal to the card count, one past the last card index.
        if ((mCardList == null) || (mCardList != null && position == mCardList.size())) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            if (mCardList != null) {
                Card card = mCardList.get(position);
                if (card != null) {
                    // The first card gets 16dp side margins and 12dp top and bottom margins; later
                    // cards get no top margin, so cards are spaced by the previous one's 12dp
                    // bottom. Both branches set all four margins because a recycled holder keeps
                    // its old ones. At a density of 2.0, 16dp gives 32px.
                    if (position == 0) {
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemViewHolder.rlCardItemRoot.getLayoutParams();
                        params.setMargins(
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics())
                        );
                        itemViewHolder.rlCardItemRoot.setLayoutParams(params);
                    } else {
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemViewHolder.rlCardItemRoot.getLayoutParams();
                        params.setMargins(
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics()),
                                0,
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics())
                        );
                        itemViewHolder.rlCardItemRoot.setLayoutParams(params);
                    }

                    // A blocked card hides both balance views, shows the blocked status, and uses
                    // the card_block background and the disabled brand icon; a zero drawable id
                    // from getCardDisabledBrand hides the icon.
                    if (card.getBlocked()) {
                        itemViewHolder.llCardBalance.setVisibility(View.GONE);
                        itemViewHolder.tvCardBalanceShow.setVisibility(View.GONE);
                        itemViewHolder.tvCardBlockedStatus.setVisibility(View.VISIBLE);
                        itemViewHolder.ivCardBg.setImageResource(R.drawable.card_block);
                        int disabledBrandDrawable = card.getCardDisabledBrand();
                        itemViewHolder.ivPaymentSystem.setVisibility(disabledBrandDrawable != 0 ? View.VISIBLE : View.GONE);
                        if (disabledBrandDrawable != 0) {
                            itemViewHolder.ivPaymentSystem.setImageResource(disabledBrandDrawable);
                        }
                    } else {
                        int cardBgDrawable = card.getCardImage();
                        // A zero image id from getCardImage falls back to the card_block
                        // background.
                        itemViewHolder.ivCardBg.setImageResource(cardBgDrawable != 0 ? cardBgDrawable : R.drawable.card_block);
                        itemViewHolder.tvCardBlockedStatus.setVisibility(View.GONE);
                        // The stored flag decides which of the two balance views starts visible;
                        // taps in ItemViewHolder.onClick swap them only for this row until it is
                        // bound again.
                        itemViewHolder.llCardBalance.setVisibility(AppStorage.getBooleanValue("is_hide_balance", mContext) ? View.GONE : View.VISIBLE);
                        itemViewHolder.tvCardBalanceShow.setVisibility(AppStorage.getBooleanValue("is_hide_balance", mContext) ? View.VISIBLE : View.GONE);
                        // Amount and currency are filled even while hidden, so revealing them
                        // needs no rebind.
                        itemViewHolder.tvCardBalance.setText(Utils.formatMoneyValue(card.getAvailableAmount()));
                        itemViewHolder.tvCardBalanceCurrency.setText(FieldConverter.getCurrency(card.getCurrencyCode()));
                        int enabledBrandDrawable = card.getCardEnabledBrand();
                        itemViewHolder.ivPaymentSystem.setVisibility(enabledBrandDrawable != 0 ? View.VISIBLE : View.GONE);
                        if (enabledBrandDrawable != 0) {
                            itemViewHolder.ivPaymentSystem.setImageResource(enabledBrandDrawable);
                        }
                    }

                    itemViewHolder.tvCardName.setText(card.getCardName());
                    itemViewHolder.tvCardNumber.setText(Utils.getMiddleMaskedPan(card.getNumber()));
                }
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each type code maps to its own layout; the holder class chosen here is what
        // onBindViewHolder checks with instanceof.
        switch (viewType) {
            case TYPE_ITEM: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_card_item, parent, false);
                return new ItemViewHolder(itemView);
            }
            case TYPE_FOOTER: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_footer_my_card_list, parent, false);
                return new FooterViewHolder(itemView);
            }
        }
        return null;
    }

    /**
     * Replaces the whole list and redraws every row, footer included; passing null leaves only the
     * footer counted.
     */
    public void setData(ArrayList<Card> cardList) {
        this.mCardList = cardList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * onItemClick gets the card's adapter position, which matches its list index because the
     * footer comes last.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
        void openCardClick();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_card_item_root)
        RelativeLayout rlCardItemRoot;
        @BindView(R.id.iv_card_bg)
        ImageView ivCardBg;
        @BindView(R.id.tv_card_name)
        TextView tvCardName;
        @BindView(R.id.iv_payment_system)
        ImageView ivPaymentSystem;
        @BindView(R.id.tv_card_number)
        TextView tvCardNumber;
        @BindView(R.id.tv_card_balance)
        TextView tvCardBalance;
        @BindView(R.id.tv_card_balance_currency)
        TextView tvCardBalanceCurrency;
        @BindView(R.id.ll_card_balance)
        LinearLayout llCardBalance;
        @BindView(R.id.tv_card_blocked_status)
        TextView tvCardBlockedStatus;
        @BindView(R.id.tv_card_balance_show)
        TextView tvCardBalanceShow;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binding must run before the listeners below, since it is what fills llCardBalance
            // and tvCardBalanceShow.
            ButterKnife.bind(this, itemView);

            // Both balance views route to this holder's onClick, so a tap on them toggles the
            // balance instead of opening the card.
            llCardBalance.setOnClickListener(this);
            tvCardBalanceShow.setOnClickListener(this);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the holder is not tied to an item right now, as during
                    // removal or a pending layout update, so the click is dropped.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(getAdapterPosition());
                        }
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Swaps which balance view is shown; the change lives only in this holder, and the
            // next onBindViewHolder resets it from the stored flag.
            switch (v.getId()) {
                case R.id.ll_card_balance: {
                    llCardBalance.setVisibility(View.GONE);
                    tvCardBalanceShow.setVisibility(View.VISIBLE);
                    break;
                }
                case R.id.tv_card_balance_show: {
                    tvCardBalanceShow.setVisibility(View.GONE);
                    llCardBalance.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * ButterKnife wires this to btn_open_card through its debouncing listener; with no
         * listener set, the tap does nothing.
         */
        @OnClick(R.id.btn_open_card)
        void onViewClicked() {

            if (mOnItemClickListener != null) {
                mOnItemClickListener.openCardClick();
            }
        }
    }
}
