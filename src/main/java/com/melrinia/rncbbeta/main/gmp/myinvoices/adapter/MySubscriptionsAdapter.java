/*
 * Lists every subscription it is given, one row each with icon, alias and a delete icon. Row taps
 * and delete taps go to two separate listener methods. Unlike the invoices adapter, it applies no
 * filter on bills and tolerates a list that has not been set yet.
 */
package com.melrinia.rncbbeta.main.gmp.myinvoices.adapter;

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
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;
import com.melrinia.rncbbeta.utils.FieldConverter;

import java.util.List;

public class MySubscriptionsAdapter extends RecyclerView.Adapter<MySubscriptionsAdapter.ViewHolder> {

    /**
     * Holds the caller's list object itself, not a copy, so later changes the caller makes to it
     * are read by the next bind.
     */
    private List<GmpSubscription> subscriptions;
    private OnMySubscriptionsItemClickListener mOnItemClickListener;

    public MySubscriptionsAdapter() {
    }

    @Override
    public void onBindViewHolder(@NonNull MySubscriptionsAdapter.ViewHolder holder, int position) {
        GmpSubscription subscription = subscriptions.get(position);
        // Uses the identifier's simple image, where the invoices list uses its new image.
        holder.ivSubscriptionIcon.setImageDrawable(FieldConverter.getDrawable(subscription.getIdentifier().getSimpleImage()));
        holder.tvSubscriptionTitle.setText(subscription.getIdentifier().getAlias());
        holder.itemView.setOnClickListener(v -> mOnItemClickListener.onMySubscriptionItemClick(subscription));
        // The delete icon has its own click listener, so a tap on it goes to
        // onMySubscriptionDelete and not to the row click.
        holder.ivDeleteSubscription.setOnClickListener(v -> mOnItemClickListener.onMySubscriptionDelete(subscription));
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set, so the adapter can be attached before setData.
        return subscriptions != null ? subscriptions.size() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_subscriptions, parent, false);

        return new ViewHolder(view);
    }

    public void setData(List<GmpSubscription> subscriptions){
        // Passing null empties the list shown, since getItemCount then returns 0.
        this.subscriptions = subscriptions;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnMySubscriptionsItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_subscription_icon)
        ImageView ivSubscriptionIcon;
        @BindView(R.id.tv_subscription_title)
        TextView tvSubscriptionTitle;
        @BindView(R.id.iv_delete_subscription)
        ImageView ivDeleteSubscription;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnMySubscriptionsItemClickListener {
        void onMySubscriptionItemClick(GmpSubscription subscription);
        void onMySubscriptionDelete(GmpSubscription deleteSubscription);
    }
}
