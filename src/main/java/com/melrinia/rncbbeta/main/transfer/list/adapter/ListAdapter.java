/*
 * Renders a list of SelectionType entries in a RecyclerView, where each entry's own type picks the
 * row kind: 0 for a header row, 1 for a selectable item row. Item rows show their text with the
 * first two characters in a bold typeface loaded from the app assets. Taps on item rows are passed
 * up by adapter position to the OnItemClickListener. Header rows have no click handling.
 */
package com.melrinia.rncbbeta.main.transfer.list.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.transfer.SelectionType;
import com.melrinia.rncbbeta.view.CustomTypefaceSpan;

import java.util.ArrayList;

public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SelectionType> mSelectionTypeList;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public ListAdapter(Context context) {
        mContext = context;
        mSelectionTypeList = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Any type other than 0 or 1 binds nothing here, and onCreateViewHolder returns no holder
        // for it.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                ViewHolderHeader headerView = (ViewHolderHeader) holder;
                headerView.titleView.setText(mSelectionTypeList.get(position).getValue());
                break;
            case 1:
                ViewHolderItem view = (ViewHolderItem) holder;

                if (mSelectionTypeList.get(position) != null) {
                    Spannable str = SpannableString.valueOf(mSelectionTypeList.get(position).getValue());

                    // The typeface is loaded from the assets on each bind of an item row.
                    Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Bold.ttf");
                    // The bold span covers characters 0 to 2, so an item value needs at least two
                    // characters; for a value "12 Name" only "12" is drawn bold.
                    str.setSpan(new CustomTypefaceSpan("", typeface), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    view.textView.setText(str);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder =  new ViewHolderHeader(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_selected_header, viewGroup, false));
                break;
            case 1:
                holder =  new ViewHolderItem(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_selected_item, viewGroup, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list, as after setData(null), counts as zero rows.
        return mSelectionTypeList == null ? 0 : mSelectionTypeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's getType value is used directly as the RecyclerView view type.
        return mSelectionTypeList.get(position).getType();
    }

    public SelectionType getItem(int position) {
        // A null or empty list and a null entry raise IllegalArgumentException; an index past the
        // end of a non-empty list instead fails inside ArrayList.get.
        if (mSelectionTypeList == null || mSelectionTypeList.isEmpty() || mSelectionTypeList.get(position) == null) {
            throw new IllegalArgumentException("Item with index " + position + " doesn't exist, dataList is " + mSelectionTypeList);
        }
        return mSelectionTypeList.get(position);
    }

    public void setData(ArrayList<SelectionType> selectionTypeList) {
        // The given list is kept by reference, not copied, and the whole list is redrawn.
        mSelectionTypeList = selectionTypeList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Item row holder; clicks are handled by the listener set on the row view in the constructor.
     */
    public class ViewHolderItem extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textView;

        public ViewHolderItem(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_item);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // getAdapterPosition can be NO_POSITION while a layout is pending, and such a
                    // click is ignored. The listener must be set before the first click.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }

        @Override
        public void onClick(android.view.View v) {
        }
    }

    public class ViewHolderHeader extends RecyclerView.ViewHolder {

        TextView titleView;

        public ViewHolderHeader(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_header_title);
        }
    }
}
