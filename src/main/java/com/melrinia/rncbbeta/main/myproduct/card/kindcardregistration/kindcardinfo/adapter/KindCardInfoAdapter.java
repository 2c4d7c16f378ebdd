/*
 * RecyclerView adapter that shows kind-card info items, one row each with an image, a title and a
 * description. setData replaces the whole list and redraws every row. onCreateViewHolder inflates
 * a row layout, and the ViewHolder binds its views through Butter Knife. onBindViewHolder copies
 * the item at the given position into those views.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.adapter;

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
import com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard.KindCardInfo;

import java.util.ArrayList;

public class KindCardInfoAdapter extends RecyclerView.Adapter<KindCardInfoAdapter.ViewHolder> {

    private ArrayList<KindCardInfo> kindCardInfoArrayList = new ArrayList<>();

    @Override
    public int getItemCount() {
        // A null list passed to setData counts as empty, so no rows are shown.
        return kindCardInfoArrayList == null ? 0 : kindCardInfoArrayList.size();
    }

    public void setData(ArrayList<KindCardInfo> kindCardInfoArrayList) {
        // The caller's list object is kept as is, so later edits to it appear only after another
        // notify call.
        this.kindCardInfoArrayList = kindCardInfoArrayList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KindCardInfo info = kindCardInfoArrayList.get(position);

        // A null entry leaves the recycled row showing whatever it held before.
        if (info != null) {
            //Here you can fill your row view
            holder.ivKindCardInfoImage.setImageResource(info.getImageId());
            holder.tvKindCardInfoTitle.setText(info.getTitle());
            holder.tvKindCardInfoDescription.setText(info.getDescription());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_kind_card_info_item, parent, false);

        return new ViewHolder(itemLayoutView);
    }

    //region Класс ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {

        //region Bind views
        @BindView(R.id.iv_kind_card_info_image)
        ImageView ivKindCardInfoImage;

        @BindView(R.id.tv_kind_card_info_title)
        TextView tvKindCardInfoTitle;

        @BindView(R.id.tv_kind_card_info_description)
        TextView tvKindCardInfoDescription;
        //endregion Bind views


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every holder has its three views set before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
    //endregion END Класс ViewHolder
}
