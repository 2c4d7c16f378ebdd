/*
 * Shows phone operators as a vertical list of rows, each with an image and a name, and reports
 * taps by list position. setData swaps in the whole list and redraws every row. onCreateViewHolder
 * inflates a row and wires its click handler, and onBindViewHolder fills that row from the
 * operator at its position. The listener gets only the position, so the caller must resolve it
 * against the same list it passed to setData.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard.PhoneOperator;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class KindCardSelectOperatorAdapter extends RecyclerView.Adapter<KindCardSelectOperatorAdapter.ViewHolder> {

    public interface OnPhoneOperatorClickListener{
        void onPhoneOperatorClick(int position);
    }

    /**
     * Null until setOnPhoneOperatorClickListener is called; the null check in the click handler
     * drops any tap that comes before that.
     */
    private OnPhoneOperatorClickListener onPhoneOperatorClickListener;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; setData replaces this
     * reference with the caller's list.
     */
    private List<PhoneOperator> phoneOperatorArrayList = new ArrayList<>();

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_phone_operator_image)
        SimpleDraweeView ivPhoneOperatorImage;

        @BindView(R.id.tv_phone_operator_name)
        TextView tvPhoneOperatorName;

        @BindView(R.id.ll_phone_operator_container)
        LinearLayout llPhoneOperatorContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // getAdapterPosition can be NO_POSITION (-1) while a layout pass is pending; such a
            // tap is ignored.
            itemView.setOnClickListener(v -> {
                if (onPhoneOperatorClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                    onPhoneOperatorClickListener.onPhoneOperatorClick(getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData counts as empty.
        return phoneOperatorArrayList == null ? 0 : phoneOperatorArrayList.size();
    }

    public void setData(List<PhoneOperator> phoneOperators){
        this.phoneOperatorArrayList = phoneOperators;
        // Every row is rebound, since no finer-grained change is reported.
        notifyDataSetChanged();
    }

    public void setOnPhoneOperatorClickListener(OnPhoneOperatorClickListener onPhoneOperatorClickListener) {
        this.onPhoneOperatorClickListener = onPhoneOperatorClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PhoneOperator phoneOperator = phoneOperatorArrayList.get(position);

        if(phoneOperator != null){
            holder.ivPhoneOperatorImage.setImageURI(phoneOperator.getImageTest());
            holder.tvPhoneOperatorName.setText(phoneOperator.getOperatorNameWithoutComission());
        }
    }

    @NonNull
    @Override
    public KindCardSelectOperatorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView, not the inflater, adds the row to the
        // parent.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_phone_operator_item, parent, false);
        return new ViewHolder(itemView);
    }
}
