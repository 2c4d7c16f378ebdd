/*
 * Shows each block of a list as a row with a title, an icon and a switch, and reports row taps to
 * a listener. The list comes in through setData, which replaces it and redraws every row. The
 * title and icon are chosen from the block type, and the switch mirrors isAuthBlockOn. A tap does
 * not flip the switch itself: it sends the row position and the opposite of the switch's current
 * state to the listener, and the switch changes only when updateItem is later called with the new
 * state.
 */
package com.melrinia.rncbbeta.main.settings.blocksettings.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.utils.FieldConverter;

import java.util.ArrayList;

/**
 * Класс адаптер для списка подключаемых вкладок
 */

public class BlockSettingsAdapter extends RecyclerView.Adapter<BlockSettingsAdapter.ViewHolder> {

    /**
     * Интерфейс для сообщения о действии пользоваетля
     */
    public interface OnItemClickListener {
        /**
         * Событие изменения состояния добавления вкладки
         */
        void onBlockChangeStatus(int position, boolean isOn);
    }

    /**
     * Held by reference, so updateItem changes the same Block objects the caller passed to
     * setData.
     */
    private ArrayList<Block> mBlockList;
    private OnItemClickListener mOnItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_block_settings, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Block block = mBlockList.get(position);

        // A null element leaves the recycled row showing whatever it displayed before.
        if (block != null) {
            holder.tvBlockSettings.setText(
                    getBlockTitle(
                            block.getBlockType()));
            holder.ivBlockSettingsIcon.setImageDrawable(
                    FieldConverter.getDrawable(
                            getBlockIcon(
                                    block.getBlockType())));

            if (block.isAuthBlockOn()) {
                holder.swBlockSettingsStatus.setChecked(true);

            } else {
                holder.swBlockSettingsStatus.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Before setData is called, or after it is given null, the adapter reports no rows.
        return (mBlockList != null) ? mBlockList.size() : 0;
    }

    /**
     * Функция устанавливает список вкладок
     *
     * @param blockList - список вкладок
     */
    public void setData(ArrayList<Block> blockList) {
        mBlockList = blockList;
        notifyDataSetChanged();
    }

    /**
     * Функция устанавливает интерфейс для сообщения о действии пользоваетля
     *
     * @param onItemClickListener - интерфейс для сообщения о действии пользоваетля
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Функция обновления строки вкладки
     *
     * @param position - позиция
     * @param isOn     - признак добавления вкладки
     */
    public void updateItem(int position, boolean isOn) {
        // With no list or an empty one nothing is stored, yet the row at that position is still
        // redrawn.
        if (mBlockList != null && mBlockList.size() != 0) {
            Block block = mBlockList.get(position);

            if (block != null) {
                block.setAuthBlockOn(isOn);
                mBlockList.set(position, block);
            }
        }
        notifyItemChanged(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_block_settings_icon)
        ImageView ivBlockSettingsIcon;
        @BindView(R.id.tv_block_settings)
        TextView tvBlockSettings;
        @BindView(R.id.sw_block_settings_status)
        SwitchCompat swBlockSettingsStatus;

        /**
         * Конструктор ViewHolder, который позволяет оптимизировать отображение элементов в списке
         *
         * @param itemView - view
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The click listener is set on the row view; nothing in this holder writes the switch
            // state directly.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) while a layout is pending; such a tap is
            // ignored.
            if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Example: if the switch is on, the listener gets isOn false for this position,
                // asking for that block to be switched off.
                mOnItemClickListener.onBlockChangeStatus(
                        getAdapterPosition(),
                        !swBlockSettingsStatus.isChecked());
            }
        }
    }

    /**
     * Maps a block type to its title string; type 6 and any unknown type share the default title.
     */
    private String getBlockTitle(int type) {
        switch (type) {
            case 1:
                return FieldConverter.getString(R.string.offer_block_title);
            case 2:
                return FieldConverter.getString(R.string.news_block_title);
            case 3:
                return FieldConverter.getString(R.string.exchange_rate_block_title);
            case 4:
                return FieldConverter.getString(R.string.atm_block_title);
            case 5:
                return FieldConverter.getString(R.string.my_product_block_title);
            case 6:
                return FieldConverter.getString(R.string.default_block_title);
            default:
                return FieldConverter.getString(R.string.default_block_title);
        }
    }

    /**
     * Only types 1 to 4 have their own icon. Types 5, 6 and anything else fall back to the
     * settings icon, so type 5 keeps its own title but not its own icon.
     */
    private int getBlockIcon(int type) {
        switch (type) {
            case 1:
                return R.drawable.ic_block_offer;
            case 2:
                return R.drawable.ic_block_news;
            case 3:
                return R.drawable.ic_block_exchange;
            case 4:
                return R.drawable.ic_block_atm;
            default:
                return R.drawable.ic_settings_dekstop;
        }
    }
}
