/*
 * Shows a list of money boxes in a RecyclerView. setData replaces the list and redraws every row.
 * onCreateViewHolder inflates one row layout and binds its views. onBindViewHolder fills a row
 * from the box at its position, comparing the current amount with the target sum to choose between
 * the in-progress and the achieved look. A tap on a row reports its adapter position to the
 * OnItemClickListener.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ChildDebitsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so the count is zero before setData. setData may later store null, which
     * getItemCount treats as zero rows.
     */
    private List<ChildMoneyBox> moneyBoxes = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked to read from it.
        return moneyBoxes != null ? moneyBoxes.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so that the row's layout parameters from XML apply. attachToRoot is
        // false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_child_money_box_list_item_purple, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates nothing but ItemViewHolder, whatever
        // the view type.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        ChildMoneyBox purpose = moneyBoxes.get(position);

        // A null entry is skipped, so a recycled row keeps whatever its previous binding showed.
        if (purpose != null) {

            itemViewHolder.tvPurposeName.setText(purpose.getName());
            // A non-empty image path is appended to a fixed base address and loaded by the drawee
            // view; otherwise a bundled drawable is shown.
            if (!ObjectUtils.isEmpty(purpose.getImage())) {
                itemViewHolder.ivPurposeImage.setImageURI("https://app.bank.example/" + purpose.getImage());
            } else {
                itemViewHolder.ivPurposeImage.setImageResource(R.drawable.ic_child_money_box_account);
            }
            // A box counts as achieved when current >= target, compared as doubles. Example:
            // current 1500, target 1000 hides the amount row and shows the achieved label and the
            // check mark.
            itemViewHolder.llPurposeAmount.setVisibility(purpose.getCurrentAmount().doubleValue() >= purpose.getTargetSum().doubleValue() ? View.GONE : View.VISIBLE);
            itemViewHolder.tvPurposeIsAchieved.setVisibility(purpose.getCurrentAmount().doubleValue() >= purpose.getTargetSum().doubleValue() ? View.VISIBLE : View.GONE);
            itemViewHolder.ivPurposeCheckImage.setVisibility(purpose.getCurrentAmount().doubleValue() >= purpose.getTargetSum().doubleValue() ? View.VISIBLE : View.GONE);
            // While in progress, max is the target truncated to int and progress is the current
            // amount truncated. Example: target 1000.75 and current 250.40 give max 1000 and
            // progress 250, a quarter-filled bar. An achieved box gets 100 of 100, a full bar.
            itemViewHolder.pbPurpose.setMax(purpose.getCurrentAmount().doubleValue() >= purpose.getTargetSum().doubleValue() ? 100 : purpose.getTargetSum().intValue());
            itemViewHolder.pbPurpose.setProgress(purpose.getCurrentAmount().doubleValue() >= purpose.getTargetSum().doubleValue() ? 100 : purpose.getCurrentAmount().intValue());
            // Either branch shows the target sum in the greyish color, so this text is the same
            // for achieved and in-progress boxes.
            itemViewHolder.tvPurposeFullAmount.setText(purpose.getCurrentAmount().doubleValue() >= purpose.getTargetSum().doubleValue() ? Utils.formatProductBalance(purpose.getTargetSum(), FieldConverter.getColor(R.color.greish)) : Utils.formatProductBalance(purpose.getTargetSum(), FieldConverter.getColor(R.color.greish)));
            // The current amount appears only below the target. Otherwise the text is set to
            // empty, so a recycled row cannot show an old amount.
            itemViewHolder.tvPurposeAmount.setText(purpose.getCurrentAmount().doubleValue() < purpose.getTargetSum().doubleValue() ? Utils.formatProductBalance(purpose.getCurrentAmount(), FieldConverter.getColor(R.color.greish)) : "");
        }
    }

    /**
     * Not static, so the click lambda can read the adapter's onItemClickListener field.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_purpose_image)
        SimpleDraweeView ivPurposeImage;

        @BindView(R.id.iv_purpose_check_image)
        ImageView ivPurposeCheckImage;

        @BindView(R.id.rl_purpose_image_container)
        RelativeLayout rlPurposeImageContainer;

        @BindView(R.id.tv_purpose_name)
        TextView tvPurposeName;

        @BindView(R.id.pb_purpose)
        ProgressBar pbPurpose;

        @BindView(R.id.tv_purpose_is_achieved)
        TextView tvPurposeIsAchieved;

        @BindView(R.id.tv_purpose_amount)
        TextView tvPurposeAmount;

        @BindView(R.id.ll_purpose_amount)
        LinearLayout llPurposeAmount;

        @BindView(R.id.tv_purpose_full_amount)
        TextView tvPurposeFullAmount;

        @BindView(R.id.ll_purpose_full_amount)
        LinearLayout llPurposeFullAmount;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            // Runs the row's view binding, which fills the annotated fields below.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(view -> {
                // The listener is read at click time; a click before setOnItemClickListener throws
                // a NullPointerException. A tap while the adapter is updating, when the position is
                // RecyclerView.NO_POSITION, is ignored.
                if (getAdapterPosition() != RecyclerView.NO_POSITION)
                    onItemClickListener.onItemClick(getAdapterPosition());
            });
        }
    }

    public void setData(List<ChildMoneyBox> moneyBoxes) {
        // The list is kept by reference. notifyDataSetChanged rebinds every visible row; later
        // changes to the same list only show after another notify.
        this.moneyBoxes = moneyBoxes;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener. Taps read the field when they happen, so setting it after
     * rows exist still takes effect.
     */
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
