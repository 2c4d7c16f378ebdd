/*
 * Shows only subscriptions that have at least one bill, one row each with icon, alias and bill
 * count, and reports a tapped row to a listener. setData filters and replaces the list and
 * triggers a full rebind. Each bound row then reads its subscription by position from that
 * filtered list.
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

import com.annimon.stream.Stream;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;
import com.melrinia.rncbbeta.utils.FieldConverter;

import java.util.List;

public class MyInvoicesAdapter extends RecyclerView.Adapter<MyInvoicesAdapter.ViewHolder> {

    /**
     * Null until setData runs. Afterwards it holds only entries whose bill list is non-null and
     * non-empty.
     */
    private List<GmpSubscription> subscriptions;
    private OnItemClickListener mOnItemClickListener;

    public MyInvoicesAdapter() {
    }

    @Override
    public void onBindViewHolder(@NonNull MyInvoicesAdapter.ViewHolder holder, int position) {
        GmpSubscription subscription = subscriptions.get(position);
        holder.ivSubscriptionIcon.setImageDrawable(FieldConverter.getDrawable(subscription.getIdentifier().getNewImage()));
        holder.tvSubscriptionTitle.setText(subscription.getIdentifier().getAlias());
        // For entries kept by setData the bill list is non-null, so this shows the bill count,
        // e.g. "2" for two bills.
        holder.tvSubscriptionCount.setText(subscription.getBills() != null ? String.valueOf(subscription.getBills().size()) : "");
        // The lambda reads the listener field at click time, so a listener set after binding still
        // gets the click. One must be set before any tap.
        holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(subscription));
    }

    @Override
    public int getItemCount() {
        // Needs setData to have been called first, since the list field starts as null.
        return subscriptions.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subscription, parent, false);

        return new ViewHolder(view);
    }

    public void setData(List<GmpSubscription> list){
        // Example: given three subscriptions with two bills, null bills and no bills, only the
        // first is kept, giving one row.
        subscriptions = Stream.of(list).filter(subscription -> subscription.getBills() != null &&
                !subscription.getBills().isEmpty()).toList();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_subscription_icon)
        ImageView ivSubscriptionIcon;
        @BindView(R.id.tv_subscription_title)
        TextView tvSubscriptionTitle;
        @BindView(R.id.tv_subscription_count)
        TextView tvSubscriptionCount;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(GmpSubscription subscription);
    }
}
