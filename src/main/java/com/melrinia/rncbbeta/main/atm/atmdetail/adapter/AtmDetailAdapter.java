/*
 * Turns an Atm into a flat list of DetailRow items and shows them in a RecyclerView with two view
 * types. setAtm rebuilds the list and refreshes the view. getItemViewType tells the two kinds
 * apart by a null title, which only the route row has. Each holder reads mRows when it binds or is
 * clicked. Clicks go to an optional OnFunctionListener, and only the phone row and the route
 * button call it.
 */
package com.melrinia.rncbbeta.main.atm.atmdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.atm.Atm;
import com.melrinia.rncbbeta.dataclasses.atm.Ru;

import java.util.ArrayList;

/**
 * Lists one ATM's details (name, address, description, opening hours, phone) as label and value
 * rows, followed by a route button; tapping the phone row or the button goes to the listener.
 */
public class AtmDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_INFO = 0;
    private static final int TYPE_ROUTE = 1;

    private Context mContext;
    private ArrayList<DetailRow> mRows = new ArrayList<>();
    private OnFunctionListener mOnFunctionListener;

    public AtmDetailAdapter(Context context) {
        mContext = context;
    }

    /**
     * Rows are built only for the texts the ATM has; the route row is always last.
     */
    public void setAtm(Atm atm) {
        // A new list is made on every call, so rows of the previous ATM never mix with the new
        // ones.
        mRows = new ArrayList<>();
        // Any missing level of the ATM data leaves no info rows. Example: a null Ru gives a list
        // holding just the route row, size 1.
        if (atm != null && atm.getBankAtmLocItems() != null && atm.getBankAtmLocItems().getRu() != null) {
            Ru ru = atm.getBankAtmLocItems().getRu();
            addRow(R.string.atm_detail_name, ru.getName(), false);
            addRow(R.string.atm_detail_address, ru.getAddress(), false);
            addRow(R.string.atm_detail_description, ru.getDescription(), false);
            addRow(R.string.atm_detail_work_time, ru.getWorkTime(), false);
            addRow(R.string.atm_detail_phone, ru.getPhone(), true);
        }
        // The route row is marked by its null title, which getItemViewType relies on. Info rows
        // always get their title from getString, so they never match.
        mRows.add(new DetailRow(null, null, false));
        notifyDataSetChanged();
    }

    private void addRow(int titleRes, String value, boolean isPhone) {
        // Null and empty values are dropped. Example: an ATM with only a name and a phone gives
        // three rows: name, phone and route.
        if (value != null && !value.isEmpty()) {
            mRows.add(new DetailRow(mContext.getString(titleRes), value, isPhone));
        }
    }

    public void setOnFunctionListener(OnFunctionListener onFunctionListener) {
        mOnFunctionListener = onFunctionListener;
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mRows.get(position).title == null ? TYPE_ROUTE : TYPE_INFO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ROUTE) {
            return new RouteViewHolder(inflater.inflate(R.layout.atm_row_detail_route, parent, false));
        }
        return new InfoViewHolder(inflater.inflate(R.layout.atm_row_detail_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Route rows need no binding, because their click handler is set once in the holder's
        // constructor.
        if (holder instanceof InfoViewHolder) {
            DetailRow row = mRows.get(position);
            ((InfoViewHolder) holder).tvTitle.setText(row.title);
            ((InfoViewHolder) holder).tvValue.setText(row.value);
        }
    }

    public interface OnFunctionListener {
        void onNavigatorClick();

        void onPhoneClick(String phone);
    }

    private static class DetailRow {
        final String title;
        final String value;
        /**
         * Set only for the phone row; it is the one row whose tap is passed to onPhoneClick.
         */
        final boolean isPhone;

        DetailRow(String title, String value, boolean isPhone) {
            this.title = title;
            this.value = value;
            this.isPhone = isPhone;
        }
    }

    class InfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTitle;
        TextView tvValue;

        InfoViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_atm_detail_title);
            tvValue = itemView.findViewById(R.id.tv_atm_detail_value);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, and NO_POSITION, as while the data is changing,
            // is skipped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            DetailRow row = mRows.get(position);
            // Only the phone row reacts to a tap, and taps on the other info rows do nothing.
            if (row.isPhone && mOnFunctionListener != null) {
                mOnFunctionListener.onPhoneClick(row.value);
            }
        }
    }

    class RouteViewHolder extends RecyclerView.ViewHolder {
        RouteViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.btn_atm_detail_route).setOnClickListener(v -> {
                if (mOnFunctionListener != null) {
                    mOnFunctionListener.onNavigatorClick();
                }
            });
        }
    }
}
