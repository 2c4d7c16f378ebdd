/*
 * Lists accounts under one header row: position 0 is always the header, and position n shows
 * accountList entry n - 1. Row clicks go to one OnItemClickListener: the header calls
 * onHeaderClick and each account calls onItemClick with its list index. A listener must therefore
 * be set before the user can click.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;

import java.util.ArrayList;
import java.util.List;

public class ChildAccountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Replaced by setData; getItemCount treats a null list as empty.
   */
  private List<Account> accountList = new ArrayList<>();
  private OnItemClickListener onItemClickListener;
  public static final int HEADER_TYPE = 0;
  public static final int ITEM_TYPE = 1;

  public ChildAccountListAdapter() {
  }

  /**
   * For example, three accounts give four rows, and a null list gives only the header.
   */
  @Override
  public int getItemCount() {
    // + 1 is header
    return accountList != null ? 1 + accountList.size() : 1;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder view, int position) {
    if (view instanceof HeaderViewHolder) {
      HeaderViewHolder holder = (HeaderViewHolder) view;

    } else if (view instanceof ItemViewHolder) {
      ItemViewHolder holder = (ItemViewHolder) view;
      // Position 1 reads index 0, and position 2 reads index 1.
      Account account = accountList.get(position - 1); // header paддинг to top
      if (account != null) {
        holder.tvAccountName.setText(account.getAccountName());
        // Needs a number of at least four characters; for 123456 the row reads '••  3456'.
        holder.tvAccountNumber.setText("••  " + account.getNumber().substring(account.getNumber().length() - 4));
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View types come only from getItemViewType, which yields just these two; any other value
    // returns no holder.
    if (viewType == HEADER_TYPE) {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_child_money_box_account_header,
              parent, false);
      return new HeaderViewHolder(itemView);
    } else if (viewType == ITEM_TYPE) {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_child_money_box_account_item,
              parent, false);
      return new ItemViewHolder(itemView);
    }
    return null;
  }

  public void setData(List<Account> accountList) {
    // Keeps the caller's list rather than a copy, then redraws every row.
    this.accountList = accountList;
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
      itemView.setOnClickListener(v -> onItemClickListener.onHeaderClick());
    }
  }

  class ItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_account_image)
    ImageView ivAccountImage;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_account_number)
    TextView tvAccountNumber;

    public ItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Subtracts the header so the listener gets the accountList index; adapter position 3
      // becomes index 2.
      itemView.setOnClickListener(v -> onItemClickListener.onItemClick(getAdapterPosition() - 1));
    }
  }

  public interface OnItemClickListener {

    void onHeaderClick();

    void onItemClick(int position);
  }
}
