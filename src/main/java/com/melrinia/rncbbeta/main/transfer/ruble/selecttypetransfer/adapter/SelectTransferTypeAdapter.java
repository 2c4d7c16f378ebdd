/*
 * Shows each transfer code from the list as a row titled with its localized name, and passes the
 * position of a tapped row back to a listener. The caller supplies the codes with setData and the
 * listener with setListener, in either order. Taps made before a listener is set are dropped. The
 * reported position is an index into the last list passed to setData.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.FieldConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the kinds of ruble transfer by their codes (PHYSICAL_PERSON_TRANSFER,
 * LEGAL_PERSON_TRANSFER, BUDGET_TRANSFER) and reports the tapped position.
 */
public class SelectTransferTypeAdapter extends RecyclerView.Adapter<SelectTransferTypeAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Starts empty so getItemCount works before any setData call. setData keeps the caller's list
     * itself, not a copy.
     */
    private List<String> mData = new ArrayList<>();
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setData(List<String> data) {
        // A null list becomes an empty one, so no rows are shown instead of failing in
        // getItemCount.
        mData = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_transfer_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(getTitle(mData.get(position)));
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the row was bound, so it stays
            // correct after items move. NO_POSITION appears while a row is being removed and is
            // skipped.
            if (mListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                mListener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private String getTitle(String type) {
        switch (type) {
            case "PHYSICAL_PERSON_TRANSFER":
                return FieldConverter.getString(R.string.transfer_type_individual);
            case "LEGAL_PERSON_TRANSFER":
                return FieldConverter.getString(R.string.transfer_type_legal);
            case "BUDGET_TRANSFER":
                return FieldConverter.getString(R.string.transfer_type_budget);
            default:
                // Any other code is shown as its raw text rather than being hidden.
                return type;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
