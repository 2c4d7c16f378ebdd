/*
 * Displays a list of money requests in a RecyclerView in one of two modes, chosen by
 * isInputRequest. The mode changes which name is shown and the colour of the amount. setData
 * replaces the whole list with a copy and sets the mode. addItem, updateItem and deleteItem then
 * change single positions and notify only those rows. Each row holder reports a tap on the row as
 * onItemClick and a tap on its delete icon as onDeleteItemClick, both by adapter position, to the
 * single listener set with setOnItemClickListener.
 */
package com.melrinia.rncbbeta.main.requestmoney.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.requestmoney.RequestMoney;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import java.util.ArrayList;

public class RequestMoneyListAdapter extends RecyclerView.Adapter<RequestMoneyListAdapter.ViewHolder> {

    /**
     * Starts empty rather than null, so getItemCount returns 0 before setData. Only setData
     * replaces this instance.
     */
    private ArrayList<RequestMoney> mRequestMoniesList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    /**
     * Stays false until setData, so rows bound before that use the non-input style.
     */
    private boolean isInputRequest;

        /**
         * A rejected request shows the reject icon, colour and text whether or not it was viewed.
         * Otherwise the viewed flag picks read or unread styling. A null request leaves the
         * holder's status views as they were.
         */
        private void initStatus(ViewHolder holder, RequestMoney mRequestMoney) {
            if (mRequestMoney != null) {
                if (mRequestMoney.isRejected()) {
                    holder.ivRequestMoneyStatus.setImageResource(R.drawable.ic_reject);
                    holder.tvRequestMoneyStatus.setTextColor(FieldConverter.getColor(R.color.vermillion));
                    holder.tvRequestMoneyStatus.setText(FieldConverter.getString(R.string.request_money_reject_status));
                    // Returning early keeps the viewed check below from overwriting the rejected
                    // styling.
                    return;
                }

                if (mRequestMoney.isView()) {
                    holder.ivRequestMoneyStatus.setImageResource(R.drawable.ic_message_read);
                    holder.tvRequestMoneyStatus.setTextColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
                    holder.tvRequestMoneyStatus.setText(FieldConverter.getString(R.string.request_money_read_status));
                } else {
                    holder.ivRequestMoneyStatus.setImageResource(R.drawable.ic_message_no_read);
                    holder.tvRequestMoneyStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                    holder.tvRequestMoneyStatus.setText(FieldConverter.getString(R.string.request_money_no_read_status));
                }
            }
        }

    /**
     * Does nothing while the list is empty, so the first items must arrive through setData. The
     * position must lie between 0 and the current size, or ArrayList throws
     * IndexOutOfBoundsException.
     */
    public void addItem(int position, RequestMoney requestMoney) {
        if (mRequestMoniesList != null && mRequestMoniesList.size() != 0) {
            mRequestMoniesList.add(position, requestMoney);
            notifyItemInserted(position);
        }
    }

    public void deleteItem(int position) {
        if (mRequestMoniesList != null && mRequestMoniesList.size() != 0) {
            // remove(int) shifts later items down by one, and notifyItemRemoved tells the
            // RecyclerView the same. For example, with five items, deleting position 2 moves the
            // old items 3 and 4 to positions 2 and 3.
            mRequestMoniesList.remove(position);
            notifyItemRemoved(position);
        }
    }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it, because RecyclerView attaches rows itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_request_money_data_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mRequestMoniesList == null ? 0 : mRequestMoniesList.size();
        }

        public void setData(boolean isInputRequest, ArrayList<RequestMoney> requestMoniesList) {
            this.isInputRequest = isInputRequest;
            // Copying the list means later changes to the caller's list do not reach the adapter,
            // and add, set and remove here do not alter the caller's list. A null argument throws
            // NullPointerException from the ArrayList constructor.
            mRequestMoniesList = new ArrayList<>(requestMoniesList);
            // A full refresh is used because both the items and the display mode may have changed.
            notifyDataSetChanged();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

    public void updateItem(int position, RequestMoney receiver) {
        if (mRequestMoniesList != null && mRequestMoniesList.size() != 0) {
            // Replaces an item that must already exist at this position and rebinds only that row.
            mRequestMoniesList.set(position, receiver);
            notifyItemChanged(position);
        }
    }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Holders are recycled, so each item-dependent view is set on every bind. For example,
            // the comment is explicitly hidden rather than left as it was, so no row shows another
            // request's data.
            if (mRequestMoniesList != null && mRequestMoniesList.size() != 0) {
                RequestMoney requestMoney = mRequestMoniesList.get(position);
                if (requestMoney != null) {
                    // Input requests show the sender's full name as is. Other requests show the
                    // full name passed through maskLastName.
                    if (isInputRequest) {
                        holder.llRequestMoneyStatus.setVisibility(View.VISIBLE);
                        holder.tvRequestMoneyName.setText(requestMoney.getSenderFullName());
                    } else {
                        holder.llRequestMoneyStatus.setVisibility(View.VISIBLE);
                        holder.tvRequestMoneyName.setText(Utils.maskLastName(requestMoney.getFullName()));
                    }

                    initStatus(holder, requestMoney);

                    if (requestMoney.getComment() != null && !requestMoney.getComment().isEmpty()) {
                        holder.tvRequestMoneyComment.setVisibility(View.VISIBLE);
                        holder.tvRequestMoneyComment.setText(requestMoney.getComment());
                    } else {
                        holder.tvRequestMoneyComment.setVisibility(View.GONE);
                    }

                    if (isInputRequest) {
                        holder.tvRequestMoneyAmountValue.setTextColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
                        holder.tvRequestMoneyAmountCurrency.setTextColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));

                    } else {
                        holder.tvRequestMoneyAmountValue.setTextColor(FieldConverter.getColor(R.color.black));
                        holder.tvRequestMoneyAmountCurrency.setTextColor(FieldConverter.getColor(R.color.black));
                    }

                    holder.tvRequestMoneyAmountValue.setText(Utils.formatMoneyValue(requestMoney.getAmount()));
                    // The currency text always comes from the fixed code "RUR", not from the
                    // request.
                    holder.tvRequestMoneyAmountCurrency.setText(FieldConverter.getCurrency("RUR"));
                    // The date and time come from the same creation value formatted with two
                    // patterns: day.month.year in one view and 24-hour hours:minutes in the other.
                    holder.tvRequestMoneyDate.setText(DateTimeUtils.formatWithPattern(requestMoney.getCreatedAt(), "dd.MM.yyyy"));
                    holder.tvRequestMoneyTime.setText(DateTimeUtils.formatWithPattern(requestMoney.getCreatedAt(), "HH:mm"));

                }
            }
        }

    @OnClick(R.id.iv_request_money_status)
    public void onViewClicked() {
    }

    /**
     * The view fields are package-private so the binding class can assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.ll_request_money_status)
            LinearLayout llRequestMoneyStatus;
            @BindView(R.id.iv_request_money_status)
            ImageView ivRequestMoneyStatus;
            @BindView(R.id.tv_request_money_status)
            TextView tvRequestMoneyStatus;
            @BindView(R.id.tv_request_money_name)
            TextView tvRequestMoneyName;
            @BindView(R.id.tv_request_money_comment)
            TextView tvRequestMoneyComment;
            @BindView(R.id.tv_request_money_date)
            TextView tvRequestMoneyDate;
            @BindView(R.id.tv_request_money_time)
            TextView tvRequestMoneyTime;
            @BindView(R.id.tv_request_money_amount_value)
            TextView tvRequestMoneyAmountValue;
            @BindView(R.id.tv_request_money_amount_currency)
            TextView tvRequestMoneyAmountCurrency;
            @BindView(R.id.iv_delete)
            ImageView ivDelete;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The whole row is clickable. The delete icon gets its own listener from the
                // binding, so a tap on it is reported as a delete and not as an item click.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // NO_POSITION is returned when the holder's item has been removed or the data
                // reset before layout runs. Reporting a click at that point could target the wrong
                // item, so it is skipped.
                if (getAdapterPosition() != RecyclerView.NO_POSITION)
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
            }

            @OnClick(R.id.iv_delete)
            void onClickItem(View view) {
                // Only iv_delete is bound to this method, so the switch has a single case.
                switch (view.getId()) {
                    case R.id.iv_delete:
                        if (getAdapterPosition() != RecyclerView.NO_POSITION)
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onDeleteItemClick(getAdapterPosition());
                            }
                        break;
                }
            }
        }

        /**
         * Both callbacks receive the current adapter position, which is valid only until the list
         * changes again.
         */
        public interface OnItemClickListener {
            void onItemClick(int position);
            void onDeleteItemClick(int position);
        }
}
