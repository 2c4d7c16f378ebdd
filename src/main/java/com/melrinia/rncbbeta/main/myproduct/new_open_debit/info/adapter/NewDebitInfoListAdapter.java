/*
 * Shows a debit product's description lines as a list followed by one footer row with an agreement
 * link and an open button. setData copies the descriptions and keeps the DebitListData, and
 * getItemViewType treats the position just past the last description as the footer.
 * onCreateViewHolder inflates a row or footer layout by type and onBindViewHolder fills it, while
 * the footer's clicks go to the OnOpenClickListener. The Context from the constructor is used to
 * turn dp margins into pixels.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.opendebit.DebitListData;
import com.melrinia.rncbbeta.utils.FieldConverter;

import java.util.ArrayList;

public class NewDebitInfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; any other
     * value makes onCreateViewHolder return null.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private Context mContext;
    /**
     * Copy of the description strings, null when the data carries no list, in which case only the
     * footer is shown.
     */
    private ArrayList<String> descList;
    /**
     * Source of the agreement URL that the footer checks on every bind and every link click.
     */
    private DebitListData debitListData;

    /**
     * Receives the footer clicks; while it is null the clicks are ignored.
     */
    private OnOpenClickListener onOpenClickListener;

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_debit_info_container)
        LinearLayout llDebitInfoContainer;
        @BindView(R.id.tv_debit_desc)
        TextView tvDebitDesc;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Registers itself as the click listener of both footer views in the constructor, so one
     * onClick dispatches by view id.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_open_debit_url)
        TextView tvOpenDebitUrl;
        @BindView(R.id.btn_open_debit)
        Button btnOpenDebit;

        public FooterViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            tvOpenDebitUrl.setOnClickListener(this);
            btnOpenDebit.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_open_debit_url:
                    if (onOpenClickListener != null) {
                        // Hands null instead of a missing or empty URL, so the listener always
                        // gets either a non-empty string or null.
                        onOpenClickListener.openUrl(debitListData != null && debitListData.getUrl() != null && !debitListData.getUrl().isEmpty() ? debitListData.getUrl() : null);
                    }
                    break;
                case R.id.btn_open_debit:
                    if (onOpenClickListener != null) {
                        onOpenClickListener.openDebitClick();
                    }
                    break;
            }
        }
    }

    public NewDebitInfoListAdapter(Context mContext) {
        this.mContext = mContext;
        descList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer: three descriptions give a count of four with the footer
        // at position 3, and a null list gives a count of one.
        return descList != null ? descList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // the last position is always the footer, even without descriptions
        if (descList == null || position == descList.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Visibility is set in both branches because the holder may be reused; the link shows
            // only when the URL is non-null and non-empty.
            if (debitListData != null && debitListData.getUrl() != null && !debitListData.getUrl().isEmpty()) {
                footerViewHolder.tvOpenDebitUrl.setVisibility(View.VISIBLE);
                SpannableString uriText = new SpannableString(FieldConverter.getString(R.string.new_open_debit_agreement));
                // Underlines and colours only the last five characters of the agreement text, so
                // that string needs at least five characters or setSpan rejects the negative
                // start.
                uriText.setSpan(new UnderlineSpan(), uriText.length() - 5, uriText.length(), 0);
                uriText.setSpan(new ForegroundColorSpan(FieldConverter.getColor(R.color.turquoiseBlueTwo)), uriText.length() - 5, uriText.length(), 0);
                footerViewHolder.tvOpenDebitUrl.setText(uriText);
            } else {
                footerViewHolder.tvOpenDebitUrl.setVisibility(View.GONE);
            }
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            if (descList != null && descList.size() != 0) {
                // The first row gets a 16dp top margin and the others none, so the gap appears
                // only above the list; margins are set on every bind because holders are recycled
                // between positions.
                if (position == 0) {
                    RecyclerView.LayoutParams linearLayoutParams = (RecyclerView.LayoutParams) itemViewHolder.llDebitInfoContainer.getLayoutParams();
                    // applyDimension multiplies dp by the display density and the int cast
                    // truncates: on a density of 2.0, 14dp becomes 28px, 16dp 32px and 9dp 18px.
                    linearLayoutParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, mContext.getResources().getDisplayMetrics()));
                    itemViewHolder.llDebitInfoContainer.setLayoutParams(linearLayoutParams);
                } else {
                    RecyclerView.LayoutParams linearLayoutParams = (RecyclerView.LayoutParams) itemViewHolder.llDebitInfoContainer.getLayoutParams();
                    linearLayoutParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics()),
                            0,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, mContext.getResources().getDisplayMetrics()));
                    itemViewHolder.llDebitInfoContainer.setLayoutParams(linearLayoutParams);
                }
                // The position is used directly as the description index, since items fill
                // positions 0 to size-1 before the footer.
                itemViewHolder.tvDebitDesc.setText(descList.get(position));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_ITEM: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_new_debit_info, parent, false);
                return new ItemViewHolder(view);
            }
            case TYPE_FOOTER: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.include_new_debit_info_footer, parent, false);
                return new FooterViewHolder(view);
            }
        }
        // Reached only for a view type other than the two constants, which getItemViewType does
        // not return.
        return null;
    }

    public void setData(DebitListData debitListData) {
        this.debitListData = debitListData;
        // The list is copied, so later changes to the data's own list reach the adapter only
        // through another setData; notifyDataSetChanged then rebinds every row, the footer
        // included.
        descList = debitListData.getDescList() != null ? new ArrayList<>(debitListData.getDescList()) : null;
        notifyDataSetChanged();
    }

    public void setOnOpenClickListener(OnOpenClickListener onOpenClickListener) {
        this.onOpenClickListener = onOpenClickListener;
    }

    public interface OnOpenClickListener {
        /**
         * Receives the agreement URL, or null when the data has none.
         */
        void openUrl(String uri);
        void openDebitClick();
    }
}
