/*
 * Shows state charges in a RecyclerView, one row per charge, and reports row taps by position. The
 * owner supplies the list through setData and a listener through setOnItemClickListener.
 * onCreateViewHolder inflates a row whose holder binds its views and listens for clicks, and
 * onBindViewHolder fills that row from the charge at its position. The position handed to the
 * listener is the adapter position, so it indexes the same list given to setData.
 */
package com.melrinia.rncbbeta.main.charge.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.charge.StateCharge;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import java.util.ArrayList;

public class ChargeListAdapter extends RecyclerView.Adapter<ChargeListAdapter.ViewHolder> {
    /**
     * Starts empty and is replaced wholesale by setData; the adapter holds the caller's list
     * reference.
     */
    private ArrayList<StateCharge> mStateChargeList;
    private Context mContext;
    private ChargeListAdapter.OnItemClickListener mOnItemClickListener;

    @Override
    public int getItemCount() {
        // A null list passed to setData shows as zero rows instead of failing.
        return mStateChargeList == null ? 0 : mStateChargeList.size();
    }

    public ChargeListAdapter(Context context) {
        mContext = context;
        mStateChargeList = new ArrayList<>();
    }

    public void setData(ArrayList<StateCharge> stateChargeList) {
        this.mStateChargeList = stateChargeList;
        // Everything is refreshed because the new list may differ at any position or in length.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ChargeListAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ChargeListAdapter.ViewHolder holder, int position) {
        StateCharge stateCharge = mStateChargeList.get(position);
        // A null entry is skipped, so the row's views keep the values from their last binding.
        if (stateCharge != null) {
            // Only the first row gets a top margin: rows are spaced by one 6dp bottom margin each,
            // and the first still sits 6dp below the top edge. Both branches are needed because
            // holders are recycled, and a holder that once sat at position 0 would otherwise keep
            // its top margin.
            if (position == 0) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.llChargeContainer.getLayoutParams();
                // applyDimension converts 6dp to pixels for the screen density, e.g. 6dp at
                // density 1.5 gives 9px; the int cast drops any fraction.
                layoutParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, mContext.getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, mContext.getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, mContext.getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, mContext.getResources().getDisplayMetrics()));
                holder.llChargeContainer.setLayoutParams(layoutParams);
            } else {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.llChargeContainer.getLayoutParams();
                layoutParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, mContext.getResources().getDisplayMetrics()),
                        0,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, mContext.getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, mContext.getResources().getDisplayMetrics()));
                holder.llChargeContainer.setLayoutParams(layoutParams);
            }
            // Both dates on the row use day, month and four-digit year separated by dots.
            holder.tvChargeDate.setText(DateTimeUtils.formatWithPattern(stateCharge.getDate(), "dd.MM.yyyy"));
            holder.tvChargeDescription.setText(stateCharge.getDescription());
            holder.tvAmount.setText(Utils.formatMoneyValue(stateCharge.getAmountTotal()));
            holder.tvAmountCurrency.setText(FieldConverter.getCurrency("RUR"));

            // The discount line and the result line both show getAmountWithDiscount;
            // getAmountTotal appears only in the first amount.
            holder.tvAmountDicount.setText(Utils.formatMoneyValue(stateCharge.getAmountWithDiscount()));
            holder.tvAmountDicountCurrency.setText(FieldConverter.getCurrency("RUR"));
            holder.tvDateTerm.setText(DateTimeUtils.formatWithPattern(stateCharge.getValidUntil(), "dd.MM.yyyy"));

            holder.tvAmountResult.setText(Utils.formatMoneyValue(stateCharge.getAmountWithDiscount()));
            holder.tvAmountResultCurrency.setText(FieldConverter.getCurrency("RUR"));
        }
    }

    @NonNull
    @Override
    public ChargeListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself; the parent is still
        // passed so the row's layout parameters are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_charge, parent, false);
        return new ChargeListAdapter.ViewHolder(view);
    }

    /**
     * A non-static inner class, so its click handler reads the adapter's current listener at tap
     * time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ll_charge_container)
        LinearLayout llChargeContainer;
        @BindView(R.id.tv_charge_date)
        TextView tvChargeDate;
        @BindView(R.id.tv_charge_description)
        TextView tvChargeDescription;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_amount_currency)
        TextView tvAmountCurrency;
        @BindView(R.id.tv_amount_dicount)
        TextView tvAmountDicount;
        @BindView(R.id.tv_amount_dicount_currency)
        TextView tvAmountDicountCurrency;
        @BindView(R.id.tv_date_term)
        TextView tvDateTerm;
        @BindView(R.id.tv_amount_result)
        TextView tvAmountResult;
        @BindView(R.id.tv_amount_result_currency)
        TextView tvAmountResultCurrency;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; each id must exist in the row layout.
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, not a single child view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) while a row is being removed; such a tap
            // is ignored.
            if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Implemented by the screen owner; receives an adapter position in the list passed to setData.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
