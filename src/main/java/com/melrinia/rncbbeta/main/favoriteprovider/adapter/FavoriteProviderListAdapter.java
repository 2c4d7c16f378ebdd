/*
 * Shows payment providers one per row, with an icon fetched from a remote path built from the
 * provider's category and recipient names, or a local placeholder when there is no recipient name.
 * setData replaces the whole list and refreshes every row. Each row tap reports its adapter
 * position to a single listener. Row margins depend on position, which leaves extra space at the
 * top and bottom of the list.
 */
package com.melrinia.rncbbeta.main.favoriteprovider.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class FavoriteProviderListAdapter extends RecyclerView.Adapter<FavoriteProviderListAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount returns zero before any data. setData replaces it with the
     * caller's own list reference.
     */
    private ArrayList<PaymentProvider> mPaymentProviderList;
    /**
     * Used only to convert dp margins to pixels with the display metrics.
     */
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public FavoriteProviderListAdapter(Context context) {
        this.mContext = context;
        mPaymentProviderList = new ArrayList<>();
    }

    @Override
    public FavoriteProviderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_provider, parent, false);
        return new FavoriteProviderListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FavoriteProviderListAdapter.ViewHolder holder, int position) {
        PaymentProvider paymentProvider = mPaymentProviderList.get(position);

        // The first row gets a 12dp top margin. The last row gets 2dp on top and 12dp at the
        // bottom, and other rows get 2dp on top. At density 2.0, for example, 12dp becomes 24px
        // and 2dp becomes 4px, and the int cast truncates any fraction. In a one-item list,
        // position 0 is also the last row, but the first branch wins, so that row gets no bottom
        // margin. Margins are set on every bind because holders are recycled across positions.
        if (position == 0) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.rlPaymentProviderContainer.getLayoutParams();
            params.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()), 0, 0); //substitute parameters for left, top, right, bottom
            holder.rlPaymentProviderContainer.setLayoutParams(params);
        } else if (position == (mPaymentProviderList.size() - 1)) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.rlPaymentProviderContainer.getLayoutParams();
            params.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics())); //substitute parameters for left, top, right, bottom
            holder.rlPaymentProviderContainer.setLayoutParams(params);
        } else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.rlPaymentProviderContainer.getLayoutParams();
            params.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics()), 0, 0); //substitute parameters for left, top, right, bottom
            holder.rlPaymentProviderContainer.setLayoutParams(params);
        }

        // Requests a remote image only for a non-null, non-empty recipient name. Otherwise it
        // shows the placeholder drawable.
        if (paymentProvider.getRecipientName() != null && !paymentProvider.getRecipientName().isEmpty()) {
            holder.ivProviderIcon.setImageURI(String.format("https://appmobile.bank.example/prest-api/public/i/struct_payment/%s/%s", paymentProvider.getCategoryName(), paymentProvider.getRecipientName()));
        } else {
            holder.ivProviderIcon.setImageResource(R.drawable.ic_payment_no_image);
        }

        holder.tvProviderName.setText(paymentProvider.getName());
    }

    @Override
    public int getItemCount() {
        // Also guards against setData having been given null.
        return null == mPaymentProviderList ? 0 : mPaymentProviderList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_payment_provider_container)
        RelativeLayout rlPaymentProviderContainer;
        @BindView(R.id.iv_provider_icon)
        SimpleDraweeView ivProviderIcon;
        @BindView(R.id.tv_provider_name)
        TextView tvProviderName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are dropped when the position is NO_POSITION, which happens when the item was
            // removed or the data changed before the next layout. They are also dropped when no
            // listener is set.
            if (getAdapterPosition() != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public void setData(ArrayList<PaymentProvider> paymentProviderList) {
        // The caller's list is kept by reference, so changes the caller makes later appear only
        // after another notify call.
        this.mPaymentProviderList = paymentProviderList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
