/*
 * Shows a list of CreditImage entries as logo tiles and marks the one matching the current
 * selection. setData replaces both the list and the selection and redraws every row.
 * onBindViewHolder draws each row from its list position. Each ViewHolder reports taps as adapter
 * positions to the registered OnItemClickListener, so the listener must index into the same list
 * that was passed to setData.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.selectimage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditImage;

import java.util.List;

public class SelectCreditImageAdapter extends RecyclerView.Adapter<SelectCreditImageAdapter.ViewHolder> {
    /**
     * Null until setData is called, and getItemCount reports zero for that case.
     */
    private List<CreditImage> mCreditImageList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The currently selected image, or null when nothing is selected; it is compared by drawable
     * resource id, not by reference.
     */
    private CreditImage mCreditImage;

    /**
     * No diffing is done: every visible row is rebound, even if only the selection changed.
     */
    public void setData(List<CreditImage> creditImageList, CreditImage creditImage) {
        mCreditImageList = creditImageList;
        mCreditImage = creditImage;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CreditImage creditImage = mCreditImageList.get(position);

        // A null entry leaves the recycled holder as it was, so it may still show the image from
        // an earlier binding.
        if (creditImage != null) {
            holder.ivCreditLogo.setImageResource(creditImage.getCreditImage());
            holder.ivSelectedImage.setVisibility(mCreditImage == null
                    ? View.GONE
                    : View.VISIBLE);
            // This call decides the final visibility. For example, if the selection and this row
            // both hold the same resource id, the check mark shows; any other id, or no selection,
            // hides it.
            holder.ivSelectedImage.setVisibility(mCreditImage != null && creditImage.getCreditImage() == mCreditImage.getCreditImage()
                    ? View.VISIBLE
                    : View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_credit_image_item, null);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return mCreditImageList == null
                ? 0
                : mCreditImageList.size();
    }

    /**
     * Inner, not static, so that clicks can reach the adapter's listener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_credit_logo)
        ImageView ivCreditLogo;
        @BindView(R.id.iv_selected_image)
        ImageView ivSelectedImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The adapter position can be RecyclerView.NO_POSITION (-1) if the item was removed
            // before the click was handled; such a click is ignored.
            if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
