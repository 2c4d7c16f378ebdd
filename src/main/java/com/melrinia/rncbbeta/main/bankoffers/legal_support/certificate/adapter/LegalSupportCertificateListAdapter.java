/*
 * Feeds a RecyclerView with a fixed header at position 0, followed by one row per LegalSupport, so
 * adapter position p shows list index p - 1. setData replaces the list and redraws everything.
 * Each row shows a title, an optional description, an optional icon and a formatted amount. Row
 * clicks go back through OnItemClickListener with the entry under that row.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.certificate.adapter;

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
import com.melrinia.rncbbeta.dataclasses.bankoffer.LegalSupport;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class LegalSupportCertificateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to read display metrics when converting the 4 dp row margins to pixels.
     */
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts empty rather than null, so the header shows before any data arrives; setData stores
     * the caller's list itself.
     */
    private ArrayList<LegalSupport> mLegalSupportList;

    private static final int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
    // IF the view under inflation and population is header or Item
    private static final int TYPE_ITEM = 1;

    /**
     * Only position 0 is the header; every other position is a certificate row.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: 3 certificates give 4 positions, and a null or empty list
        // still gives 1, so the header alone is shown.
        return mLegalSupportList != null ? mLegalSupportList.size() + 1 : 1;
    }

    public LegalSupportCertificateListAdapter(Context context) {
        mContext = context;
        mLegalSupportList = new ArrayList<>();
    }

    /**
     * Passing null is allowed, and the adapter then shows only the header.
     */
    public void setData(ArrayList<LegalSupport> data) {
        mLegalSupportList = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type from getItemViewType picks the layout: the header layout for TYPE_HEADER
        // and the row layout for TYPE_ITEM.
        switch (viewType) {
            case TYPE_HEADER: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_legal_support_cert_header, parent, false);
                return new LegalSupportCertificateListAdapter.HeaderViewHolder(itemView);
            }
            case TYPE_ITEM: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_legal_support_cert, parent, false);
                return new LegalSupportCertificateListAdapter.ItemViewHolder(itemView);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header layout is static, so nothing is bound to it.
        if (holder instanceof HeaderViewHolder) {
            LegalSupportCertificateListAdapter.HeaderViewHolder headerViewHolder = (LegalSupportCertificateListAdapter.HeaderViewHolder) holder;
        } else if (holder instanceof ItemViewHolder) {
            LegalSupportCertificateListAdapter.ItemViewHolder itemViewHolder = (LegalSupportCertificateListAdapter.ItemViewHolder) holder;
            if (mLegalSupportList != null && mLegalSupportList.size() != 0) {
                // Shifts past the header: position 1 reads index 0, position 2 reads index 1.
                LegalSupport legalSupport = mLegalSupportList.get(position - 1);
                if (legalSupport != null) {
                    // The first row gets 4 dp on every side, and later rows get no top margin, so
                    // each gap between rows comes only from the previous row's 4 dp bottom margin.
                    if (position - 1 == 0) {
                        // The cast needs the container to be the row's root view, laid out
                        // directly by the RecyclerView, since only then are its params
                        // RecyclerView.LayoutParams.
                        RecyclerView.LayoutParams params1 = (RecyclerView.LayoutParams) itemViewHolder.llLegalSupportCertContainer.getLayoutParams();
                        // applyDimension scales 4 dp by screen density and the int cast truncates:
                        // density 2.0 gives 8 px, and density 2.625 gives 10.5, which becomes 10
                        // px.
                        params1.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics()));
                        itemViewHolder.llLegalSupportCertContainer.setLayoutParams(params1);
                    } else {
                        // Holders are recycled, so both branches set the top margin explicitly;
                        // otherwise a reused first-row holder would keep its 4 dp top margin.
                        RecyclerView.LayoutParams params2 = (RecyclerView.LayoutParams) itemViewHolder.llLegalSupportCertContainer.getLayoutParams();
                        params2.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics()),
                                0,
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics()));
                        itemViewHolder.llLegalSupportCertContainer.setLayoutParams(params2);
                    }
                    itemViewHolder.tvLegalSupportCertName.setText(legalSupport.getTitle());
                    // Visibility is set in both branches for the same recycling reason, and an
                    // empty description hides the body just as null does.
                    if (legalSupport.getDescription() != null && !legalSupport.getDescription().isEmpty()) {
                        itemViewHolder.tvLegalSupportCertBody.setVisibility(View.VISIBLE);
                        itemViewHolder.tvLegalSupportCertBody.setText(legalSupport.getDescription());
                    } else {
                        itemViewHolder.tvLegalSupportCertBody.setVisibility(View.GONE);
                    }
                    // The stored image path is relative and is appended to a fixed base address
                    // before loading.
                    if (legalSupport.getImageListed() != null && !legalSupport.getImageListed().isEmpty()) {
                        itemViewHolder.sdvLegalSupportCertIcon.setImageURI("https://appweb.bank.example/" + legalSupport.getImageListed());
                    }
                    // The amount is formatted as money and followed by a space and a currency
                    // suffix.
                    String amount = Utils.formatMoneyValue(Double.valueOf(legalSupport.getAmount())) + " " + FieldConverter.getCurrency(null);
                    itemViewHolder.tvLegalSupportCertAmount.setText(amount);
                }
            }
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    /**
     * Holds one certificate row. Its fields are filled by ButterKnife in the constructor, and the
     * whole row view acts as the click target.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_legal_support_cert_name)
        TextView tvLegalSupportCertName;
        @BindView(R.id.tv_legal_support_cert_body)
        TextView tvLegalSupportCertBody;
        @BindView(R.id.sdv_legal_support_cert_icon)
        SimpleDraweeView sdvLegalSupportCertIcon;
        @BindView(R.id.tv_legal_support_cert_amount)
        TextView tvLegalSupportCertAmount;
        @BindView(R.id.ll_legal_support_cert_container)
        LinearLayout llLegalSupportCertContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binding must happen here, before onBindViewHolder reads any of these fields.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the row is no longer tied to data, for example during removal, so
            // such clicks are dropped.
            if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                LegalSupport result = null;
                if (mLegalSupportList != null && mLegalSupportList.size() != 0) {
                    // Uses the same position - 1 mapping as binding. With a null or empty list,
                    // result stays null and the listener receives null.
                    result = mLegalSupportList.get(getAdapterPosition() - 1);
                }
                onItemClickListener.onItemClick(result);
            }
        }
    }

    /**
     * Receives the LegalSupport under a clicked row, which may be null.
     */
    public interface OnItemClickListener {
        void onItemClick(LegalSupport result);
    }
}
