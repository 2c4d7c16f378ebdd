/*
 * Shows the QR categories as a vertical list of rows, each with an icon and a title, and reports
 * taps as list positions. setData swaps in a whole new list and redraws every row. Each row holder
 * forwards its clicks to the listener set most recently. Row spacing depends on position: the
 * first row gets extra space above it and the last row extra space below it.
 */
package com.melrinia.rncbbeta.main.qr.qrcategory.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.qr.QrCategory;

import java.util.ArrayList;

public class QrCategoryAdapter extends RecyclerView.Adapter<QrCategoryAdapter.ViewHolder> {

    /**
     * This is an inner class, not a static one, so its click handler can read the adapter's
     * listener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.rl_qr_category_container)
        RelativeLayout rlQrCategoryContainer;

        @BindView(R.id.iv_category_icon)
        ImageView ivCategoryIcon;

        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) while a layout is pending; such a click
            // is ignored.
            int position = getAdapterPosition();
            if(position != RecyclerView.NO_POSITION && mOnItemClickListener != null) { mOnItemClickListener.onItemClick(position); }
        }
    }

    /**
     * Holds the caller's list itself, not a copy, and stays null until the first setData;
     * getItemCount treats null as an empty list.
     */
    private ArrayList<QrCategory> mQrCategoryList;

    /**
     * May stay null, in which case the holder's check drops every click.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Used only to get display metrics for converting dp margins to pixels.
     */
    private Context mContext;

    public QrCategoryAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mQrCategoryList == null ? 0 : mQrCategoryList.size();
    }

    public void setData(ArrayList<QrCategory> qrCategoryList)
    {
        mQrCategoryList = qrCategoryList;
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final QrCategory qrCategory = mQrCategoryList.get(position);
        if (qrCategory != null) {
            // Margins are set in every branch because holders are recycled: a holder that once
            // showed row 0 must lose its 12 dp top margin when it is reused further down.
            if(position == 0){
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.rlQrCategoryContainer.getLayoutParams();
                // applyDimension converts dp to pixels using the screen density, and the cast
                // truncates. For example, at density 2.75, 12 dp gives 33.0, which becomes 33 px,
                // and 2 dp gives 5.5, which becomes 5 px.
                layoutParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()), 0, 0);
                holder.rlQrCategoryContainer.setLayoutParams(layoutParams);
            } else if(position == mQrCategoryList.size() - 1){
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.rlQrCategoryContainer.getLayoutParams();
                layoutParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()));
                holder.rlQrCategoryContainer.setLayoutParams(layoutParams);
            } else {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.rlQrCategoryContainer.getLayoutParams();
                layoutParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics()), 0, 0);
                holder.rlQrCategoryContainer.setLayoutParams(layoutParams);
            }
            holder.ivCategoryIcon.setImageResource(qrCategory.getDrawable());
            holder.tvCategoryName.setText(qrCategory.getTitle());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView attaches the row itself and supplies
        // RecyclerView.LayoutParams, which the margin code casts to.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_qr_category, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Receives the adapter position of a tapped row; the fragment passes it on to the presenter
     * unchanged.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
