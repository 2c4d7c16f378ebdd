/*
 * Shows references as clickable rows in a RecyclerView. setData replaces the whole list and
 * redraws every row. Each bound row shows the reference name and its getWhereProvided text, and a
 * tap on a row goes to the listener given to setListener, so that listener must be set before a
 * row is tapped.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.adapter;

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
import com.melrinia.rncbbeta.dataclasses.letters.Reference;

import java.util.List;

public class OrderReferencesAdapter extends RecyclerView.Adapter<OrderReferencesAdapter.ViewHolder> {

    public interface OnReferenceClickListener {
        void onReferenceClick(Reference reference);
    }

    private List<Reference> references;

    private OnReferenceClickListener listener;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is first
        // called.
        return references == null ? 0 : references.size();
    }

    public void setData(List<Reference> references) {
        this.references = references;
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public void setListener(OnReferenceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (references != null) {
            Reference reference = references.get(position);
            holder.tvOrderName.setText(reference.getName());
            holder.tvOrderDescription.setText(reference.getWhereProvided());
            // The click handler is set again on every bind, so a recycled row reports the
            // reference it shows now rather than an earlier one.
            holder.itemView.setOnClickListener(v -> {
                listener.onReferenceClick(reference);
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_references, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_order_icon)
        ImageView ivOrderIcon;
        @BindView(R.id.tv_order_name)
        TextView tvOrderName;
        @BindView(R.id.tv_order_description)
        TextView tvOrderDescription;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
