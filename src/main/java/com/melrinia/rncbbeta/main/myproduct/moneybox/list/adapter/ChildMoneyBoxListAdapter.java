/*
 * Shows money boxes under one header row, each row with a name, picture, progress bar and amounts.
 * Position 0 is the header, and position n binds childMoneyBoxArrayList entry n - 1; item clicks
 * pass that same list index to onItemClick. A box whose current amount reaches its target is shown
 * as achieved, with a full bar and only the target sum. Otherwise the bar tracks the current
 * amount against the target. The header row takes no clicks.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class ChildMoneyBoxListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Set by setData; a null list counts as empty and leaves just the header.
   */
  private List<ChildMoneyBox> childMoneyBoxArrayList = new ArrayList<>();
  private OnItemClickListener onItemClickListener;
  public static final int HEADER_TYPE = 0;
  public static final int ITEM_TYPE = 1;

  public ChildMoneyBoxListAdapter() {
  }

  @Override
  public int getItemCount() {
    // + 1 is header
    return childMoneyBoxArrayList != null  ? 1 + childMoneyBoxArrayList.size() : 1;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder view, int position) {
    // The header layout is static, so nothing is bound.
    if (view instanceof HeaderViewHolder) {
      HeaderViewHolder holder = (HeaderViewHolder) view;
    } else if (view instanceof ItemViewHolder) {
      ItemViewHolder holder = (ItemViewHolder) view;
      ChildMoneyBox childMoneyBox = childMoneyBoxArrayList.get(position - 1); // header paддинг to top
      if (childMoneyBox != null) {
        holder.tvPurposeName.setText(childMoneyBox.getName());
        // A box with an image path loads it from the fixed base address; otherwise the default
        // drawable is shown.
        if (!ObjectUtils.isEmpty(childMoneyBox.getImage())) {
          holder.ivPurposeImage.setImageURI("https://appweb.bank.example/" + childMoneyBox.getImage());
        } else {
          holder.ivPurposeImage.setImageResource(R.drawable.ic_child_money_box_account);
        }
        // A box is achieved when the current amount meets or passes the target, e.g. current 5000
        // with target 5000.
        if (childMoneyBox.getCurrentAmount() >= childMoneyBox.getTargetSum()) {
          // Both branches set all three visibilities, because a recycled holder may still carry
          // the other branch's state.
          holder.llPurposeAmount.setVisibility(View.GONE);
          holder.tvPurposeIsAchieved.setVisibility(View.VISIBLE);
          holder.ivPurposeCheckImage.setVisibility(View.VISIBLE);
          // Max and progress are forced to 100, so the bar is full even when the current amount
          // exceeds the target.
          holder.pbPurpose.setMax(100);
          holder.pbPurpose.setProgress(100);
          // Both branches format the target sum the same way, with any comma turned into a dot.
          holder.tvPurposeFullAmount.setText(Utils.formatProductBalance(Utils.formatOpenDebitServerMoneyValue(childMoneyBox.getTargetSum().doubleValue()).replace(",", "."), FieldConverter.getColor(R.color.greish)));
        } else {
          holder.llPurposeAmount.setVisibility(View.VISIBLE);
          holder.tvPurposeIsAchieved.setVisibility(View.GONE);
          holder.ivPurposeCheckImage.setVisibility(View.GONE);
          holder.tvPurposeFullAmount.setText(Utils.formatProductBalance(Utils.formatOpenDebitServerMoneyValue(childMoneyBox.getTargetSum().doubleValue()).replace(",", "."), FieldConverter.getColor(R.color.greish)));
          holder.tvPurposeAmount.setText(Utils.formatProductBalance(Utils.formatOpenDebitServerMoneyValue(childMoneyBox.getCurrentAmount().doubleValue()).replace(",", "."), FieldConverter.getColor(R.color.greish)));
          // The bar works in whole units: target 1000.75 with current 250.50 gives max 1000 and
          // progress 250.
          holder.pbPurpose.setMax(childMoneyBox.getTargetSum().intValue());
          holder.pbPurpose.setProgress(childMoneyBox.getCurrentAmount().intValue());
        }
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Only the two types from getItemViewType reach here; other values get no holder.
    if (viewType == HEADER_TYPE) {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_child_money_box_list_header,
              parent, false);
      return new HeaderViewHolder(itemView);
    } else if (viewType == ITEM_TYPE) {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_child_money_box_list_item,
              parent, false);
      return new ItemViewHolder(itemView);
    }
    return null;
  }

  public void setData(List<ChildMoneyBox> childMoneyBoxArrayList) {
    // Keeps the caller's list itself and redraws every row.
    this.childMoneyBoxArrayList = childMoneyBoxArrayList;
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.onItemClickListener = listener;
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      return HEADER_TYPE;
    } else {
      return ITEM_TYPE;
    }
  }

  class HeaderViewHolder extends RecyclerView.ViewHolder {

    public HeaderViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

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

    public ItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(v -> {
        // Clicks are ignored while the holder has no adapter position. Otherwise the header offset
        // is removed, so adapter position 1 reports index 0.
        if (getAdapterPosition() != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(getAdapterPosition() - 1);
      });
    }
  }

  /**
   * Only item rows call back; the header has no click listener.
   */
  public interface OnItemClickListener {
    void onItemClick(int position);
  }
}
