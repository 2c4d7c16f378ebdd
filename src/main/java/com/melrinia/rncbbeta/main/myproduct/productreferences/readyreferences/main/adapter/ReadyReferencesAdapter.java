/*
 * Shows the filtered letters as rows in a RecyclerView and reports row taps to a listener. setData
 * replaces the whole list and redraws every row. onCreateViewHolder inflates row_ready_references,
 * the ViewHolder fills its fields with ButterKnife, and onBindViewHolder copies the subject, date,
 * read state and expiry of the Letter at each position into those views.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.letters.Letter;
import com.melrinia.rncbbeta.utils.DateTimeUtils;

import java.util.Arrays;
import java.util.List;

public class ReadyReferencesAdapter extends RecyclerView.Adapter<ReadyReferencesAdapter.ViewHolder> {

    public interface OnReferenceClickListener {
        void onReferenceClick(Letter letter);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_name)
        TextView tvOrderName;
        @BindView(R.id.tv_order_description)
        TextView tvOrderDescription;
        @BindView(R.id.iv_new)
        ImageView ivNew;
        @BindView(R.id.tv_reference_status)
        TextView tvReferenceStatus;
        @BindView(R.id.tv_is_expired)
        TextView tvIsExpired;
        @BindView(R.id.v_divider)
        View vDivider;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Starts empty so getItemCount returns 0 before setData is called; setData then keeps the
     * caller's list object itself rather than a copy.
     */
    private List<Letter> letters = Arrays.asList();
    private OnReferenceClickListener onReferenceClickListener;


    @Override
    public int getItemCount() {
        return letters.size();
    }

    public void setData(List<Letter> data) {
        letters = data;
        notifyDataSetChanged();
    }

    /**
     * Must be set before any row is tapped, because each row's click handler calls the listener
     * without a null check.
     */
    public void setOnReferenceClickListener(OnReferenceClickListener listener) {
        this.onReferenceClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ReadyReferencesAdapter.ViewHolder holder, int position) {
        // The letter's content must be non-null. The date is shown as d MMM, yyyy: the day without
        // a leading zero, the short month name and the four-digit year.
        Letter item = letters.get(position);
        holder.tvOrderName.setText(item.getContent().getSubjLetter());
        holder.tvOrderDescription.setText(DateTimeUtils.formatWithPattern(item.getContent().getDateDoc(),
                "d MMM, yyyy"));
        // The new-marker is hidden only when getReaded returns 1; any other value shows it.
        holder.ivNew.setVisibility(item.getReaded() == 1 ?
                View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(view -> onReferenceClickListener.onReferenceClick(item));
        // The divider is hidden only on the last row, so with three letters rows 0 and 1 show it
        // and row 2 does not.
        holder.vDivider.setVisibility(position == letters.size() - 1 ?
                View.GONE : View.VISIBLE);
        // The expired label follows the flag that the presenter sets from the matching reference's
        // shelf life.
        holder.tvIsExpired.setVisibility(item.getContent().isExpired() ?
                View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public ReadyReferencesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                 int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_ready_references, parent, false);
        return new ViewHolder(view);
    }
}
