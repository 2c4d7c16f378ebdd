/*
 * Feeds a RecyclerView with template rows, each showing the template name, the recipient name and
 * an icon picked from the template's document type. Row taps and the choices in each row's popup
 * menu are turned into position-based calls on a single OnItemViewClickListener that is set from
 * outside. The stored list is changed only by setCurrencyData and deleteItem, so the presenter
 * decides what the rows contain.
 */
package com.melrinia.rncbbeta.main.templates.template.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.template.TemplateItem;

import java.util.ArrayList;

public class TemplatesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before any data arrives; setCurrencyData may later
     * store null, which getItemCount also treats as zero rows.
     */
    private ArrayList<TemplateItem> mTemplateList;
    private LayoutInflater layoutInflater;
    private OnItemViewClickListener onItemViewClickListener;

    public TemplatesListAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        mTemplateList = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindTemplateViewHolder(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createTemplateViewHolder(parent, viewType);
    }

    /**
     * Stores the caller's list reference, not a copy, and asks the RecyclerView to redraw every
     * row.
     */
    public void setCurrencyData(ArrayList<TemplateItem> data) {
        this.mTemplateList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mTemplateList == null ? 0 : mTemplateList.size();
    }

    /**
     * Removes only the row at position and animates that single removal; position must be in
     * 0..size-1 or remove throws IndexOutOfBoundsException.
     */
    public void deleteItem(int position) {
        mTemplateList.remove(position);
        notifyItemRemoved(position);
    }

    protected RecyclerView.ViewHolder createTemplateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_template_item, parent, false);
        return new TemplatesListAdapter.ViewHolder(view);
    }

    protected void bindTemplateViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder vh = (ViewHolder) holder;
        // Rows are filled only when the list holds data; otherwise the holder is left as it was.
        if (mTemplateList != null && mTemplateList.size() != 0) {
            TemplateItem item = mTemplateList.get(position);
            vh.mTvNameTemplate.setText(item.getName());
            vh.mTvRcptNameTemplate.setText(item.getRcptName());
            // The document type is mapped first to a code and then to an icon; for example
            // "int_fund_transfer" gives 2, which selects the credit card icon. A type not listed
            // keeps -1, so no case below matches and setImageResource is not called.
            int value = -1;
            String str = mTemplateList.get(position).getDocType();
            switch (str) {
                case "struct_payment":
                    value = 0;
                    break;
                case "rur_ext_fund_transfer":
                    value = 1;
                    break;
                case "int_fund_transfer":
                    value = 2;
                    break;
                case "intrabank_transfer":
                    value = 3;
                    break;
            }
            switch (value) {
                case 0:
                    vh.mIvTemplate.setImageResource(R.drawable.ic_template_wallet);
                    break;
                case 1:
                    vh.mIvTemplate.setImageResource(R.drawable.ic_template_rub);
                    break;
                case 2:
                    vh.mIvTemplate.setImageResource(R.drawable.ic_template_credit_card);
                    break;
                case 3:
                    vh.mIvTemplate.setImageResource(R.drawable.ic_template_client);
                    break;
            }
        }

    }

    /**
     * Holds one row's views. As an inner class it reads the adapter's current listener at click
     * time, so a listener set after the rows were created is still used.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_row_item_template)
        LinearLayout mLlRowItemTemplate;
        @BindView(R.id.iv_template)
        ImageView mIvTemplate;
        @BindView(R.id.tv_name_template)
        TextView mTvNameTemplate;
        @BindView(R.id.tv_rcpt_name_template)
        TextView mTvRcptNameTemplate;
        @BindView(R.id.iv_item_template_functions)
        ImageView mIvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.ll_row_item_template, R.id.iv_item_template_functions})
        void onClickItem(View v) {
            switch (v.getId()) {
                case R.id.ll_row_item_template:
                    // getAdapterPosition returns NO_POSITION while the row is being removed or the
                    // data is being reset, so the click is dropped instead of sending a stale
                    // index; a missing listener also drops it.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION && onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(getAdapterPosition());
                    }
                    break;
                case R.id.iv_item_template_functions:
                    // The functions icon opens a popup anchored to itself. Each menu choice checks
                    // the position again before calling the listener, because the position may
                    // have changed while the menu was open.
                    PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
                    popupMenu.getMenuInflater().inflate(R.menu.template_functions_menu, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.template_edit:
                                    if (getAdapterPosition() != RecyclerView.NO_POSITION && onItemViewClickListener != null) {
                                        onItemViewClickListener.onEditClick(getAdapterPosition());
                                    }
                                    break;

                                case R.id.template_rename:
                                    if (getAdapterPosition() != RecyclerView.NO_POSITION && onItemViewClickListener != null) {
                                        onItemViewClickListener.onRenameClick(getAdapterPosition());
                                    }
                                    break;

                                case R.id.template_delete:
                                    if (getAdapterPosition() != RecyclerView.NO_POSITION && onItemViewClickListener != null) {
                                        onItemViewClickListener.onDeleteClick(getAdapterPosition());
                                    }
                                    break;
                            }
                            // Returning true marks every menu click as handled, including ids with
                            // no case.
                            return true;
                        }
                    });
                    popupMenu.show();
                    break;
                default:
                    break;
            }
        }
    }

    public void setOnItemViewClickListener(TemplatesListAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Every method receives the adapter position of the row, which is its index in the list given
     * to setCurrencyData.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position);

        void onEditClick(int position);

        void onRenameClick(int position);

        void onDeleteClick(int position);
    }
}
