/*
 * Shows a bonus balance header followed by a list of bonus operations in a RecyclerView. Adapter
 * position 0 is always the header and position n maps to list index n - 1, so counts, binding,
 * item clicks and range removals all shift by one. The owner pushes state in through setters
 * (bonus, period text, load status, operation list, filter data), and each setter stores the value
 * and requests a rebind. The header's bind step turns that state into the loading, loaded, error
 * and empty views. Filter toggles, header taps and progress callbacks flow back out through
 * OnFunctionClickListener, and row taps through OnItemClickListener.
 */
package com.melrinia.rncbbeta.main.myproduct.bonus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.extract.OperationStatus;
import com.melrinia.rncbbeta.dataclasses.myproduct.bonus.Bonus;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ViewProgressView;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExtractBonusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     * HEADER_POSITION is the single adapter position of the header.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int HEADER_POSITION = 0;

    /**
     * setData replaces this by reference rather than copying it, so clearOperationList also
     * empties the caller's list. setData can also make it null, which getItemCount and the header
     * bind both allow for.
     */
    private List<Extract> mOperationList = new ArrayList<>();
    /**
     * Read only in HeaderViewHolder's constructor, where it sets the initial activation of the
     * write-off and enrolment filter buttons.
     */
    private OperationFilterData mOperationFilterData;
    /**
     * Period text shown in the header as given; null shows empty text.
     */
    private String mFilterData;

    private OnItemClickListener mOnItemClickListener;
    private OnFunctionClickListener mOnFunctionClickListener;

    private Bonus mBonus;
    /**
     * Latest load status. While it is null, the header's loading, content and error views are left
     * as they are.
     */
    private OperationStatus mOperationStatus;

    /**
     * Only position 0 yields TYPE_HEADER; every other position is an operation row.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER: {
                View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_bonus_header,
                                                                               parent,
                                                                               false);
                return new HeaderViewHolder(header);
            }
            case TYPE_ITEM: {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_operation, parent, false);
                return new ItemViewHolder(item);
            }
            // Not reached for the two types that getItemViewType produces.
            default:
                return null;

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder item = (ItemViewHolder) holder;
            // Rows start at adapter position 1, so position 3 shows mOperationList.get(2). A null
            // entry sets nothing, leaving the recycled row showing its previous content.
            Extract extract = mOperationList.get(position - 1);
            if (extract != null) {
                fillState(item, extract);
                // Location is preferred, and the operation type is used when location is null.
                item.tvOperationTitle.setText(extract.getOperLocation() != null ?
                                                      extract.getOperLocation() : extract.getOperType());
                item.tvOperationDate.setText(DateTimeUtils.formatWithPattern(extract.getOperDate(), "dd.MM"));
                item.tvOperationTime.setText(DateTimeUtils.formatWithPattern(extract.getOperDate(), "HH:mm"));
                item.tvOperationTime.setVisibility(View.VISIBLE);
                // getAmount must hold a numeric string, since Double.parseDouble throws on null or
                // unparsable text and binding of this row stops there.
                item.tvOperationBalance.setText(Utils.formatMoneyValue(Double.parseDouble(extract.getAmount())));
                item.tvOperationBalanceCurrency.setText(FieldConverter.getCurrency(extract.getCardOperCurrency()));
            }
        } else if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder header = (HeaderViewHolder) holder;
            // The balance block is shown only when both the bonus and its balance exist. The count
            // falls back to the text 0 so it never stays empty.
            header.rlHistoryBonus.setVisibility(mBonus != null && mBonus.getBalance() != null ? View.VISIBLE : View.GONE);
            header.tvBonusCount.setText(mBonus != null && mBonus.getBalance() != null? String.valueOf(mBonus.getBalance()) : String.valueOf(0));
            header.tvPeriodHistoryPeriod.setText(mFilterData);
            // Status values outside 1 to 3 match no case and change nothing.
            if (mOperationStatus != null) {
                // 1 - loading, 2 - loaded, 3 - error
                switch (mOperationStatus.getStatus()) {
                    case 1:
                        startOperationLoading(header);
                        break;
                    case 2:
                        completeOperationLoading(header);
                        break;
                    case 3:
                        // ErrorData takes precedence; the RequestDataException overload is used
                        // only when no ErrorData is set.
                        if (mOperationStatus.getErrorData() != null)
                            errorOperationLoading(header, mOperationStatus.getErrorData());
                        else
                            errorOperationLoading(header, mOperationStatus.getRequestDataException());
                        break;
                }
            }
            // The empty-state block is visible whenever the list is null or has no entries,
            // whatever the load status.
            header.llOperationEmpty.setVisibility(mOperationList == null || mOperationList.size() == 0 ?
                                                          View.VISIBLE : View.GONE);
            if (mOperationList != null && mOperationList.size() != 0) {
                hideContent(header);
            }
        }
    }

    /**
     * Colours the status icon and label by state: 0 in progress, 1 accepted, 2 cancelled. Any
     * other state changes nothing, so a recycled row keeps the look it had before.
     */
    private void fillState(ItemViewHolder holder, Extract extract) {
        switch (extract.getOperState()) {
            case 0:
                holder.ivOperationStatus.setBackgroundResource(R.drawable.shape_dusty_orange);
                holder.tvOperationStatus.setTextColor(FieldConverter.getColor(R.color.dustyOrange));
                holder.tvOperationStatus.setText(FieldConverter.getString(R.string.operation_status_in_progress));
                break;
            case 1:
                holder.ivOperationStatus.setBackgroundResource(R.drawable.shape_shamrock);
                holder.tvOperationStatus.setTextColor(FieldConverter.getColor(R.color.shamrock));
                holder.tvOperationStatus.setText(FieldConverter.getString(R.string.operation_status_accept));
                break;
            case 2:
                holder.ivOperationStatus.setBackgroundResource(R.drawable.shape_vermillion);
                holder.tvOperationStatus.setTextColor(FieldConverter.getColor(R.color.vermillion));
                holder.tvOperationStatus.setText(FieldConverter.getString(R.string.operation_status_cancel));
                break;
        }
    }

    /**
     * Collapses both the content and error panels and swaps the filter link for the progress bar.
     * The swap happens only while the bar is GONE, so repeated calls during one load do no extra
     * work.
     */
    public void startOperationLoading(HeaderViewHolder holder) {
        hideContent(holder);
        if (holder.elOperationError.isExpanded())
            holder.elOperationError.collapse(true);
        if (holder.pbOperationLoad.getVisibility() == View.GONE) {
            holder.tvOpenFilter.setVisibility(View.GONE);
            holder.pbOperationLoad.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverse of startOperationLoading: collapses the error panel, expands the content panel and
     * puts the filter link back in place of the progress bar.
     */
    public void completeOperationLoading(HeaderViewHolder holder) {
        if (holder.elOperationError.isExpanded())
            holder.elOperationError.collapse(true);
        showContent(holder);
        holder.pbOperationLoad.setVisibility(View.GONE);
        holder.tvOpenFilter.setVisibility(View.VISIBLE);
    }

    /**
     * Collapses the content panel, expands the error panel and restores the filter link, then
     * hands the exception to the progress view for display. The ErrorData overload below takes the
     * same steps and differs only in what it passes on.
     */
    public void errorOperationLoading(HeaderViewHolder holder, RequestDataException e) {
        if (holder.elOperation.isExpanded())
            holder.elOperation.collapse(true);
        if (!holder.elOperationError.isExpanded())
            holder.elOperationError.expand(true);

        holder.pbOperationLoad.setVisibility(View.GONE);
        holder.tvOpenFilter.setVisibility(View.VISIBLE);

        holder.progressView.errorLoading(e);
    }

    public void errorOperationLoading(HeaderViewHolder holder, ErrorData errorData) {
        if (holder.elOperation.isExpanded())
            holder.elOperation.collapse(true);
        if (!holder.elOperationError.isExpanded())
            holder.elOperationError.expand(true);

        holder.pbOperationLoad.setVisibility(View.GONE);
        holder.tvOpenFilter.setVisibility(View.VISIBLE);

        holder.progressView.errorLoading(errorData);
    }

    /**
     * Each panel toggle checks the current state first, so a panel that is already collapsed or
     * expanded is not animated again.
     */
    public void hideContent(HeaderViewHolder holder) {
        if (holder.elOperation.isExpanded())
            holder.elOperation.collapse(true);
    }

    public void showContent(HeaderViewHolder holder) {
        if (!holder.elOperation.isExpanded())
            holder.elOperation.expand(true);
    }

    /**
     * One extra slot for the header, so 3 operations give 4 slots. With a null list the adapter
     * still shows the header alone.
     */
    @Override
    public int getItemCount() {
        return mOperationList != null ? mOperationList.size() + 1 : 1;
    }

    private boolean isPositionHeader(int position) {
        return position == HEADER_POSITION;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnFunctionClickListener(OnFunctionClickListener onFunctionClickListener) {
        mOnFunctionClickListener = onFunctionClickListener;
    }

    /**
     * The value reaches the filter buttons only when a HeaderViewHolder is constructed, because
     * onBindViewHolder does not read it.
     */
    public void setOperationFilterData(OperationFilterData operationFilterData) {
        this.mOperationFilterData = operationFilterData;
        this.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Inner, non-static class, so onClick can reach the adapter's current item listener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // Subtracting one turns the adapter position into an index into the operation
                // list, matching onBindViewHolder. Position 1 reports index 0.
                mOnItemClickListener.onItemClick(getAdapterPosition() - 1);
            }
        }

    }

    /**
     * Inner class, so it can read the adapter's filter data and function listener. It also
     * receives retry and settings callbacks from its progress view and forwards them.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder implements ViewProgressView.OnProgressListener {
        @BindView(R.id.tv_bonus_count)
        TextView tvBonusCount;
        @BindView(R.id.tv_bonus_title)
        TextView tvBonusTitle;
        @BindView(R.id.v_divider)
        View vDivider;
        @BindView(R.id.tv_bonus_regex)
        TextView tvBonusRegex;
        @BindView(R.id.iv_open_vash_bonus)
        ImageView ivOpenVashBonus;
        @BindView(R.id.rl_open_vash_bonus)
        RelativeLayout rlOpenVashBonus;
        @BindView(R.id.tv_period_history_period)
        TextView tvPeriodHistoryPeriod;
        @BindView(R.id.tv_open_filter)
        TextView tvOpenFilter;
        @BindView(R.id.pb_operation_load)
        ProgressBar pbOperationLoad;
        @BindView(R.id.rl_history_bonus)
        RelativeLayout rlHistoryBonus;
        @BindView(R.id.ll_operation_empty)
        LinearLayout llOperationEmpty;
        @BindView(R.id.el_operation)
        ExpandableLayout elOperation;
        @BindView(R.id.progress_view)
        ViewProgressView progressView;
        @BindView(R.id.el_operation_error)
        ExpandableLayout elOperationError;
        @BindView(R.id.hsv_filters)
        HorizontalScrollView hsvFilters;
        @BindView(R.id.btn_all_operations_filter)
        Button btnAllOperationsFilter;
        @BindView(R.id.btn_replenish_filter)
        Button btnReplenishFilter;
        @BindView(R.id.btn_expend_filter)
        Button btnExpendFilter;

        /**
         * Both filter buttons take their activation from the filter data before initFilterButtons
         * derives the all-operations button from them. With no filter data, both start off and
         * all-operations starts on.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            progressView.setOnProgressListener(this);
            btnExpendFilter.setActivated(mOperationFilterData != null && mOperationFilterData.getTypeWriteOff());
            btnReplenishFilter.setActivated(mOperationFilterData != null && mOperationFilterData.getTypeEnrolment());
            initFilterButtons(btnAllOperationsFilter, btnExpendFilter, btnReplenishFilter);
        }

        /**
         * Both progress callbacks are dropped when no function listener is set.
         */
        @Override
        public void openSettings() {
            if (mOnFunctionClickListener != null) {
                mOnFunctionClickListener.openSettings();
            }
        }

        @Override
        public void onRetry() {
            if (mOnFunctionClickListener != null) {
                mOnFunctionClickListener.onRetry();
            }
        }

        /**
         * Receives clicks on the filter link, the three filter buttons and the bonus icon. Any
         * other id falls through to default and does nothing.
         */
        @OnClick({R.id.tv_open_filter, R.id.btn_all_operations_filter, R.id.btn_replenish_filter, R.id.btn_expend_filter, R.id.iv_open_vash_bonus})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_open_filter:
                    if (mOnFunctionClickListener != null) {
                        mOnFunctionClickListener.filterClick();
                    }
                    break;
                case R.id.btn_all_operations_filter:
                    clearFilter();
                    break;
                case R.id.btn_replenish_filter:
                    applyReplenishFilter();
                    break;
                case R.id.btn_expend_filter:
                    applyExpendFilter();
                    break;
                case R.id.iv_open_vash_bonus:
                    if (mOnFunctionClickListener != null) {
                        mOnFunctionClickListener.openVashBonus();
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Turns both type filters off, which makes all-operations active through
         * initFilterButtons, then tells the listener that no filter applies.
         */
        private void clearFilter() {
            btnReplenishFilter.setActivated(false);
            btnExpendFilter.setActivated(false);
            initFilterButtons(btnAllOperationsFilter, btnExpendFilter, btnReplenishFilter);
            if (mOnFunctionClickListener != null) {
                mOnFunctionClickListener.setNoFilter();
            }
        }

        /**
         * Toggles the write-off filter and gives the listener its new state. Turning it on forces
         * the enrolment filter off, so at most one type filter is active. For example, with
         * enrolment on, a click turns write-off on and enrolment and all-operations off. A second
         * click turns write-off off, and initFilterButtons turns all-operations back on.
         */
        private void applyExpendFilter() {
            btnExpendFilter.setActivated(!btnExpendFilter.isActivated());
            if (btnExpendFilter.isActivated()) {
                btnReplenishFilter.setActivated(false);
                btnAllOperationsFilter.setActivated(false);
            }
            if (mOnFunctionClickListener != null) {
                mOnFunctionClickListener.setWriteOffFilter(btnExpendFilter.isActivated());
            }
            initFilterButtons(btnAllOperationsFilter, btnExpendFilter, btnReplenishFilter);
        }

        /**
         * Mirror of applyExpendFilter for the enrolment filter, reporting through
         * setEnrolmentFilter.
         */
        private void applyReplenishFilter() {
            btnReplenishFilter.setActivated(!btnReplenishFilter.isActivated());
            if (btnReplenishFilter.isActivated()) {
                btnExpendFilter.setActivated(false);
                btnAllOperationsFilter.setActivated(false);
            }
            if (mOnFunctionClickListener != null) {
                mOnFunctionClickListener.setEnrolmentFilter(btnReplenishFilter.isActivated());
            }
            initFilterButtons(btnAllOperationsFilter, btnExpendFilter, btnReplenishFilter);
        }

        /**
         * All-operations is active exactly when neither type filter is. The parameters shadow the
         * holder fields of the same names, and every caller passes those fields.
         */
        private void initFilterButtons(Button btnAllOperationsFilter, Button btnExpendFilter, Button btnReplenishFilter)
        {
            if (btnExpendFilter.isActivated() || btnReplenishFilter.isActivated()) {
                btnAllOperationsFilter.setActivated(false);
            } else {
                btnAllOperationsFilter.setActivated(true);
            }
        }

    }

    /**
     * Header actions reported to the owner. The two boolean setters receive the filter's new
     * activation state.
     */
    public interface OnFunctionClickListener {
        void openSettings();

        void onRetry();

        void filterClick();

        void setNoFilter();

        void setWriteOffFilter(boolean b);

        void setEnrolmentFilter(boolean b);

        void openVashBonus();
    }

    /**
     * The setters for bonus, period text and status rebind only the header, while setData rebinds
     * everything because the row count can change.
     */
    public void setBonus(Bonus bonus) {
        this.mBonus = bonus;
        notifyItemChanged(HEADER_POSITION);
    }

    public void setFilterData(String filterData) {
        this.mFilterData = filterData;
        notifyItemChanged(HEADER_POSITION);
    }

    /**
     * Keeps the given list itself. Null is allowed and leaves only the header.
     */
    public void setData(List<Extract> operationList) {
        this.mOperationList = operationList;
        notifyDataSetChanged();
    }

    public void setOperationStatus(OperationStatus operationStatus) {
        this.mOperationStatus = operationStatus;
        notifyItemChanged(HEADER_POSITION);
    }

    /**
     * Empties the list in place and reports the removed rows starting at adapter position 1, so
     * the header stays; with 5 operations, positions 1 to 5 are removed. Does nothing when the
     * list is null or empty.
     */
    public void clearOperationList() {
        if(mOperationList != null && mOperationList.size() !=0) {
            int count = mOperationList.size();
            mOperationList.clear();
            notifyItemRangeRemoved(1, count);
        }
    }
}
