/*
 * RecyclerView adapter that shows each item's name in a row and reports row taps by position. The
 * list arrives through setData and the tap listener through setOnItemClickListener. A tap goes
 * from the ViewHolder's click handler to that listener with the holder's current adapter position,
 * and the listener's owner decides what the position means. The first row gets a larger top margin
 * than the others.
 */
package com.melrinia.rncbbeta.main.payment.selectenum.adapter;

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
import com.melrinia.rncbbeta.dataclasses.payment.EnumItems;

import java.util.ArrayList;

public class SelectEnumAdapter extends RecyclerView.Adapter<SelectEnumAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Starts empty so getItemCount is 0 before setData; setData then stores the caller's list
     * itself rather than a copy.
     */
    private ArrayList<EnumItems> mEnumList;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Логика работы сылается в OnItemClickListener
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public SelectEnumAdapter(Context context) {
        this.mContext = context;
        mEnumList = new ArrayList<>();

    }


    @Override
    public SelectEnumAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_select_document_type_row, parent, false);
        return new SelectEnumAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectEnumAdapter.ViewHolder holder, int position) {
        final EnumItems item = mEnumList.get(position);
        if (item != null) {
            // Margins are set in both branches because holders are recycled: a view first bound at
            // position 0 would otherwise keep its 10dp top margin when it is bound to another
            // position.
            if (position == 0) {
                // Works only while the container is the row's root view, so that its params are
                // RecyclerView.LayoutParams; otherwise the cast throws.
                ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) holder.llSelectContainer.getLayoutParams();
                // COMPLEX_UNIT_DIP scales by screen density and the int cast truncates; at density
                // 2.0, 10dp becomes 20px here and 2dp becomes 4px below.
                marginLayoutParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics()), 0, 0);
                holder.llSelectContainer.setLayoutParams(marginLayoutParams);
            } else {
                ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) holder.llSelectContainer.getLayoutParams();
                marginLayoutParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics()), 0, 0);
                holder.llSelectContainer.setLayoutParams(marginLayoutParams);
            }

            holder.tvTitle.setText(item.getName());
        }
    }

    @Override
    public int getItemCount() {
        if (mEnumList == null) {
            return 0;
        }

        return mEnumList.size();
    }

    public void setData(ArrayList<EnumItems> enumList) {
        this.mEnumList = enumList;
        notifyDataSetChanged();
    }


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
            // Clicks before a listener is set, or at NO_POSITION (-1) while a change is pending,
            // are dropped.
            if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }
}
