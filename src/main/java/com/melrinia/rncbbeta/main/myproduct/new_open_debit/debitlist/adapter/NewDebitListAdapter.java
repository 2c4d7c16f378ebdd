/*
 * Shows debit offers in a RecyclerView, one row per DebitListData, and reports taps on a row's
 * info text or open button to an OnItemClickListener. setData swaps in a new list and redraws
 * every row. getItemCount, onBindViewHolder and the click handler all read that same list, the
 * last one by adapter position. Binding sets the row's margins, name, optional description, icon,
 * rate and term rows, and a checked or unchecked icon for each of three feature flags. The Context
 * given to the constructor is used only to convert dp margins into pixels.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.opendebit.DebitListData;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class NewDebitListAdapter extends RecyclerView.Adapter<NewDebitListAdapter.ViewHolder> {
    /**
     * Starts empty, but setData may replace it with null, so every reader checks for null as well
     * as for size.
     */
    private ArrayList<DebitListData> mDebitList;
    /**
     * Null until setOnItemClickListener is called; until then taps are ignored.
     */
    private OnItemClickListener onItemClickListener;
    private Context mContext;

    public NewDebitListAdapter(Context ctx) {
        this.mContext = ctx;
        this.mDebitList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_new_debit_list, parent, false
        );
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mDebitList == null || mDebitList.size() == 0)
            return;

        DebitListData listData = mDebitList.get(position);

        // A null entry skips all binding, so a recycled row keeps whatever it showed before.
        if (listData != null) {
            // Only the first row gets a 4 dp top margin; later rows get 0, so rows are spaced by
            // the 4 dp bottom margin alone. Each value is truncated to int: at density 2.0, 4 dp
            // gives 8 px, and at 2.625 it gives 10.5, which becomes 10.
            if (position == 0) {
                // The cast requires llDebitListContainer to be the row's root view, held directly
                // by the RecyclerView; any other parent makes it throw ClassCastException.
                ViewGroup.MarginLayoutParams layoutParams =
                        ((RecyclerView.LayoutParams) (holder.llDebitListContainer.getLayoutParams()));

                layoutParams.setMargins(
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                4,
                                mContext.getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                4,
                                mContext.getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                4,
                                mContext.getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                4,
                                mContext.getResources().getDisplayMetrics())
                );

                // Setting the params back is what requests a new layout with the changed margins.
                holder.llDebitListContainer.setLayoutParams(layoutParams);
            } else {
                ViewGroup.MarginLayoutParams layoutParams =
                        ((RecyclerView.LayoutParams) (holder.llDebitListContainer.getLayoutParams()));

                layoutParams.setMargins(
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                4,
                                mContext.getResources().getDisplayMetrics()),
                        0,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                4,
                                mContext.getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                4,
                                mContext.getResources().getDisplayMetrics())
                );

                holder.llDebitListContainer.setLayoutParams(layoutParams);
            }

            holder.tvDebitName.setText(listData.getName());

            // A null or empty body hides the description with GONE, so it takes no space in the
            // row.
            if (listData.getBody() != null && !listData.getBody().isEmpty()) {
                holder.tvDebitDesc.setVisibility(View.VISIBLE);
                holder.tvDebitDesc.setText(listData.getBody());
            } else {
                holder.tvDebitDesc.setVisibility(View.GONE);
            }

            // The image value is a relative path appended to a fixed base URL. With no image the
            // icon is left untouched, so a recycled row may keep an earlier picture.
            if (listData.getImage() != null && !listData.getImage().isEmpty()) {
                holder.sdvDebitIcon.setImageURI("https://app.bank.example/"
                        + listData.getImage());

            }

            // A rate of exactly 0 counts as no rate and hides its row. Otherwise the formatted
            // rate fills the string template and a percent sign is appended after it.
            if (listData.getRate() != 0) {
                holder.rlRate.setVisibility(View.VISIBLE);
                holder.tvRate.setText(
                        String.format(
                                FieldConverter.getString(R.string.new_open_debit_rate_to),
                                String.valueOf(Utils.formatRate(listData.getRate()))
                        )

                                + " %"
                );
            } else {
                holder.rlRate.setVisibility(View.GONE);
            }

            // A null or empty end date hides the term row. Otherwise the date is rewritten with
            // the pattern day, full month name, four-digit year.
            if (listData.getEndData() != null && !listData.getEndData().isEmpty()) {
                holder.rlTerm.setVisibility(View.VISIBLE);
                holder.tvTerm.setText(
                        String.format(FieldConverter.getString(R.string.new_open_debit_term_to),
                                DateTimeUtils.formatWithPattern(listData.getEndData(), "dd MMMM yyyy"))
                );
            } else {
                holder.rlTerm.setVisibility(View.GONE);
            }

            // Each flag selects the checked or unchecked icon. The payment rate line tests the
            // negated flag with swapped branches, which gives the same mapping.
            holder.ivReplenishment.setImageResource(listData.isReplenishment() ?
                    R.drawable.ic_open_debit_checked : R.drawable.ic_open_debit_unchecked);
            holder.ivRemoval.setImageResource(listData.isRemoval() ?
                    R.drawable.ic_open_debit_checked : R.drawable.ic_open_debit_unchecked);
            holder.ivPaymentRate.setImageResource(!listData.isPaymentRate() ?
                    R.drawable.ic_open_debit_unchecked : R.drawable.ic_open_debit_checked);
        }
    }

    @Override
    public int getItemCount() {
        return mDebitList == null ? 0 : mDebitList.size();
    }

    /**
     * Keeps the caller's list, not a copy, so later changes to it appear only after another
     * notify. notifyDataSetChanged rebinds all rows because no finer change is reported.
     */
    public void setData(ArrayList<DebitListData> mDebitList) {
        this.mDebitList = mDebitList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * An inner, non-static class, so onClick reads the adapter's current list and listener instead
     * of copies taken at creation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ll_debit_list_container)
        LinearLayout llDebitListContainer;

        @BindView(R.id.tv_debit_name)
        TextView tvDebitName;

        @BindView(R.id.tv_debit_desc)
        TextView tvDebitDesc;

        @BindView(R.id.sdv_debit_icon)
        SimpleDraweeView sdvDebitIcon;

        @BindView(R.id.tv_rate)
        TextView tvRate;

        @BindView(R.id.rl_rate)
        RelativeLayout rlRate;

        @BindView(R.id.tv_term)
        TextView tvTerm;

        @BindView(R.id.rl_term)
        RelativeLayout rlTerm;

        @BindView(R.id.iv_replenishment)
        ImageView ivReplenishment;

        @BindView(R.id.rl_replenishment)
        RelativeLayout rlReplenishment;

        @BindView(R.id.iv_removal)
        ImageView ivRemoval;

        @BindView(R.id.rl_removal)
        RelativeLayout rlRemoval;

        @BindView(R.id.iv_payment_rate)
        ImageView ivPaymentRate;

        @BindView(R.id.rl_payment_rate)
        RelativeLayout rlPaymentRate;

        @BindView(R.id.tv_info)
        TextView tvInfo;

        @BindView(R.id.btn_open_debit)
        Button btnOpenDebit;


        /**
         * Only the info text and the open button get this holder as click listener; taps elsewhere
         * in the row are not handled here.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding, so the listeners below can
            // only be set after this call.
            ButterKnife.bind(this, itemView);

            tvInfo.setOnClickListener(this);
            btnOpenDebit.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the row is being removed or the data changed before the next
            // layout; indexing the list with -1 would throw, so the tap is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;

            // Both cases pass the item at the current adapter position, or null when the list is
            // null or empty, so listeners must accept null.
            switch (v.getId()) {
                case R.id.btn_open_debit: {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(
                                mDebitList != null && mDebitList.size() != 0 ?
                                        mDebitList.get(getAdapterPosition()) :
                                        null
                        );
                    }
                    break;
                }

                case R.id.tv_info: {
                    if (onItemClickListener != null) {
                        onItemClickListener.onInfoClick(
                                mDebitList != null && mDebitList.size() != 0 ?
                                        mDebitList.get(getAdapterPosition()) :
                                        null
                        );
                    }
                    break;
                }
            }
        }
    }

    /**
     * Both callbacks receive the tapped row's data, or null if the list was empty at tap time.
     */
    public interface OnItemClickListener {
        void onItemClick(DebitListData debitListData);

        void onInfoClick(DebitListData debitListData);
    }
}
