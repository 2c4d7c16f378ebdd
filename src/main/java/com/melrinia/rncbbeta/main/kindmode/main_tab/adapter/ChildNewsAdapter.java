/*
 * Shows offers as a list of images, one row each, and reports taps on a row's image to one
 * listener. setData replaces the whole list and redraws every row.
 */
package com.melrinia.rncbbeta.main.kindmode.main_tab.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.offers.Offer;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class ChildNewsAdapter extends RecyclerView.Adapter<ChildNewsAdapter.ViewHolder> {

    /**
     * Starts empty, so the adapter shows no rows until setData is called.
     */
    private ArrayList<Offer> offerList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        return offerList.size();
    }

    public void setData(ArrayList<Offer> offerList) {
        // The list is copied, so later changes to the caller's list do not reach the adapter; a
        // null argument throws from the ArrayList constructor.
        this.offerList = new ArrayList<>(offerList);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ChildNewsAdapter.ViewHolder holder, int position) {
        Offer offer = offerList.get(position);
        if (offer != null) {
            // A non-empty image name is appended to a fixed base address and loaded by the drawee
            // view; a null or empty name shows the default no-image drawable.
            if(offer.getImage() != null && !offer.getImage().isEmpty())
                holder.sdvOfferIcon.setImageURI("https://images.bank.example/" + offer.getImage());
            else holder.sdvOfferIcon.setImageResource(R.drawable.ic_no_image_default);
        }
    }

    @NonNull
    @Override
    public ChildNewsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_child_news_item, parent, false);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        /**
         * onItemClick takes no arguments, so the listener is not told which offer was tapped.
         */
        void onItemClick();
    }

    /**
     * Non-static, so the holder can read the adapter's current onItemClickListener at click time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sdv_offer_icon) SimpleDraweeView sdvOfferIcon;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.sdv_offer_icon)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.sdv_offer_icon:
                    // With no listener set, the tap is ignored.
                    if (onItemClickListener != null) onItemClickListener.onItemClick();
                    break;
            }
        }
    }
}
