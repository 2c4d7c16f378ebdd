/*
 * Shows a list of BboDocs as RecyclerView rows. Each row shows the title and location, a date and
 * time taken from one operation date, and a status label, colour and shape chosen by matching the
 * state text against localized strings. Taps on a row reach an optional listener as adapter
 * positions. setData swaps the whole list and redraws every row.
 */
package com.melrinia.rncbbeta.main.bbo.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.bbo.BboDocs;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;

import java.util.ArrayList;

public class BboAdapter extends RecyclerView.Adapter<BboAdapter.ViewHolder> {

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Held by reference as given to setData; null means an empty list, as getItemCount returns 0
     * for it.
     */
    private ArrayList<BboDocs> mBboDocsList;
    private OnItemClickListener mOnItemClickListener;

    @Override
    public int getItemCount() {
        return mBboDocsList == null ? 0 : mBboDocsList.size();
    }

    /**
     * A full notifyDataSetChanged with no diffing; passing null clears the list.
     */
    public void setData(ArrayList<BboDocs> bboDocsList) {
        this.mBboDocsList = bboDocsList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BboDocs bboDocs = mBboDocsList.get(position);

        // A null entry is skipped, so none of the row's fields are set for it.
        if (bboDocs != null) {
            holder.tvBboTitle.setText(bboDocs.getOperTypeTitle());
            holder.tvBboAddress.setText(bboDocs.getOperLocation());
            // One operation date is formatted twice: day 5 of month 3 at 14:07 gives "05.03" here
            // and "14:07" below.
            holder.tvBboDate.setText(DateTimeUtils.formatWithPattern(bboDocs.getOperDate(), "dd.MM"));
            holder.tvBboTime.setText(DateTimeUtils.formatWithPattern(bboDocs.getOperDate(), "HH:mm"));

            fillBboStatus(holder, bboDocs);
        }
    }

    /**
     * Compares the state case-insensitively with the localized success, failed and in-progress
     * strings, in that order; any other text takes the grey unknown style. Each branch shows the
     * resource string rather than the raw state, so the label keeps the app's own spelling and
     * case.
     */
    private void fillBboStatus(ViewHolder holder, BboDocs bboDocs) {
        if (bboDocs.getOperState().equalsIgnoreCase(FieldConverter.getString(R.string.bbo_status_success))) {
            holder.tvBboStatus.setText(FieldConverter.getString(R.string.bbo_status_success));
            holder.tvBboStatus.setTextColor(FieldConverter.getColor(R.color.shamrock));
            holder.ivBboStatus.setBackgroundResource(R.drawable.shape_shamrock);
        } else if (bboDocs.getOperState().equalsIgnoreCase(FieldConverter.getString(R.string.bbo_status_failed))) {
            holder.tvBboStatus.setText(FieldConverter.getString(R.string.bbo_status_failed));
            holder.tvBboStatus.setTextColor(FieldConverter.getColor(R.color.vermillion));
            holder.ivBboStatus.setBackgroundResource(R.drawable.shape_vermillion);
        } else if (bboDocs.getOperState().equalsIgnoreCase(FieldConverter.getString(R.string.bbo_status_in_progress))) {
            holder.tvBboStatus.setText(FieldConverter.getString(R.string.bbo_status_in_progress));
            holder.tvBboStatus.setTextColor(FieldConverter.getColor(R.color.dustyOrange));
            holder.ivBboStatus.setBackgroundResource(R.drawable.shape_dusty_orange);
        } else {
            holder.tvBboStatus.setText(FieldConverter.getString(R.string.bbo_status_unknown));
            holder.tvBboStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
            holder.ivBboStatus.setBackgroundResource(R.drawable.shape_cool_grey);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_bbo_item, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_bbo_status)
        ImageView ivBboStatus;
        @BindView(R.id.tv_bbo_date)
        TextView tvBboDate;
        @BindView(R.id.tv_bbo_time)
        TextView tvBboTime;
        @BindView(R.id.ll_bbo_date)
        LinearLayout llBboDate;
        @BindView(R.id.iv_bbo_divider)
        ImageView ivBboDivider;
        @BindView(R.id.tv_bbo_title)
        TextView tvBboTitle;
        @BindView(R.id.tv_bbo_address)
        TextView tvBboAddress;
        @BindView(R.id.tv_bbo_status)
        TextView tvBboStatus;
        @BindView(R.id.rl_test)
        RelativeLayout rlTest;

        public ViewHolder(View view) {
            super(view);
            // Filling the fields through the generated binding must happen before the adapter's
            // onBindViewHolder touches them.
            ButterKnife.bind(this, view);
            // The whole row is the click target.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION arrives when the holder's item was removed or the data changed before
            // layout, so the click is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // The listener is optional; without one, clicks do nothing.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
