/*
 * Lists the operation details of a payment in a RecyclerView and always appends one footer row
 * after them. getItemCount reserves that extra slot, and isPositionFooter maps it to TYPE_FOOTER.
 * Every other position takes its view type from the data item, and onCreateViewHolder turns that
 * type into a layout and holder. setData replaces the whole list and redraws it. setSmsCode stores
 * a code and refreshes only the footer position.
 */
package com.melrinia.rncbbeta.main.payment.paymentsms.adapter;

import android.content.Context;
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
import com.melrinia.rncbbeta.dataclasses.operation.OperationDetailData;

import java.util.ArrayList;

public class PaymentSmsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept apart from the data types 0 and 2 that onCreateViewHolder handles, so the footer's type
     * cannot match a data row's type.
     */
    private static final int TYPE_FOOTER = 101;
    private OnFunctionOperationListener mOnFunctionOperationListener;
    private Context mContext;
    private String mSmsCode;
    private ArrayList<OperationDetailData> mOperationDetailDataList;

    public PaymentSmsAdapter(Context context) {
        mContext = context;
        mOperationDetailDataList = new ArrayList<>();
    }

    /**
     * Any position at or beyond the list size counts as the footer. With three items, positions 0
     * to 2 are data rows and position 3 is the footer.
     */
    private boolean isPositionFooter(int position) {
        return mOperationDetailDataList != null && position >= mOperationDetailDataList.size();
    }

    @Override
    public int getItemCount() {
        // The list size plus one slot for the footer, for example 3 items give a count of 4.
        return mOperationDetailDataList != null ? mOperationDetailDataList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }

        // Data rows report their own type, and types 0 and 2 are the ones onCreateViewHolder
        // inflates a row for.
        return mOperationDetailDataList.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            // Type 0 is a plain title and value detail row.
            case 0: {
                View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_operation_detail, parent, false);
                return new ItemPaymentViewHolder(layoutView);
            }
            // Type 2 is the amount row, with its own title, value and currency views.
            case 2: {
                View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_amount, parent, false);
                return new AmountPaymentViewHolder(layoutView);
            }
            case TYPE_FOOTER: {
                View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_operation_footer, parent, false);
                return new FooterViewHolder(layoutView);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * The list is kept by reference, and notifyDataSetChanged rebinds every row, the footer
     * included.
     */
    public void setData(ArrayList<OperationDetailData> operationDetailDataList) {
        mOperationDetailDataList = operationDetailDataList;
        notifyDataSetChanged();
    }

    public void setOnFunctionOperationListener(OnFunctionOperationListener onFunctionOperationListener) {
        mOnFunctionOperationListener = onFunctionOperationListener;
    }

    public void setSmsCode(String confitnedPass) {
        mSmsCode = confitnedPass;
        // The footer's index equals the list size, so with three items position 3 is refreshed.
        notifyItemChanged(mOperationDetailDataList != null ? mOperationDetailDataList.size() : 1);
    }

    /**
     * Its three fields are filled by ButterKnife.bind from the row_operation_detail layout, and
     * the lookup fails if an id is missing.
     */
    class ItemPaymentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_operation_title)
        TextView tvOperationTitle;
        @BindView(R.id.tv_operation_value)
        TextView tvOperationValue;
        @BindView(R.id.ll_operation_details)
        LinearLayout llOperationDetails;

        public ItemPaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Filled from the row_payment_amount layout, with the same required-view lookup as the detail
     * row.
     */
    class AmountPaymentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_payment_amount_title)
        TextView tvPaymentAmountTitle;
        @BindView(R.id.tv_payment_amount_value)
        TextView tvPaymentAmountValue;
        @BindView(R.id.tv_payment_amount_currency)
        TextView tvPaymentAmountCurrency;
        @BindView(R.id.ll_amount)
        LinearLayout llAmount;

        public AmountPaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnFunctionOperationListener {
        void onEnterCode();

        void onResendSms();
    }
}
