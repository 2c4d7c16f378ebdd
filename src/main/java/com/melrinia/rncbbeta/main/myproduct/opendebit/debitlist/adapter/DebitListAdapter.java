/*
 * RecyclerView adapter that shows one row per deposit name. It inflates a row layout, binds the
 * name text and spaces the rows apart. Clicks are reported back as adapter positions through an
 * optional listener. The list comes from setData and replaces the whole content at once.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.DepositsName;

import java.util.ArrayList;
import java.util.List;

public class DebitListAdapter extends RecyclerView.Adapter<DebitListAdapter.ViewHolder> {

    /**
     * Gap above every row except the first, in dp; it is converted to pixels at bind time.
     */
    private static final int CHILD_SPACING = 2;
    private Context mContext;
    private List<DepositsName> mDebitList;
    private OnItemClickListener mOnItemClickListener;

    public DebitListAdapter(Context context) {
        this.mContext = context;
        this.mDebitList = new ArrayList<>();
    }

    @Override
    public int getItemCount () {
        // setData may store null, so an empty count is reported instead of throwing.
        return mDebitList == null ? 0 : mDebitList.size();
    }

    /**
     * Stores the caller's list reference and redraws all rows; later changes to that list show up
     * only after another notify call.
     */
    public void setData (List<DepositsName> depositsName) {
        this.mDebitList = depositsName;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener (OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * A null entry is skipped, so a recycled holder keeps the text and margin from its previous
     * row.
     */
    @Override
    public void onBindViewHolder (@NonNull ViewHolder holder, int position) {
        DepositsName depositsName = mDebitList.get(position);
        if (depositsName != null) {
            // Margins are set explicitly on both branches because holders are recycled; a holder
            // that had the 2dp gap can be rebound to position 0 and must lose it.
            if (position == 0) {
                // The cast only holds while the container is the row's root view, whose layout
                // params are supplied by the RecyclerView parent.
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.rlDebitItemContainer.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                holder.rlDebitItemContainer.setLayoutParams(layoutParams);
            } else {
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.rlDebitItemContainer.getLayoutParams();
                // For example, at a density of 3.0 the 2dp gap becomes 6 px; the int cast drops
                // any fraction.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CHILD_SPACING, mContext.getResources().getDisplayMetrics());
                layoutParams.setMargins(0, padding, 0, 0);
                holder.rlDebitItemContainer.setLayoutParams(layoutParams);
            }
            holder.tvDebitName.setText(depositsName.getName());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_debit_list_item, parent,false);
        return new DebitListAdapter.ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick (int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.rl_debit_item_container) RelativeLayout rlDebitItemContainer;
        @BindView(R.id.tv_debit_name) TextView tvDebitName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick (View view) {
            // The position is NO_POSITION while the row is being removed or laid out, and no
            // listener may have been set; in either case the click is dropped.
            if (getAdapterPosition() != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }


}
