/*
 * Shows a list of credits in a RecyclerView, with one extra footer row after the last credit.
 * getItemCount reports the list size plus one, and getItemViewType marks the position equal to the
 * size as the footer. onCreateViewHolder then inflates the matching row or footer layout. Each
 * credit row shows the debt balance, currency, name and close date, and its balance can be hidden
 * by a stored setting or toggled per row. A tap on a row reaches the listener as
 * onItemClick(position); a tap on the footer button reaches it as openCreditClick.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.list.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import java.util.ArrayList;

public class MyCreditListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type ids are returned by getItemViewType and switched on in onCreateViewHolder,
     * so they must stay distinct.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * The list starts empty and setData replaces it; when it is null, only the footer row is
     * shown.
     */
    private ArrayList<Credit> mCreditList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Used to convert dp margins to pixels and to read the stored hide-balance flag.
     */
    private Context mContext;

    public MyCreditListAdapter(Context context) {
        mContext = context;
        mCreditList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Example: three credits give four rows, positions 0 to 2 for credits and 3 for the
        // footer; a null list gives one footer row.
        return mCreditList != null ? mCreditList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position other than the list size counts as an item, so this relies on
        // RecyclerView asking only for positions below getItemCount.
        if (mCreditList == null || (mCreditList != null && position == mCreditList.size()))
            return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            if (mCreditList != null) {
                // Item positions match list indices one to one, because the footer comes after all
                // of them.
                Credit credit = mCreditList.get(position);
                // A null entry leaves the holder's views as they were.
                if(credit != null) {

                    // The first row gets a 12dp top margin and later rows get none, so the gap
                    // above each later row comes from the previous row's 12dp bottom margin.
                    // Margins are set in both branches because holders are reused across
                    // positions.
                    if (position == 0) {
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemHolder.rlCreditItemRoot.getLayoutParams();
                        params.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics())
                                , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics())
                                , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics())
                                , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()));

                        itemHolder.rlCreditItemRoot.setLayoutParams(params);
                    } else {
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemHolder.rlCreditItemRoot.getLayoutParams();
                        params.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics())
                                , 0
                                , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics())
                                , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()));

                        itemHolder.rlCreditItemRoot.setLayoutParams(params);
                    }

                    // The stored flag sets the balance visibility on every bind, replacing any
                    // per-row toggle made in onClick.
                    if(AppStorage.getBooleanValue("is_hide_balance", mContext)){
                        itemHolder.llCreditBalance.setVisibility(View.GONE);
                        itemHolder.tvCreditBalanceShow.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.tvCreditBalanceShow.setVisibility(View.GONE);
                        itemHolder.llCreditBalance.setVisibility(View.VISIBLE);
                    }

                    // The title is the same string resource for every row; the credit's own name
                    // goes into the description.
                    itemHolder.tvCreditName.setText(FieldConverter.getString(R.string.credit_name));
                    itemHolder.tvCreditBalance.setText(Utils.formatMoneyValue(credit.getCurrentCreditDebts()));
                    itemHolder.tvCreditBalanceCurrency.setText(FieldConverter.getCurrency(credit.getCurrency()));
                    itemHolder.tvCreditDescription.setText(credit.getCreditName());
                    // The close date, formatted with the dd.MM.yyyy pattern, fills the first
                    // placeholder of the credit_date string.
                    itemHolder.tvCreditDate.setText(String.format(FieldConverter.getString(R.string.credit_date)
                            , DateTimeUtils.formatWithPattern(credit.getCloseDate(), "dd.MM.yyyy")));
                }
            }

        } else if (holder instanceof FooterViewHolder) {
            // The footer needs no per-position data; its button is wired once, in
            // FooterViewHolder.
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // An unknown view type falls through to null; getItemViewType only ever returns the two
        // constants handled here.
        switch (viewType) {
            case TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_footer_my_credit, parent, false);
                return new FooterViewHolder(view);
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_credit_item, parent, false);
                return new ItemViewHolder(view);
        }
        return null;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it appear on the
     * next bind. notifyDataSetChanged redraws every row, including the footer.
     */
    public void setData(ArrayList<Credit> credits) {
        mCreditList = credits;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * onItemClick receives the adapter position at the moment of the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
        void openCreditClick();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_credit_name)
        TextView tvCreditName;
        @BindView(R.id.tv_credit_date)
        TextView tvCreditDate;
        @BindView(R.id.tv_credit_description)
        TextView tvCreditDescription;
        @BindView(R.id.tv_credit_balance)
        TextView tvCreditBalance;
        @BindView(R.id.tv_credit_balance_currency)
        TextView tvCreditBalanceCurrency;
        @BindView(R.id.ll_credit_balance)
        LinearLayout llCreditBalance;
        @BindView(R.id.rl_credit_item_root)
        RelativeLayout rlCreditItemRoot;
        @BindView(R.id.tv_credit_balance_show)
        TextView tvCreditBalanceShow;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Taps on the balance or on the hidden-balance label go to onClick, which swaps the
            // two views. Because these child views handle their own clicks, those taps do not
            // trigger the row listener below.
            llCreditBalance.setOnClickListener(this);
            tvCreditBalanceShow.setOnClickListener(this);

            itemView.setOnClickListener(view -> {
                // Taps are dropped while getAdapterPosition is NO_POSITION, such as during removal
                // or before the layout is updated, and also when no listener is set.
                if (getAdapterPosition() != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }

        @Override
        public void onClick(View v) {
            // The toggle changes only this row's views; it is not saved, and the next bind undoes
            // it.
            switch (v.getId()){
                case R.id.ll_credit_balance:{
                    llCreditBalance.setVisibility(View.GONE);
                    tvCreditBalanceShow.setVisibility(View.VISIBLE);
                }break;

                case R.id.tv_credit_balance_show:{
                    tvCreditBalanceShow.setVisibility(View.GONE);
                    llCreditBalance.setVisibility(View.VISIBLE);
                }break;
            }
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Calls openCreditClick when a listener is set; otherwise the tap is ignored.
         */
        @OnClick(R.id.btn_open_credit)
        void onViewClicked() {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.openCreditClick();
            }
        }
    }

}
