/*
 * Shows one of two lists in the same row layout. setCategories or setProviders swaps its data in
 * and clears the other list, and onBindViewHolder and getItemCount read providers when it is set
 * and categories otherwise. Each row shows a name and an image, loaded from a remote address or a
 * local icon. Clicks come back through OnItemClickListener as adapter positions.
 */
package com.melrinia.rncbbeta.main.payment.categories.subcategory.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentSubCategory;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * One list for both steps below a payment category: its subcategories, or the providers of one
 * subcategory. A click reports the row's position; the presenter holds the list it came from.
 */
public class PaymentSubCategoryAdapter extends RecyclerView.Adapter<PaymentSubCategoryAdapter.ViewHolder> {

    /**
     * Starts empty, so the list shows no rows before any data arrives.
     */
    private List<PaymentSubCategory> categories = new ArrayList<>();
    private List<PaymentProvider> providers;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list becomes an empty one, and clearing providers switches binding back to
     * categories.
     */
    public void setCategories(List<PaymentSubCategory> categories) {
        this.categories = categories != null ? categories : new ArrayList<>();
        this.providers = null;
        notifyDataSetChanged();
    }

    /**
     * A null list becomes an empty one, so providers stays non-null and provider mode holds even
     * with no rows.
     */
    public void setProviders(List<PaymentProvider> providers) {
        this.providers = providers != null ? providers : new ArrayList<>();
        this.categories = null;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_category_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (providers != null) {
            PaymentProvider provider = providers.get(position);
            holder.tvName.setText(provider.getName());
            // The image address is built from the provider's category name and recipient name,
            // inserted into the path in that order.
            holder.ivImage.setImageURI(String.format("https://mobile.example/prest-api/public/i/struct_payment/%s/%s",
                    provider.getCategoryName(), provider.getRecipientName()));
        } else {
            PaymentSubCategory category = categories.get(position);
            // Falls back to the code when the category has no display name.
            holder.tvName.setText(category.categoryName != null ? category.categoryName : category.code);
            // Categories without an icon get the local default drawable.
            if (category.icon != null) {
                holder.ivImage.setImageURI("https://static.example/" + category.icon);
            } else {
                holder.ivImage.setImageResource(R.drawable.ic_payment_operation);
            }
        }
        // The listener reads the position at click time rather than the bound one, so the reported
        // row is still correct after items move. A click on a holder that has no position is
        // dropped.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        if (providers != null) {
            return providers.size();
        }
        // Returns zero when neither list is set.
        return categories != null ? categories.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        SimpleDraweeView ivImage;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivImage = itemView.findViewById(R.id.iv_image);
        }
    }
}
