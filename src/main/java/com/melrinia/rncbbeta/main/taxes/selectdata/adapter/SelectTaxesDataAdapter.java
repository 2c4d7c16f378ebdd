/*
 * Shows a list of charge objects as rows with their titles and passes a tapped row's adapter
 * position to one registered listener. Each holder binds its views when created and listens for
 * clicks on the whole row. setData swaps in a new list and redraws every row, and onBindViewHolder
 * sets each row's top margin and title by position.
 */
package com.melrinia.rncbbeta.main.taxes.selectdata.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.charge.BaseChargeObject;

import java.util.ArrayList;

public class SelectTaxesDataAdapter extends RecyclerView.Adapter<SelectTaxesDataAdapter.ViewHolder> {

    /**
     * Non-static so that onClick can read the adapter's mOnItemClickListener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_select_container)
        LinearLayout llSelectContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Can be RecyclerView.NO_POSITION (-1) if the row is being removed; such a tap is
            // ignored.
            if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }

        }
    }

    /**
     * Holds the list passed to setData by reference; it may become null through setData(null),
     * which getItemCount counts as zero rows.
     */
    private ArrayList<BaseChargeObject> mSelectTaxesDataList;

    private Context mContext;

    public SelectTaxesDataAdapter(Context context){
        super();
        this.mContext = context;
        // Starting with an empty list lets getItemCount return 0 before any data arrives.
        mSelectTaxesDataList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mSelectTaxesDataList == null ? 0 : mSelectTaxesDataList.size();
    }

    public void setData(ArrayList<BaseChargeObject> list){
        this.mSelectTaxesDataList = list;
        // Every row is rebound because no per-item change is computed.
        notifyDataSetChanged();
    }

    /**
     * Only one listener is kept; a later setOnItemClickListener call replaces it, and null stops
     * click reporting.
     */
    private OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BaseChargeObject type = mSelectTaxesDataList.get(position);
        // A null entry leaves the holder's title and margin as they were.
        if (type != null) {
            // The first row gets a 10 dp top margin and every other row 2 dp; applyDimension turns
            // dp into pixels, so at density 2.0, 10 dp gives 20 px, truncated by the int cast.
            // Both branches set the margin because recycled holders keep their last one.
            if (position == 0) {
                // The cast holds only while the select container is the row's root view, whose
                // parent is the RecyclerView.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.llSelectContainer.getLayoutParams();
                params.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics()), 0, 0);
                holder.llSelectContainer.setLayoutParams(params);
            } else {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.llSelectContainer.getLayoutParams();
                params.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics()), 0, 0);
                holder.llSelectContainer.setLayoutParams(params);
            }
            holder.tvTitle.setText(type.getTitle());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false builds the row's layout params without adding it;
        // RecyclerView adds the view itself.
        View w = layoutInflater.inflate(R.layout.row_select_document_type_row, parent, false);
        return new ViewHolder(w);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
