/*
 * Shows one operation as a list: a status header at position 0, one row per OperationDetailData
 * entry at positions 1 to n, and a footer with retry and create-template buttons after the last
 * entry. setData stores the Operation, the entry list and the regular-payment flag and redraws all
 * rows; getItemViewType turns a position into the header or footer constant or the entry's own
 * type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the holder
 * from entry position - 1. The Operation's state code chooses icons, colours and footer buttons,
 * the regular-payment flag overrides header and amount styling, and footer clicks go to the
 * registered listener.
 */
package com.melrinia.rncbbeta.main.operation.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.dataclasses.operation.OperationDetailData;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;

import java.util.ArrayList;

public class OperationDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are set apart from the entry types, so the result of getItemViewType tells the
     * header and footer apart from any entry row.
     */
    private static final int TYPE_HEADER = 100;
    private static final int TYPE_FOOTER = 101;

    /**
     * Starts empty so getItemCount works before setData runs. setData replaces it with the
     * caller's own list, not a copy, and may also set it to null, which getItemCount and
     * isPositionFooter treat as empty.
     */
    private ArrayList<OperationDetailData> mOperationDetailDataList = new ArrayList<>();
    private Operation mOperation;
    private OnRepeatOperationListener mOnRepeatOperationListener;
    /**
     * When true, the header shows the regular-payment icon with no status text, and amounts are
     * drawn black whatever the state code.
     */
    private boolean isRegularPayment;

    /**
     * Receives footer button presses; both methods are called without arguments.
     */
    public interface OnRepeatOperationListener {
        void onRepeatOperation();

        void onCreateTemplate();
    }

    @Override
    public int getItemCount() {
        // Adds two rows for the header and the footer. A null list still gives 2, so only the
        // header and footer are shown. With 3 entries the count is 5: header at 0, entries at 1 to
        // 3, footer at 4.
        if (mOperationDetailDataList != null) {
            return mOperationDetailDataList.size() + 2;
        }
        return 2;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    private boolean isPositionFooter(int position) {
        // Any position past the last detail index counts as the footer; with 3 details, position 4
        // is the footer. When the list is null it counts as empty, so position 1 is the footer.
        return position > (mOperationDetailDataList == null ? 0 : mOperationDetailDataList.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The header test comes first, so position 0 is never read from the list.
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        } else if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        // Positions between the header and the footer are shifted by one, so position 1 reads
        // entry 0; the row type is whatever that entry reports.
        return mOperationDetailDataList.get(position - 1).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Item types 0..3 come from OperationDetailData.getType()
        switch (viewType) {
            case TYPE_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_operation_header, parent, false);
                return new HeaderViewHolder(view);
            case TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_operation_footer, parent, false);
                return new FooterViewHolder(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_operation_date, parent, false);
                return new DateOperationViewHolder(view);
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_operation_detail, parent, false);
                return new ItemOperationViewHolder(view);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_operation_detail_amount, parent, false);
                return new AmountOperationViewHolder(view);
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_operation_divider, parent, false);
                return new DividerOperationViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class rather than by view type, and each branch casts the
        // holder and fills only the views of its own row.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Header and footer keep their inflated look until setData has supplied a non-null
            // Operation.
            if (mOperation != null) {
                // For a regular payment, the status text and the cancel-reason block are hidden
                // and only the icon is set. Otherwise the status text is made visible again,
                // because a recycled header may have had it hidden.
                if (!isRegularPayment) {
                    headerViewHolder.tvOperationStatus.setVisibility(View.VISIBLE);
                    fillOperationStateHeader(headerViewHolder, mOperation);
                } else {
                    headerViewHolder.ivOperationStatus.setImageResource(R.drawable.ic_regular_payment_confirm);
                    headerViewHolder.tvOperationStatus.setVisibility(View.GONE);
                    headerViewHolder.llOperationCancelStatus.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            if (mOperation != null) {
                fillFooterOperationState(footerViewHolder, mOperation);
            }
        } else if (holder instanceof ItemOperationViewHolder) {
            ItemOperationViewHolder itemOperationViewHolder = (ItemOperationViewHolder) holder;
            OperationDetailData operationDetail = mOperationDetailDataList.get(position - 1);
            // A null entry leaves the title and value untouched, so on a recycled row they keep
            // the texts of an earlier entry.
            if (operationDetail != null) {
                itemOperationViewHolder.tvOperationTitle.setText(operationDetail.getTitle());
                itemOperationViewHolder.tvOperationValue.setText(operationDetail.getValue());
            }
        } else if (holder instanceof AmountOperationViewHolder) {
            AmountOperationViewHolder amountOperationViewHolder = (AmountOperationViewHolder) holder;
            // The amount row is coloured by the operation's state, so nothing on it, not even the
            // title, is bound until an Operation is set.
            if (mOperation != null) {
                OperationDetailData operationDetail = mOperationDetailDataList.get(position - 1);
                fillOperationAmountState(amountOperationViewHolder, mOperation);
                if (operationDetail != null) {
                    amountOperationViewHolder.tvPaymentAmountTitle.setText(operationDetail.getTitle());
                    amountOperationViewHolder.tvPaymentAmountValue.setText(operationDetail.getValue());
                    amountOperationViewHolder.tvPaymentAmountCurrency.setText(FieldConverter.getCurrency(operationDetail.getCurrency()));
                }
            }
        } else if (holder instanceof DateOperationViewHolder) {
            DateOperationViewHolder dateOperationViewHolder = (DateOperationViewHolder) holder;
            if (mOperation != null) {
                // Both texts come from the Operation's state time rather than from the detail
                // entry, so every date row of one operation shows the same moment.
                dateOperationViewHolder.tvDate.setText(DateTimeUtils.formatWithPattern(mOperation.getStateTime(), "dd/MM/yyyy"));
                dateOperationViewHolder.tvTime.setText(DateTimeUtils.formatWithPattern(mOperation.getStateTime(), "HH:mm"));
            }
        } else if (holder instanceof DividerOperationViewHolder) {
            DividerOperationViewHolder dividerOperationViewHolder = (DividerOperationViewHolder) holder;
            // Divider rows are bound whether or not an Operation is set, and only the entry's
            // title is shown.
            OperationDetailData operationDetail = mOperationDetailDataList.get(position - 1);
            dividerOperationViewHolder.tvDividerTitle.setText(operationDetail.getTitle());
        }
    }

    private void fillFooterOperationState(FooterViewHolder holder, Operation operation) {
        // Credit repayments and p2p transfers never get either button, whatever their state; the
        // type match ignores case.
        if (operation.getType().equalsIgnoreCase("doc/credit_repayment")
                || operation.getType().equalsIgnoreCase("doc/p2p_transfer")) {
            holder.btnOperationRetry.setVisibility(View.GONE);
            holder.btnCreateTemplate.setVisibility(View.GONE);
        } else {
            // For other types, EXECUTED shows both buttons, REJECTED shows only retry, and
            // ON_EXECUTE or any other code hides both. Every branch sets both buttons, which
            // matters because footer holders are reused.
            switch (operation.getStateCode()) {
                case "EXECUTED":
                    holder.btnOperationRetry.setVisibility(View.VISIBLE);
                    holder.btnCreateTemplate.setVisibility(View.VISIBLE);
                    break;
                case "ON_EXECUTE":
                    holder.btnOperationRetry.setVisibility(View.GONE);
                    holder.btnCreateTemplate.setVisibility(View.GONE);
                    break;
                case "REJECTED":
                    holder.btnOperationRetry.setVisibility(View.VISIBLE);
                    holder.btnCreateTemplate.setVisibility(View.GONE);
                    break;
                default:
                    holder.btnOperationRetry.setVisibility(View.GONE);
                    holder.btnCreateTemplate.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void fillOperationAmountState(AmountOperationViewHolder holder, Operation operation) {
        // Value and currency always get the same colour, and every path sets both, so a reused row
        // never keeps the colour of another state. For non-regular payments the colour for each
        // state code matches the header's status text colour, including coolGrey for unknown
        // codes.
        if (isRegularPayment) {
            holder.tvPaymentAmountValue.setTextColor(FieldConverter.getColor(R.color.black));
            holder.tvPaymentAmountCurrency.setTextColor(FieldConverter.getColor(R.color.black));
        } else {
            switch (operation.getStateCode()) {
                case "EXECUTED":
                    holder.tvPaymentAmountValue.setTextColor(FieldConverter.getColor(R.color.shamrock));
                    holder.tvPaymentAmountCurrency.setTextColor(FieldConverter.getColor(R.color.shamrock));
                    break;
                case "ON_EXECUTE":
                    holder.tvPaymentAmountValue.setTextColor(FieldConverter.getColor(R.color.dustyOrange));
                    holder.tvPaymentAmountCurrency.setTextColor(FieldConverter.getColor(R.color.dustyOrange));
                    break;
                case "REJECTED":
                    holder.tvPaymentAmountValue.setTextColor(FieldConverter.getColor(R.color.vermillion));
                    holder.tvPaymentAmountCurrency.setTextColor(FieldConverter.getColor(R.color.vermillion));
                    break;
                default:
                    holder.tvPaymentAmountValue.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                    holder.tvPaymentAmountCurrency.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                    break;
            }
        }
    }

    private void fillOperationStateHeader(HeaderViewHolder headerViewHolder, Operation operation) {
        // Each case sets the icon, the status text and its colour, and the visibility of the
        // cancel-reason block, so a reused header is fully redrawn. Only REJECTED can show the
        // block, and only when the status motive is non-null and non-empty; an empty motive, for
        // example, hides it.
        switch (operation.getStateCode()) {
            case "EXECUTED":
                headerViewHolder.ivOperationStatus.setImageResource(R.drawable.ic_operation_success);
                headerViewHolder.tvOperationStatus.setTextColor(FieldConverter.getColor(R.color.shamrock));
                headerViewHolder.tvOperationStatus.setText(FieldConverter.getString(R.string.operation_status_accept));
                headerViewHolder.llOperationCancelStatus.setVisibility(View.GONE);
                break;
            case "REJECTED":
                headerViewHolder.ivOperationStatus.setImageResource(R.drawable.ic_operation_cancel);
                headerViewHolder.tvOperationStatus.setTextColor(FieldConverter.getColor(R.color.vermillion));
                headerViewHolder.tvOperationStatus.setText(FieldConverter.getString(R.string.operation_status_cancel));
                if (operation.getStatusMotive() != null && !operation.getStatusMotive().isEmpty()) {
                    headerViewHolder.llOperationCancelStatus.setVisibility(View.VISIBLE);
                    headerViewHolder.tvOperationCancelStatus.setText(operation.getStatusMotive());
                } else {
                    headerViewHolder.llOperationCancelStatus.setVisibility(View.GONE);
                }
                break;
            case "ON_EXECUTE":
                headerViewHolder.ivOperationStatus.setImageResource(R.drawable.ic_operation_in_process);
                headerViewHolder.tvOperationStatus.setTextColor(FieldConverter.getColor(R.color.dustyOrange));
                headerViewHolder.tvOperationStatus.setText(FieldConverter.getString(R.string.operation_status_in_progress));
                headerViewHolder.llOperationCancelStatus.setVisibility(View.GONE);
                break;
            default:
                headerViewHolder.ivOperationStatus.setImageResource(R.drawable.ic_operation_default);
                headerViewHolder.tvOperationStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                headerViewHolder.tvOperationStatus.setText(FieldConverter.getString(R.string.operation_status_default));
                headerViewHolder.llOperationCancelStatus.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Replaces all three inputs together and redraws every row, since a new Operation changes the
     * header, footer, amount and date rows as well as the entries. A null list leaves only the
     * header and the footer.
     */
    public void setData(Operation operation, ArrayList<OperationDetailData> operationDetailDataList, boolean isRegularPayment) {
        mOperation = operation;
        mOperationDetailDataList = operationDetailDataList;
        this.isRegularPayment = isRegularPayment;
        notifyDataSetChanged();
    }

    /**
     * May be set before or after setData; clicks do nothing while it is null.
     */
    public void setOnRepeatOperationListener(OnRepeatOperationListener onRepeatOperationListener) {
        mOnRepeatOperationListener = onRepeatOperationListener;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_operation_status)
        ImageView ivOperationStatus;
        @BindView(R.id.tv_operation_status)
        TextView tvOperationStatus;
        @BindView(R.id.tv_operation_cancel_status)
        TextView tvOperationCancelStatus;
        @BindView(R.id.ll_operation_cancel_status)
        LinearLayout llOperationCancelStatus;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_operation_retry)
        Button btnOperationRetry;
        @BindView(R.id.btn_create_template)
        Button btnCreateTemplate;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * One handler serves both buttons and chooses by the clicked view's id. The listener is
         * read at click time, so setting it later still takes effect.
         */
        @OnClick({R.id.btn_operation_retry, R.id.btn_create_template})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.btn_create_template:
                    if (mOnRepeatOperationListener != null) {
                        mOnRepeatOperationListener.onCreateTemplate();
                    }
                    break;
                case R.id.btn_operation_retry:
                    if (mOnRepeatOperationListener != null) {
                        mOnRepeatOperationListener.onRepeatOperation();
                    }
                    break;
            }
        }
    }

    class DividerOperationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_divider_title)
        TextView tvDividerTitle;

        public DividerOperationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class DateOperationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.ll_operation_details)
        LinearLayout llOperationDetails;

        public DateOperationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ItemOperationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_operation_title)
        TextView tvOperationTitle;
        @BindView(R.id.tv_operation_value)
        TextView tvOperationValue;
        @BindView(R.id.ll_operation_details)
        LinearLayout llOperationDetails;

        public ItemOperationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class AmountOperationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_payment_amount_title)
        TextView tvPaymentAmountTitle;
        @BindView(R.id.tv_payment_amount_value)
        TextView tvPaymentAmountValue;
        @BindView(R.id.tv_payment_amount_currency)
        TextView tvPaymentAmountCurrency;
        @BindView(R.id.ll_rub_transfer_amount)
        LinearLayout llRubTransferAmount;

        public AmountOperationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
