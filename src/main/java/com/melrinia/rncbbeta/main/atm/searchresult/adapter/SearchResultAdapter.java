/*
 * Adapts a list of search results to rows showing a name and a description, and forwards row taps
 * to one listener by adapter position. setData replaces the whole list and redraws every row.
 */
package com.melrinia.rncbbeta.main.atm.searchresult.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.atm.SearchResultObject;

import java.util.ArrayList;

/**
 * Rows of the map search results (name and description); a tap reports the row position.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    private ArrayList<SearchResultObject> mSearchList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    /**
     * The caller's list is kept by reference without a copy, so changes made to it later appear
     * only after another notify. Null is accepted and gives zero rows.
     */
    public void setData(ArrayList<SearchResultObject> searchList) {
        mSearchList = searchList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mSearchList == null ? 0 : mSearchList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.atm_row_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is in range because the RecyclerView asks only for positions below
        // getItemCount.
        SearchResultObject result = mSearchList.get(position);
        holder.tvName.setText(result.getSearchName());
        holder.tvDescription.setText(result.getSearchDescription());
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        TextView tvDescription;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_search_result_name);
            tvDescription = itemView.findViewById(R.id.tv_search_result_description);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when no listener is set, or when the holder has no adapter
            // position, as happens while its row is being removed or before a pending layout
            // places it.
            if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
