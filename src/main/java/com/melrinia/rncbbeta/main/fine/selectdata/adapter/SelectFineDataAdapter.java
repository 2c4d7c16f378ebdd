/*
 * Shows the titles of a list of BaseChargeObject items in a RecyclerView, one inflated row per
 * item. It reports taps to a single listener as adapter positions. setData replaces the list
 * wholesale and refreshes every row. The holder reads mOnItemClickListener from the enclosing
 * adapter at click time, so a listener set after rows exist still receives taps.
 */
package com.melrinia.rncbbeta.main.fine.selectdata.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.charge.BaseChargeObject;

import java.util.ArrayList;

public class SelectFineDataAdapter extends RecyclerView.Adapter<SelectFineDataAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Starts empty, so getItemCount is 0 before setData; a null list passed to setData also gives
     * a count of 0.
     */
    private ArrayList<BaseChargeObject> mSelectFineDataList;

    private SelectFineDataAdapter.OnItemClickListener mOnItemClickListener;

    public SelectFineDataAdapter(Context context) {
        this.mContext = context;
        mSelectFineDataList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mSelectFineDataList == null ? 0 : mSelectFineDataList.size();
    }

    public void setData(ArrayList<BaseChargeObject> selectFineDataList) {
        // The list is kept as passed, and notifyDataSetChanged makes every visible row bind again.
        mSelectFineDataList = selectFineDataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(SelectFineDataAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectFineDataAdapter.ViewHolder holder, int position) {
        // A null entry skips binding, so a recycled row keeps the margin and title it showed
        // before.
        BaseChargeObject item = mSelectFineDataList.get(position);
        if (item != null) {
            // The first row gets a 10dp top margin and all others 2dp, converted to pixels with
            // the screen density. For example, at density 2.0, 10dp becomes 20 px and 2dp becomes
            // 4 px. Both branches set the margin because holders are reused across positions.
            if (position == 0) {
                // The cast holds only while the container is the row's root view, whose params
                // come from the RecyclerView.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.llSelectContainer.getLayoutParams();
                params.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics()), 0, 0);
                holder.llSelectContainer.setLayoutParams(params);
            } else {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.llSelectContainer.getLayoutParams();
                params.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics()), 0, 0);
                holder.llSelectContainer.setLayoutParams(params);
            }
            holder.tvTitle.setText(item.getTitle());
        }
    }

    @NonNull
    @Override
    public SelectFineDataAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // gives the row proper layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_select_document_type_row, parent, false);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    /**
     * A non-static inner class, so onClick can reach the adapter's listener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ll_select_container)
        LinearLayout llSelectContainer;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) while the data is being changed; such a
            // tap is ignored.
            if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
