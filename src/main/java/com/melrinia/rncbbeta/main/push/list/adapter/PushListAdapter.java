/*
 * Shows one row per LocalPush and reports taps, long presses and requests for the next page
 * through OnItemListener. setData swaps in a new list together with the paging flag, and
 * setSelectMode shows or hides the check box on every row. When the last row is bound while
 * isLastPage is false, the flag is set to true and onLoadMore fires once. The owner opens paging
 * again through setLastPage or setData once the next page has arrived.
 */
package com.melrinia.rncbbeta.main.push.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.push.LocalPush;
import com.melrinia.rncbbeta.utils.DateTimeUtils;

import java.util.ArrayList;

/**
 * Rows of stored pushes (title, text, time); in select mode each row shows its check box. Binding
 * the last row asks for the next page until the last page has come.
 */
public class PushListAdapter extends RecyclerView.Adapter<PushListAdapter.ViewHolder> {

    private ArrayList<LocalPush> mPushList = new ArrayList<>();
    private boolean isSelectMode;
    /**
     * Starts true, so no page is requested until setData says more exist.
     */
    private boolean isLastPage = true;
    private OnItemListener mOnItemListener;

    public void setData(ArrayList<LocalPush> pushList, boolean isLastPage) {
        // The list is kept as given, not copied, so later changes by the caller appear after a
        // notify call.
        mPushList = pushList;
        this.isLastPage = isLastPage;
        notifyDataSetChanged();
    }

    /**
     * No notify here: the flag only decides whether binding the last row asks for another page.
     */
    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public void setSelectMode(boolean isSelectMode) {
        this.isSelectMode = isSelectMode;
        notifyDataSetChanged();
    }

    public boolean isSelectMode() {
        return isSelectMode;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mPushList == null ? 0 : mPushList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.push_row_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LocalPush push = mPushList.get(position);
        holder.tvTitle.setText(push.getMessageTitle());
        holder.tvBody.setText(push.getMessageBody());
        // A push without a timestamp shows an empty date.
        holder.tvDate.setText(push.getTimeStamp() == null ? ""
                : DateTimeUtils.formatWithPattern(push.getTimeStamp(), "dd.MM.yyyy HH:mm"));
        holder.cbSelect.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
        // isSelected is a nullable Boolean; null shows as unchecked.
        holder.cbSelect.setChecked(push.isSelected() != null && push.isSelected());
        // Example: 20 rows and isLastPage false. Binding position 19 sets the flag before calling
        // onLoadMore, so rebinding row 19 while that page loads does not ask again.
        if (!isLastPage && position == mPushList.size() - 1 && mOnItemListener != null) {
            isLastPage = true;
            mOnItemListener.onLoadMore();
        }
    }

    public interface OnItemListener {
        void onItemClick(int position);

        void onItemLongClick(int position);

        void onLoadMore();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvBody;
        TextView tvDate;
        CheckBox cbSelect;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_push_title);
            tvBody = itemView.findViewById(R.id.tv_push_body);
            tvDate = itemView.findViewById(R.id.tv_push_date);
            cbSelect = itemView.findViewById(R.id.cb_push_select);
            // The check box ignores taps, so the row's click listener alone handles selection.
            cbSelect.setClickable(false);
            itemView.setOnClickListener(v -> {
                // A holder that is being removed or rebound reports NO_POSITION, so it is skipped.
                if (mOnItemListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemListener.onItemClick(getAdapterPosition());
                }
            });
            itemView.setOnLongClickListener(v -> {
                if (mOnItemListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemListener.onItemLongClick(getAdapterPosition());
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
    }
}
