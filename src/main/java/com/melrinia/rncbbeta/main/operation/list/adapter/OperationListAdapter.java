/*
 * Shows a list of operations in a RecyclerView, one row_operation row per item. setData swaps in
 * the list and redraws. onBindViewHolder fills each row from its Operation, taking date, time and
 * amount from MoneySendOperation's creation fields, or from state time and content for other
 * operations. fillState then colours the status, and a row click is passed to the registered
 * OnItemClickListener.
 */
package com.melrinia.rncbbeta.main.operation.list.adapter;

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
import com.melrinia.rncbbeta.dataclasses.operation.MoneySendOperation;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import java.util.ArrayList;

public class OperationListAdapter extends RecyclerView.Adapter<OperationListAdapter.ViewHolder>{

    public interface OnItemClickListener {
        void onItemClick(Operation item);
    }

    /**
     * Starts empty so getItemCount works before any setData call; setData keeps the caller's list
     * itself, not a copy.
     */
    private ArrayList<Operation> mOperationList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    /**
     * notifyDataSetChanged redraws every row without diffing. Passing null is tolerated by
     * getItemCount, which then reports zero rows.
     */
    public void setData(ArrayList<Operation> operations){
        mOperationList = operations;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener){
        mOnItemClickListener = clickListener;
    }

    @Override
    public OperationListAdapter.ViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so that the layout params of the row's root apply.
        View v = LayoutInflater.from(view.getContext())
                .inflate(R.layout.row_operation, view, false);
        return new OperationListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OperationListAdapter.ViewHolder holder, int position) {
        Operation operation = mOperationList.get(position);
        // A null entry skips all binding, so a recycled row keeps what it last showed.
        if (operation != null){
            holder.tvOperationTitle.setText(getOperationTitle(operation));

            // Both time and date come from getCreatedAt; for example, a value at 14:05 on 3 March
            // shows 14:05 and 03.03.
            if (operation instanceof MoneySendOperation){
                holder.tvOperationTime.setText(DateTimeUtils.formatWithPattern(((MoneySendOperation) operation).getCreatedAt(), "HH:mm"));
                holder.tvOperationDate.setText(DateTimeUtils.formatWithPattern(((MoneySendOperation) operation).getCreatedAt(), "dd.MM"));
                // The amount string must parse as a double, or parseDouble throws
                // NumberFormatException and the bind fails.
                holder.tvOperationBalance.setText(Utils.formatMoneyValue(Double.parseDouble(((MoneySendOperation) operation).getAmount())));
                holder.tvOperationBalanceCurrency.setText(FieldConverter.getCurrency(null));
            } else {
                holder.tvOperationDate.setText(DateTimeUtils.formatWithPattern(operation.getStateTime(), "dd.MM"));
                holder.tvOperationTime.setText(DateTimeUtils.formatWithPattern(operation.getStateTime(), "HH:mm"));
                holder.tvOperationBalance.setText(Utils.formatMoneyValue((Double.parseDouble(operation.getContent().getAMOUNT()))));
                // Internal fund transfers take their currency from AMOUNTCURRENCY, and every other
                // type uses CURRENCY; the type must be non-null for equalsIgnoreCase.
                if (!operation.getType().equalsIgnoreCase("doc/int_fund_transfer")){
                    holder.tvOperationBalanceCurrency.setText(FieldConverter.getCurrency(operation.getContent().getCURRENCY()));
                } else {
                    holder.tvOperationBalanceCurrency.setText(FieldConverter.getCurrency(operation.getContent().getAMOUNTCURRENCY()));
                }
            }
            fillState(holder, operation);
            // The listener is set again on every bind, so a recycled holder reports the operation
            // it now shows. The field is read at click time, so setOnItemClickListener may be
            // called after binding.
            holder.itemView.setOnClickListener((v) ->  mOnItemClickListener.onItemClick(operation));
        }
    }

    /**
     * Maps the state code to a chip background, a text colour and a label. Matching is exact and
     * case-sensitive, so "executed" falls to the grey default, and a null state code throws
     * NullPointerException in the switch.
     */
    private void fillState(OperationListAdapter.ViewHolder holder, Operation operation){
        switch (operation.getStateCode()){
            case "EXECUTED":
                holder.ivOperationStatus.setBackgroundResource(R.drawable.shape_shamrock);
                holder.tvOperationStatus.setTextColor(FieldConverter.getColor(R.color.shamrock));
                holder.tvOperationStatus.setText(FieldConverter.getString(R.string.operation_status_accept));
                break;
            case "REJECTED":
                holder.ivOperationStatus.setBackgroundResource(R.drawable.shape_vermillion);
                holder.tvOperationStatus.setTextColor(FieldConverter.getColor(R.color.vermillion));
                holder.tvOperationStatus.setText(FieldConverter.getString(R.string.operation_status_cancel));
                break;
            case "ON_EXECUTE":
                holder.ivOperationStatus.setBackgroundResource(R.drawable.shape_dusty_orange);
                holder.tvOperationStatus.setTextColor(FieldConverter.getColor(R.color.dustyOrange));
                holder.tvOperationStatus.setText(FieldConverter.getString(R.string.operation_status_in_progress));
                break;
            default:
                holder.ivOperationStatus.setBackgroundResource(R.drawable.shape_cool_grey);
                holder.tvOperationStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                holder.tvOperationStatus.setText(FieldConverter.getString(R.string.operation_status_default));
        }
    }

    /**
     * Five known types, compared ignoring case so that "DOC/P2P_TRANSFER" matches, get a fixed
     * string resource; any other type shows the content's getRCPTNAME value.
     */
    private String getOperationTitle(Operation operation){
        String title;

        if (operation.getType().equalsIgnoreCase("doc/int_fund_transfer")){
            title = FieldConverter.getString(R.string.operation_transfer_type);
        } else if (operation.getType().equalsIgnoreCase("doc/rur_ext_fund_transfer")){
            title = FieldConverter.getString(R.string.operation_ruble_type);
        } else if (operation.getType().equalsIgnoreCase("doc/intrabank_transfer")){
            title = FieldConverter.getString(R.string.operation_client_transfer);
        } else if (operation.getType().equalsIgnoreCase("doc/credit_repayment")){
            title = FieldConverter.getString(R.string.operation_credit_repayment);
        } else if (operation.getType().equalsIgnoreCase("doc/p2p_transfer")){
            title = FieldConverter.getString(R.string.operation_money_send_transfer);
        } else {
            title = operation.getContent().getRCPTNAME();
        }
        return title;
    }

    @Override
    public int getItemCount() {
        // Guards against setData(null).
        return mOperationList == null ? 0 : mOperationList.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_operation_status)
        ImageView ivOperationStatus;
        @BindView(R.id.tv_operation_date)
        TextView tvOperationDate;
        @BindView(R.id.tv_operation_time)
        TextView tvOperationTime;
        @BindView(R.id.ll_operation_date)
        LinearLayout llOperationDate;
        @BindView(R.id.iv_operation_divider)
        ImageView ivOperationDivider;
        @BindView(R.id.tv_operation_title)
        TextView tvOperationTitle;
        @BindView(R.id.tv_operation_balance)
        TextView tvOperationBalance;
        @BindView(R.id.tv_operation_balance_currency)
        TextView tvOperationBalanceCurrency;
        @BindView(R.id.ll_operation_balance)
        LinearLayout llOperationBalance;
        @BindView(R.id.tv_operation_status)
        TextView tvOperationStatus;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind runs the matching _ViewBinding constructor, which fills the fields
            // above and throws if a view id is missing from the row layout.
            ButterKnife.bind(this, view);
        }
    }
}
