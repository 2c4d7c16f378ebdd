/*
 * RecyclerView adapter for offer cards. setData replaces the list and resets the record of shown
 * positions. onBindViewHolder loads each card's picture and reports first-time binds, and each
 * ViewHolder forwards taps to the click listener. Both listeners are optional and are skipped when
 * not set.
 */
package com.melrinia.rncbbeta.main.offers.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.offers.Offer;
import com.melrinia.rncbbeta.di.qualifier.ApplicationContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * Offer cards of the offer list. A tap reports the position; each position is reported once as
 * shown when it is first bound.
 */
public class OfferListAdapter extends RecyclerView.Adapter<OfferListAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<Offer> mOfferList;
    /**
     * Positions already passed to mOnItemLoadedListener since the last setData.
     */
    private Set<Integer> mShownPositions = new HashSet<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemLoadedListener mOnItemLoadedListener;

    @Inject
    public OfferListAdapter(@ApplicationContext Context context) {
        mContext = context;
        mOfferList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData counts as empty rather than failing.
        return mOfferList == null ? 0 : mOfferList.size();
    }

    public void setData(ArrayList<Offer> offerList) {
        mOfferList = offerList;
        // Clearing lets the positions of the new data be reported again, since position 0 now
        // holds a different offer.
        mShownPositions.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLoadedListener(OnItemLoadedListener onItemLoadedListener) {
        mOnItemLoadedListener = onItemLoadedListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry leaves the holder's picture as it was, but its position is still recorded
        // as shown.
        Offer offer = mOfferList.get(position);
        if (offer != null) {
            // A missing or empty image name falls back to the default picture, so a recycled
            // holder never keeps the previous card's image.
            if (offer.getImage() != null && !offer.getImage().isEmpty()) {
                holder.sdvOfferIcon.setImageURI("https://appweb.bank.example/" + offer.getImage());
            } else {
                holder.sdvOfferIcon.setImageResource(R.drawable.ic_no_image_default);
            }
        }
        // HashSet.add returns true only the first time, so scrolling back reports nothing: binding
        // positions 0, 1, 0 calls onItemLoaded for 0 and 1 only. The position is recorded even
        // when no listener is set, so a listener added later never hears about it.
        if (mShownPositions.add(position) && mOnItemLoadedListener != null) {
            mOnItemLoadedListener.onItemLoaded(position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offers_row_list_item, parent, false);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLoadedListener {
        void onItemLoaded(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        SimpleDraweeView sdvOfferIcon;

        ViewHolder(View itemView) {
            super(itemView);
            sdvOfferIcon = itemView.findViewById(R.id.sdv_offer_icon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the holder is being removed or the data changed since the last
            // layout, so the tap is dropped.
            if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
