/*
 * Feeds offers into a horizontal carousel as two row kinds, chosen by each offer's type: type 0
 * shows the offer image and type 1 is a "see all" footer. Row taps carry no position. Image rows
 * call one onItemClick listener, which must work out the current item itself, while the footer
 * calls seeAll.
 */
package com.melrinia.rncbbeta.main.block.offers.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.offers.Offer;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class OffersBlockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Offer> offerList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        // Reports zero rather than failing if the list is null.
        return offerList == null ? 0 : offerList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned type picks the layout in onCreateViewHolder, where type 1 selects the
        // footer row.
        return offerList.get(position).getType();
    }

    public interface OnItemClickListener{
        void onItemClick();
        void seeAll();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            Offer box = offerList.get(position);
            if (box != null) {
                // Offer images are paths relative to a fixed base address. A missing or empty path
                // gets the default placeholder instead, so a recycled row with an offer does not
                // keep the previous offer's picture.
                if (box.getImage() != null && !box.getImage().isEmpty()) {
                    itemViewHolder.offerImage.setImageURI("https://appweb.bank.example/" + box.getImage());
                } else {
                    itemViewHolder.offerImage.setImageResource(R.drawable.ic_no_image_default);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_offer_block_item, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == 1) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_offer_see_all, parent, false);
            return new FooterViewHolder(view);
        }

        return null;
    }

    public void setData(int offerCount, ArrayList<Offer> offers){
        // Takes a copy, so later changes to the caller's list reach the adapter only through
        // another setData call; notifyDataSetChanged then rebinds every row.
        this.offerList = new ArrayList<>(offers);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener (OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        SimpleDraweeView offerImage;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            offerImage = itemView.findViewById(R.id.sdv_offer_icon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null){
                onItemClickListener.onItemClick();
            }
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public FooterViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null){
                onItemClickListener.seeAll();
            }
        }
    }
}
