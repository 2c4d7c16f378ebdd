/*
 * Feeds the navigation drawer's RecyclerView from a list of MenuData, where each item's getType
 * value picks one of four row layouts: menu item, separator, header with a sign-in link, or
 * version footer. onCreateViewHolder inflates the layout for a type, and onBindViewHolder fills
 * it. Taps on menu rows and on the header's sign-in text both reach the single OnItemClickListener
 * with a MenuData. The header reads the DataManager access token on every bind to decide whether
 * the sign-in link shows.
 */
package com.melrinia.rncbbeta.menu.drawerview.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.MenuData;
import com.melrinia.rncbbeta.managers.DataManager;
import com.melrinia.rncbbeta.utils.FieldConverter;

import java.util.ArrayList;

public class DrawerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to read display metrics when converting dp margins to pixels.
     */
    private Context mContext;
    private DataManager mDataManager;

    /**
     * Starts empty, so the drawer shows no rows before setData. setData can also make it null,
     * which getItemCount treats as zero rows.
     */
    private ArrayList<MenuData> mMenuList;

    private OnItemClickListener mItemClickListener;

    /**
     * Footer text. It stays null until setVersion runs.
     */
    private String appVersion;

    public interface OnItemClickListener {
        void onItemClick(View view, MenuData data);
    }

    public DrawerViewAdapter(Context context, DataManager dataManager) {
        mContext = context;
        mDataManager = dataManager;
        mMenuList = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list reach the
     * screen only after another notify. notifyDataSetChanged rebinds every row, including the
     * footer and header.
     */
    public void setData(final ArrayList<MenuData> data) {
        mMenuList = data;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so a footer already on screen shows the new text only on its next bind.
     * Calling it before setData lets that call's refresh pick the text up.
     */
    public void setVersion(String version) {
        appVersion = version;
    }

    private MenuData getItem(int position) {
        return mMenuList.get(position);
    }

    @Override
    public int getItemCount() {
        return (mMenuList == null) ? 0 : mMenuList.size();
    }

    /**
     * The item's type is used directly as the view type, so every MenuData type must be 0 to 3 for
     * onCreateViewHolder to build a holder.
     */
    @Override
    public int getItemViewType(final int position) {
        MenuData item = getItem(position);
        return item.getType();
    }

    // View types: 0 - menu item, 1 - separator, 2 - header, 3 - app version footer
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MenuData item = mMenuList.get(position);
        switch (viewHolder.getItemViewType()) {
            case 2:
                HeaderViewHolder vh = (HeaderViewHolder) viewHolder;
                fillHeaderData(vh);
                break;
            case 1:
                SeparatorViewHolder separatorViewHolder = (SeparatorViewHolder) viewHolder;
                break;
            case 0:
                ItemViewHolder vi = (ItemViewHolder) viewHolder;
                fillMenuData(vi, item, position);
                break;
            case 3:
                FootterHolder fi = (FootterHolder) viewHolder;
                fi.appVersionView.setText(appVersion);
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View v;
        switch (viewType) {
            case 2:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_drawer_view_header_item, parent, false);
                viewHolder = new HeaderViewHolder(v);
                break;
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_drawer_view_separator, parent, false);
                viewHolder = new SeparatorViewHolder(v);
                break;
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_drawer_view_item, parent, false);
                viewHolder = new ItemViewHolder(v);
                break;
            case 3:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_drawer_view_app_version, parent, false);
                viewHolder = new FootterHolder(v);
                break;
        }
        return viewHolder;
    }

    /**
     * The whole row is clickable. The item is looked up by adapter position at tap time, not by
     * the position the row was bound at.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        LinearLayout linearLayoutContainer;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            linearLayoutContainer = itemView.findViewById(R.id.ll_drawer_item_container);
            titleView = itemView.findViewById(R.id.tv_row_drawer_menu_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            // getAdapterPosition returns NO_POSITION (-1) while the holder is being removed, so
            // such a tap is ignored.
            if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Reads the current mMenuList, so after setData a tap reports the item that the
                // new list holds at that position.
                mItemClickListener.onItemClick(view, mMenuList.get(getAdapterPosition()));
            }
        }

    }

    class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView authView;

        public HeaderViewHolder(final View itemView) {
            super(itemView);
            authView = itemView.findViewById(R.id.tv_auth);

            authView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            if (view.getId() == R.id.tv_auth) {
                // The header has no list item of its own. Each tap builds a MenuData from the
                // drawer_menu_auth string and passes it to the same listener as the menu rows.
                if (mItemClickListener != null)
                    mItemClickListener.onItemClick(view, new MenuData(1, FieldConverter.getString(R.string.drawer_menu_auth), FieldConverter.getString(R.string.drawer_menu_auth), 0));
            }
        }
    }

    class SeparatorViewHolder extends RecyclerView.ViewHolder {
        public SeparatorViewHolder(final View itemView) {
            super(itemView);
        }
    }

    public class FootterHolder extends RecyclerView.ViewHolder {
        TextView appVersionView;

        public FootterHolder(View itemView) {
            super(itemView);

            appVersionView = itemView.findViewById(R.id.tv_app_version);
        }

    }

    /**
     * Shows the sign-in link only when DataManager has no access token. The check runs only on
     * bind, so the header must be rebound, for example through setData, before a sign-in or
     * sign-out changes the link.
     */
    private void fillHeaderData(final HeaderViewHolder viewHolder) {
        if (mDataManager.getAccessToken() == null) {
            viewHolder.authView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.authView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the title margins in dp converted to pixels: 36dp on the sides and 14dp at the bottom,
     * with a top margin of 22dp for position 0 and 14dp for every other row. At a density of 2.0,
     * the first row gets 72, 44, 72, 28 px and the others 72, 28, 72, 28 px. The int cast drops
     * any fraction.
     */
    private void fillMenuData(final ItemViewHolder viewHolder, final MenuData item, final int position) {
        if (position == 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.titleView.getLayoutParams();
            params.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, mContext.getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, mContext.getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, mContext.getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics()));
            viewHolder.titleView.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.titleView.getLayoutParams();
            params.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, mContext.getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, mContext.getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics()));
            viewHolder.titleView.setLayoutParams(params);
        }
        viewHolder.titleView.setText(item.getTitle());
    }
}
