/*
 * Shows payment notifications as rows with the message body plus a time and a date formatted from
 * the creation value. It reports two signals through one listener: a tap on a row's delete area
 * passes that item's id, and binding the last row asks for the next page. The list comes from
 * outside through setNotifications and is shown as given.
 */
package com.melrinia.rncbbeta.main.event.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.notification.NotificationPaymentObject;
import com.melrinia.rncbbeta.utils.DateTimeUtils;

import java.util.ArrayList;

public class NotificationPaymentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference exactly as passed to setNotifications, and row positions index straight
     * into it; null is treated as an empty list by getItemCount.
     */
    private ArrayList<NotificationPaymentObject> notifications;
    /**
     * Receives both delete taps and page requests; each call site checks it for null, so rows
     * still bind and taps do nothing before a listener is set.
     */
    private IPaymentNotification iDelete;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification_payment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder vh = (ViewHolder) holder;
        vh.bodyText.setText(notifications.get(position).getMessage_body());
        vh.timeText.setText(DateTimeUtils.formatWithPattern(notifications.get(position).getCreated(), "HH:mm"));
        vh.dateText.setText(DateTimeUtils.formatWithPattern(notifications.get(position).getCreated(), "dd.MM.yyyy"));
        // reaching the last item requests the next page
        if (position == notifications.size() - 1) {
            if (iDelete != null) iDelete.loadMore();
        }

    }

    @Override
    public int getItemCount() {
        return (notifications == null) ? 0 : notifications.size();
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show up only after
     * another notify; notifyDataSetChanged redraws every row.
     */
    public void setNotifications(ArrayList<NotificationPaymentObject> notifications) {
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout deleteLayout;
        TextView timeText;
        TextView dateText;
        TextView bodyText;

        public ViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_item_notification_time);
            dateText = (TextView) itemView.findViewById(R.id.tv_item_notification_date);
            bodyText = (TextView) itemView.findViewById(R.id.tv_item_notification_body);
            ImageView deleteIcon = (ImageView) itemView.findViewById(R.id.ic_item_notification_payment_delete);
            deleteLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item_notification_payment_delete);
            deleteLayout.setOnClickListener(view -> {
                // The position is read when the click happens, not captured at bind time, so it
                // stays correct after rows shift; NO_POSITION, as during a pending layout change,
                // skips the delete.
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && iDelete != null) iDelete.delete(notifications.get(pos).getId());
            });
        }
    }

    public void setIDelete(IPaymentNotification iDelete) {
        this.iDelete = iDelete;
    }

    /**
     * delete receives the notification's id rather than its row position, so the receiver does not
     * depend on the current row order.
     */
    public interface IPaymentNotification {
        void delete(long id);
        void loadMore();
    }

}
