/*
 * Shows regular payments as RecyclerView rows and reports taps on a row or its delete icon, by
 * adapter position, to an OnItemViewClickListener. setData swaps in a new list and redraws every
 * row, and deleteItem removes one entry and animates its removal. bindItemViewHolder fills each
 * row's name, recipient line, schedule period and type icon from the Operation at that position.
 * Clicks pass through the inner ViewHolder, which reads the adapter's listener field directly.
 */
package com.melrinia.rncbbeta.main.templates.regular.payment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.date.CustomDate;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;

import java.util.ArrayList;

public class RegularPaymentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy. It is null after setData(null), and getItemCount
     * then reports zero rows.
     */
    private ArrayList<Operation> mRegularPaymentList;

    private OnItemViewClickListener mOnItemViewClickListener;

    public RegularPaymentListAdapter(Context contextActivity) {
        this.mContext = contextActivity;
        // Starts empty, so the adapter shows no rows before setData is called.
        this.mRegularPaymentList = new ArrayList<Operation>();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.mOnItemViewClickListener = onItemViewClickListener;
    }

    public void setData(ArrayList<Operation> data) {
        this.mRegularPaymentList = data;
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        // Removing from the list before notifyItemRemoved keeps the item count the RecyclerView
        // sees in step with the data. position must be a valid index, or remove throws
        // IndexOutOfBoundsException.
        mRegularPaymentList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return (mRegularPaymentList == null) ? 0 : mRegularPaymentList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row its layout params and
        // leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_regular_payment_item, parent, false);
        return new ViewHolder(view);
    }

    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (mRegularPaymentList != null) {
            if (mRegularPaymentList.size() != 0) {
                Operation regularPaymentItem = mRegularPaymentList.get(position);
                // The else branch paired with this check clears the row's texts and icon when an
                // item has no content.
                if (regularPaymentItem.getContent() != null) {
                    // A null or empty schedule name falls back to the generic regular-payment
                    // title.
                    if (regularPaymentItem.getContent().getSCHEDULE_NAME() != null && !regularPaymentItem.getContent().getSCHEDULE_NAME().isEmpty()) {
                        holder.tvNameRegularPayment.setText(regularPaymentItem.getContent().getSCHEDULE_NAME());
                    } else {
                        holder.tvNameRegularPayment.setText(FieldConverter.getString(R.string.regular_payment_screen_title));
                    }
                    holder.tvRcptNameRegularPayment.setText(getOperationTitle(regularPaymentItem));
                    // Cleared before the schedule check, so a recycled row never keeps an earlier
                    // item's period when this item has incomplete or unparseable schedule fields.
                    holder.tvDateRegularPayment.setText("");
                    // All five schedule fields must be present. Both dates share SCHEDULEDAY, so
                    // only month and year differ between start and end.
                    if (regularPaymentItem.getContent().getSCHEDULEMONTHFROM() != null
                            && regularPaymentItem.getContent().getSCHEDULEYEARFROM() != null
                            && regularPaymentItem.getContent().getSCHEDULEDAY() != null
                            && regularPaymentItem.getContent().getSCHEDULEMONTHTILL() != null
                            && regularPaymentItem.getContent().getSCHEDULEYEARTILL() != null) {
                        try {
                            // Each string field is parsed to an int and passed in month, day, year
                            // order. A value such as "x" makes parseInt throw
                            // NumberFormatException, which the catch below swallows, so the period
                            // stays empty.
                            CustomDate dateFrom = new CustomDate(
                                    Integer.parseInt(regularPaymentItem.getContent().getSCHEDULEMONTHFROM()),
                                    Integer.parseInt(regularPaymentItem.getContent().getSCHEDULEDAY()),
                                    Integer.parseInt(regularPaymentItem.getContent().getSCHEDULEYEARFROM()));
                            CustomDate dateTill = new CustomDate(
                                    Integer.parseInt(regularPaymentItem.getContent().getSCHEDULEMONTHTILL()),
                                    Integer.parseInt(regularPaymentItem.getContent().getSCHEDULEDAY()),
                                    Integer.parseInt(regularPaymentItem.getContent().getSCHEDULEYEARTILL()));

                            // Both bounds go through the same formatter with pattern dd.MM.yyyy,
                            // giving day.month.year with a two-digit day and month.
                            String dateFromString = DateTimeUtils.formatWithPattern(DateTimeUtils.formatFromCustomDate(dateFrom), "dd.MM.yyyy");
                            String dateTillString = DateTimeUtils.formatWithPattern(DateTimeUtils.formatFromCustomDate(dateTill), "dd.MM.yyyy");

                            // The period string resource takes the start date and then the end
                            // date as its format arguments.
                            holder.tvDateRegularPayment.setText(String.format(FieldConverter.getString(R.string.regular_payment_period_text), dateFromString, dateTillString));
                        } catch (Exception e) {
                            // an unparseable schedule leaves the period text empty
                        }
                    }

                // The icon is chosen by the exact type string. A type outside these four cases
                // sets no image, so the view keeps what it last showed.
                switch (regularPaymentItem.getType()) {
                    //Payment
                    case "doc/struct_payment":
                        holder.ivRegularPayment.setImageResource(R.drawable.ic_template_wallet);
                        break;
                    //Ruble
                    case "doc/rur_ext_fund_transfer":
                        holder.ivRegularPayment.setImageResource(R.drawable.ic_template_rub);
                        break;
                    //Transfer
                    case "doc/int_fund_transfer":
                        holder.ivRegularPayment.setImageResource(R.drawable.ic_template_credit_card);
                        break;
                    //Client
                    case "doc/intrabank_transfer":
                        holder.ivRegularPayment.setImageResource(R.drawable.ic_template_client);
                        break;
                }
            } else {
                // Runs when the item's content is null and blanks every field, so no recycled data
                // stays on the row.
                holder.tvNameRegularPayment.setText("");
                holder.tvRcptNameRegularPayment.setText("");
                holder.tvDateRegularPayment.setText("");
                holder.ivRegularPayment.setImageDrawable(null);
            }

            }
        }
    }

    private String getOperationTitle(Operation regularPaymentItem) {
        // Matches types case-insensitively, unlike the icon switch. Three transfer types get fixed
        // localized labels, and every other type, doc/struct_payment included, shows the content's
        // recipient name.
        if (regularPaymentItem.getType().equalsIgnoreCase("doc/int_fund_transfer"))
            return FieldConverter.getString(R.string.operation_transfer_type);
        else if (regularPaymentItem.getType().equalsIgnoreCase("doc/rur_ext_fund_transfer"))
            return FieldConverter.getString(R.string.operation_ruble_type);
        else if(regularPaymentItem.getType().equalsIgnoreCase("doc/intrabank_transfer"))
            return FieldConverter.getString(R.string.operation_client_transfer);
        else
            return regularPaymentItem.getContent().getRCPTNAME();
    }

    /**
     * position is the adapter position of the tapped row, and the flag is true for the delete icon
     * and false for the row itself.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, boolean isDeleteItemClickListener);
    }

    /**
     * An inner, non-static class, so its click handler can read the adapter's current listener
     * field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_regular_payment)
        ImageView ivRegularPayment;
        @BindView(R.id.tv_name_regular_payment)
        TextView tvNameRegularPayment;
        @BindView(R.id.tv_rcpt_name_regular_payment)
        TextView tvRcptNameRegularPayment;
        @BindView(R.id.tv_date_regular_payment)
        TextView tvDateRegularPayment;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.ll_row_regular_payment)
        LinearLayout llRowRegularPayment;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the @BindView fields and the @OnClick handler through the generated binding
            // for this holder.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.ll_row_regular_payment, R.id.iv_delete})
        void onClickItem(View view) {
            switch (view.getId()) {
                case R.id.iv_delete:
                    // getAdapterPosition returns NO_POSITION while the row is being removed or its
                    // position is not yet known. Such taps, and taps made while no listener is
                    // set, are dropped.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION && mOnItemViewClickListener != null)
                        mOnItemViewClickListener.onViewClick(getAdapterPosition(), true);
                    break;
                case R.id.ll_row_regular_payment:
                    if (getAdapterPosition() != RecyclerView.NO_POSITION && mOnItemViewClickListener != null)
                        mOnItemViewClickListener.onViewClick(getAdapterPosition(), false);
                    break;
            }
        }
    }
}
