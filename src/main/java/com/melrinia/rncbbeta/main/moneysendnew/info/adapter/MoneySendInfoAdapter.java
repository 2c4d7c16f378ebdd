/*
 * Binds a list of title and value items to RecyclerView rows built from the platform's two-line
 * list layout. setData swaps in a whole new list and redraws every row.
 */
package com.melrinia.rncbbeta.main.moneysendnew.info.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewInfoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the card-to-card conditions, one title and value per row.
 */
public class MoneySendInfoAdapter extends RecyclerView.Adapter<MoneySendInfoAdapter.ViewHolder> {

    /**
     * The list starts empty so getItemCount returns 0 before setData is first called.
     */
    private List<MoneySendNewInfoItem> items = new ArrayList<>();

    public void setData(List<MoneySendNewInfoItem> items) {
        // A null list is replaced by a new empty list. Because items is assigned only here and in
        // its initializer, the size and bind methods never see null.
        this.items = items != null ? items : new ArrayList<MoneySendNewInfoItem>();
        // No per-item change is reported, so every visible row is bound again.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(items.get(position).getTitle());
        holder.tvValue.setText(items.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvValue;

        ViewHolder(View itemView) {
            super(itemView);
            // text1 holds the title and text2 the value. These are the two TextViews in
            // simple_list_item_2.
            tvTitle = itemView.findViewById(android.R.id.text1);
            tvValue = itemView.findViewById(android.R.id.text2);
        }
    }
}
