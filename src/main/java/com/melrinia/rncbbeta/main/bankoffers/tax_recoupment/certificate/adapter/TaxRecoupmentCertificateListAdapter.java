/*
 * Feeds a RecyclerView with one header row followed by one row per tax recoupment certificate.
 * Adapter positions are shifted by one against the list: position 0 is always the header, and
 * position p shows list element p − 1, both when binding and when a click is reported. setData
 * swaps in a new list and redraws everything. Clicks reach the registered OnItemClickListener with
 * the certificate of the tapped row.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.bankoffer.TaxRecoupment;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class TaxRecoupmentCertificateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts empty and is replaced as a whole by setData. It may become null if setData is given
     * null, and getItemCount, onBindViewHolder and onClick all check for that.
     */
    private ArrayList<TaxRecoupment> mTaxRecoupmentCertificateList;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public TaxRecoupmentCertificateListAdapter(Context context) {
        this.mContext = context;
        this.mTaxRecoupmentCertificateList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header, so a list of 3 certificates gives 4 rows, and an empty or
        // null list still shows the header alone.
        return mTaxRecoupmentCertificateList != null ? mTaxRecoupmentCertificateList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isPositionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            // the header has no data to bind
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // The size check guards the get below. With a non-empty list, position 1 reads index 0
            // and position 3 reads index 2.
            if (mTaxRecoupmentCertificateList != null && mTaxRecoupmentCertificateList.size() != 0) {
                TaxRecoupment taxRecoupmentCert = mTaxRecoupmentCertificateList.get(position - 1);
                if (taxRecoupmentCert != null) {
                    // The first certificate gets a 4dp top margin to space it from the header.
                    // Later rows get a top margin of 0, so consecutive rows are separated only by
                    // the previous row's 4dp bottom margin. At a density of 2.0, 4dp becomes 8
                    // pixels after the int cast drops any fraction.
                    if (position - 1 == 0) {
                        // The cast assumes the container is the row's root view, whose params
                        // RecyclerView sets as RecyclerView.LayoutParams. Under any other parent
                        // it would throw ClassCastException.
                        LinearLayout.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)
                                itemViewHolder.llTaxRecoupmentCertContainer.getLayoutParams();
                        layoutParams.setMargins(
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics()));
                        // Both branches set all four margins, so a recycled holder that last
                        // showed the first row loses its top margin when reused for a later row.
                        itemViewHolder.llTaxRecoupmentCertContainer.setLayoutParams(layoutParams);
                    } else {
                        LinearLayout.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)
                                itemViewHolder.llTaxRecoupmentCertContainer.getLayoutParams();
                        layoutParams.setMargins(
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics()),
                                0,
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics()));
                        itemViewHolder.llTaxRecoupmentCertContainer.setLayoutParams(layoutParams);
                    }
                    itemViewHolder.tvTaxRecoupmentCertName.setText(taxRecoupmentCert.getTitle());
                    // Hides the body when the description is null or empty and shows it otherwise,
                    // because a recycled row may have been hidden before.
                    if (taxRecoupmentCert.getDescription() != null && !taxRecoupmentCert.getDescription().isEmpty()) {
                        itemViewHolder.tvTaxRecoupmentCertBody.setVisibility(View.VISIBLE);
                        itemViewHolder.tvTaxRecoupmentCertBody.setText(taxRecoupmentCert.getDescription());
                    } else {
                        itemViewHolder.tvTaxRecoupmentCertBody.setVisibility(View.GONE);
                    }
                    // The icon is loaded from a fixed base address joined with the image path, and
                    // only when a path is present.
                    if(taxRecoupmentCert.getImageListed() != null && !taxRecoupmentCert.getImageListed().isEmpty()) {
                        itemViewHolder.sdvTaxRecoupmentCertIcon.setImageURI("https://appweb.bank.example/" + taxRecoupmentCert.getImageListed());
                    }
                    // Formats the amount through Utils.formatMoneyValue and then appends, after a
                    // space, the currency string that FieldConverter.getCurrency returns for a
                    // null argument.
                    itemViewHolder.tvTaxRecoupmentCertAmount.setText(Utils
                            .formatMoneyValue(Double.valueOf(taxRecoupmentCert.getAmount())) + " " + FieldConverter.getCurrency(null));
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.include_tax_recoupment_cert_header, parent, false);
                return new HeaderViewHolder(headerView);
            case TYPE_ITEM:
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_tax_recoupment_cert, parent, false);
                return new ItemViewHolder(itemView);
            default:
                break;
        }
        // getItemViewType yields only TYPE_HEADER or TYPE_ITEM, so this adapter's own types never
        // reach this null return.
        return null;
    }

    public void setData(ArrayList<TaxRecoupment> taxRecoupmentCertificateList) {
        // Keeps the caller's list reference without copying it. notifyDataSetChanged then rebinds
        // every row, including the header.
        this.mTaxRecoupmentCertificateList = taxRecoupmentCertificateList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_tax_recoupment_cert_name) TextView tvTaxRecoupmentCertName;
        @BindView(R.id.tv_tax_recoupment_cert_body) TextView tvTaxRecoupmentCertBody;
        @BindView(R.id.sdv_tax_recoupment_cert_icon) SimpleDraweeView sdvTaxRecoupmentCertIcon;
        @BindView(R.id.tv_tax_recoupment_cert_amount) TextView tvTaxRecoupmentCertAmount;
        @BindView(R.id.ll_tax_recoupment_cert_container)
        LinearLayout llTaxRecoupmentCertContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is clickable, and the holder itself handles the click.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                int position = getAdapterPosition();
                // A click is dropped when RecyclerView reports no position, as happens while the
                // row is being removed or before changed data is laid out.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Converts the adapter position back to a list index with position − 1. With an
                // empty or null list, the listener receives null.
                onItemClickListener.onItemClick(mTaxRecoupmentCertificateList != null &&
                        mTaxRecoupmentCertificateList.size() != 0 ? mTaxRecoupmentCertificateList
                        .get(position - 1) : null);
            }
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(TaxRecoupment taxRecoupmentCert);
    }
}
