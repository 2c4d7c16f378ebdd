/*
 * Shows payment providers as rows, each with an icon and a name, and reports taps back by adapter
 * position. setData replaces the whole list and redraws it. onBindViewHolder sets the margins for
 * the row's position, picks where the icon comes from and sets the name. The holder forwards row
 * clicks to the listener given through setOnItemClickListener, and the caller maps that position
 * back onto the same list.
 */
package com.melrinia.rncbbeta.main.payment.provider.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class PaymentProviderAdapter extends RecyclerView.Adapter<PaymentProviderAdapter.ViewHolder> {
    /**
     * Used only to read the display metrics when dp margins are converted to pixels.
     */
    private Context mContext;
    private List<PaymentProvider> mPaymentProviderList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public PaymentProviderAdapter(Context context) {
        mContext = context;
        mPaymentProviderList = new ArrayList<>();
    }

    /**
     * Replaces the list reference and redraws every row. A null list shows no rows, because
     * getItemCount counts it as zero.
     */
    public void setData(List<PaymentProvider> data) {
        mPaymentProviderList = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_provider, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PaymentProvider currentProvider = mPaymentProviderList.get(position);
        // Установка margin'ов контейнера в зависимости от позиции
        if (position == 0) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.rlPaymentProviderContainer.getLayoutParams();
            params.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()), 0, 0);
            holder.rlPaymentProviderContainer.setLayoutParams(params);
        } else if(position == mPaymentProviderList.size() - 1) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.rlPaymentProviderContainer.getLayoutParams();
            params.setMargins(0,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics()),
                    0,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()));
            holder.rlPaymentProviderContainer.setLayoutParams(params);
        } else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.rlPaymentProviderContainer.getLayoutParams();
            params.setMargins(
                    0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics()),
                    0,
                    0);
            holder.rlPaymentProviderContainer.setLayoutParams(params);
        }

        // Установка иконки (если у провайдера указан идентификатор получателя - использовать URL, если нет, то использовать статическое изображение)
        if (currentProvider.getRecipientName() != null && !currentProvider.getRecipientName().isEmpty()) {
            holder.ivProviderIcon.setImageURI(String.format("https://appmobile.bank.example/prest-api/public/i/struct_payment/%s/%s", currentProvider.getCategoryName(), currentProvider.getRecipientName()));
        } else if (currentProvider.getProviderName() != null && currentProvider.getProviderName().equalsIgnoreCase("p2p")) {
            holder.ivProviderIcon.setImageResource(R.drawable.ic_transfer_money_send);
        } else {
            holder.ivProviderIcon.setImageResource(R.drawable.ic_payment_no_image);
        }

        // Установка имени провайдера
        holder.tvProviderName.setText(currentProvider.getName());
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so setData(null) shows an empty list instead of failing.
        return mPaymentProviderList == null ? 0 : mPaymentProviderList.size();
    }

    /**
     * Holds the views of one row and also acts as that row's click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_payment_provider_container)
        RelativeLayout rlPaymentProviderContainer;
        @BindView(R.id.iv_provider_icon)
        SimpleDraweeView ivProviderIcon;
        @BindView(R.id.tv_provider_name)
        TextView tvProviderName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A click is dropped when the row has no adapter position or when no listener has been
            // set.
            if (getAdapterPosition() != RecyclerView.NO_POSITION && mOnItemClickListener != null) mOnItemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
