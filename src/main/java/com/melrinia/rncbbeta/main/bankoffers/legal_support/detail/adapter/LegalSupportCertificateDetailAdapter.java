/*
 * Shows one legal-support offer as a list: a header with name, icon and formatted body, one row
 * per additional entry, and a footer with the amount, an optional details link and a confirm
 * button. setData stores the offer and refreshes every row. getItemCount and getItemViewType turn
 * the offer into positions, onCreateViewHolder inflates a layout for each type, and
 * onBindViewHolder fills it from the stored offer. Taps go to an optional OnFunctionListener: item
 * titles that have an answer call openInfoDialog, the footer link calls openUrl and the button
 * calls openCertificate.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.detail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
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
import com.melrinia.rncbbeta.dataclasses.bankoffer.LegalSupport;
import com.melrinia.rncbbeta.dataclasses.bankoffer.LegalSupportAdditional;
import com.melrinia.rncbbeta.dataclasses.bankoffer.LegalSupportBodyFormat;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CustomTypefaceSpan;
import com.facebook.drawee.view.SimpleDraweeView;

public class LegalSupportCertificateDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder. They only
     * need to be distinct.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;

    /**
     * The offer being shown. It stays null until setData supplies one, and while null the list has
     * no rows.
     */
    private LegalSupport mLegalSupport;
    /**
     * Used for font assets and display metrics while binding. Layouts are inflated with the
     * parent's context instead.
     */
    private Context mContext;

    /**
     * Optional listener. Every call through it is null-checked, so rows still work when none is
     * set.
     */
    private OnFunctionListener onFunctionListener;

    public LegalSupportCertificateDetailAdapter(Context context) {
        this.mContext = context;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * The footer sits right after the additional rows: with n entries it is at position n + 1, so
     * 3 entries put it at 4. This is reached only from getItemViewType for positions below a
     * non-zero count, so mLegalSupport is non-null here.
     */
    private boolean isPositionFooter(int position) {
        int additionalCount = mLegalSupport.getAdditionally() != null ? mLegalSupport.getAdditionally().size() : 0;
        return position == additionalCount + 1;
    }

    @Override
    public int getItemCount() {
        // With no offer there are no rows at all, not even a header or footer.
        if (mLegalSupport == null) {
            return 0;
        }
        if (mLegalSupport.getAdditionally() == null || mLegalSupport.getAdditionally().size() == 0) {
            return 2;
        }
        // Header plus footer plus one row per entry. Three entries give 5 rows: the header at 0,
        // the entries at 1 to 3 and the footer at 4.
        return mLegalSupport.getAdditionally().size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is tested first so that position 0 is never taken as the footer. With no
        // entries the footer falls at position 1.
        if (isPositionHeader(position))
            return TYPE_HEADER;
        else if (isPositionFooter(position))
            return TYPE_FOOTER;

        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            if (mLegalSupport != null) {
                headerViewHolder.tvLegalSupportCertName.setText(mLegalSupport.getName());
                if (mLegalSupport.getImage() != null && !mLegalSupport.getImage().isEmpty())
                    headerViewHolder.sdvLegalSupportCertIcon.setImageURI("https://app.bank.example/" + mLegalSupport.getImage());

                // An empty or null body hides the view, and a non-empty one makes it visible
                // again, which matters when the header is rebound after a hide.
                if (mLegalSupport.getBody() != null && !mLegalSupport.getBody().isEmpty()) {
                    headerViewHolder.tvLegalSupportCertBody.setVisibility(View.VISIBLE);
                    if (mLegalSupport.getBodyFormat() != null && mLegalSupport.getBodyFormat().size() != 0) {
                        SpannableString spannableString = new SpannableString(mLegalSupport.getBody());
                        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Medium.ttf");
                        // When format ranges exist, the whole body first gets the medium font,
                        // then each range is tinted. Ranges are start-inclusive, end-exclusive
                        // offsets that must lie inside the body, and each color string must be one
                        // Color.parseColor accepts, or it throws.
                        spannableString.setSpan(new CustomTypefaceSpan("", font), 0, mLegalSupport.getBody().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        for (LegalSupportBodyFormat item : mLegalSupport.getBodyFormat()) {
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(item.getColor())),
                                    item.getStart(), item.getEnd(), 0);
                        }
                        headerViewHolder.tvLegalSupportCertBody.setText(spannableString);
                    } else {
                        headerViewHolder.tvLegalSupportCertBody.setText(mLegalSupport.getBody());
                    }
                } else {
                    headerViewHolder.tvLegalSupportCertBody.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            if (mLegalSupport != null) {
                // The details link is shown only when the offer has a non-empty url, because
                // tapping it passes that url to openUrl.
                if (mLegalSupport.getUrl() != null && !mLegalSupport.getUrl().isEmpty()) {
                    footerViewHolder.tvLegalSupportDetails.setVisibility(View.VISIBLE);
                    SpannableString spannableString = new SpannableString(FieldConverter.getString(R.string.legal_support_certificate_detail_agreement));
                    // Characters from index 2 up to, but not including, 24 of the agreement text
                    // are underlined, and the same range is tinted.
                    spannableString.setSpan(new UnderlineSpan(), 2, 24, 0);
                    spannableString.setSpan(new ForegroundColorSpan(FieldConverter.getColor(R.color.tealishFour)),
                            2, 24, 0);
                    footerViewHolder.tvLegalSupportDetails.setText(spannableString);
                } else {
                    footerViewHolder.tvLegalSupportDetails.setVisibility(View.GONE);
                }
                // The amount is formatted by Utils.formatMoneyValue and followed by a space and
                // the text from FieldConverter.getCurrency. It is set whether or not the link is
                // shown.
                footerViewHolder.tvLegalSupportCertAmount.setText(Utils.formatMoneyValue(Double.valueOf(mLegalSupport.getAmount())) + " " + FieldConverter.getCurrency(null));
            }
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Position p shows entry p - 1, so with three entries positions 1, 2 and 3 show
            // entries 0, 1 and 2.
            if (mLegalSupport.getAdditionally() != null && mLegalSupport.getAdditionally().size() != 0) {
                LegalSupportAdditional item = mLegalSupport.getAdditionally().get(position - 1);
                if (item != null) {
                    // Margins are set on every bind because holders are recycled. Branch order
                    // matters: a lone entry is both first and last, so it is checked first. With
                    // three entries, position 1 gets a 9 dp top margin, position 2 gets none and
                    // position 3 gets an 18 dp bottom margin. A lone entry gets both, and every
                    // row gets 14 dp on the left and right.
                    if (mLegalSupport.getAdditionally().size() == 1) {
                        // This cast holds only if the LinearLayout is the row's root view, whose
                        // params are supplied by RecyclerView.
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemViewHolder.llLegalSupportCertAdditionalContent.getLayoutParams();
                        // applyDimension turns dp into pixels using the screen density, and the
                        // int cast drops any fraction: 9 dp at density 2.5 is 22.5, stored as 22.
                        params.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, mContext.getResources().getDisplayMetrics()));
                        itemViewHolder.llLegalSupportCertAdditionalContent.setLayoutParams(params);
                    } else if (position == mLegalSupport.getAdditionally().size()) {
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemViewHolder.llLegalSupportCertAdditionalContent.getLayoutParams();
                        params.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics()), 0,
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, mContext.getResources().getDisplayMetrics()));
                        itemViewHolder.llLegalSupportCertAdditionalContent.setLayoutParams(params);
                    } else if (position - 1 == 0) {
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemViewHolder.llLegalSupportCertAdditionalContent.getLayoutParams();
                        params.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics()),
                                0);
                        itemViewHolder.llLegalSupportCertAdditionalContent.setLayoutParams(params);
                    } else {
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemViewHolder.llLegalSupportCertAdditionalContent.getLayoutParams();
                        // Middle rows set top and bottom to zero explicitly, which clears margins
                        // a recycled holder kept from an earlier first or last position.
                        params.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics()), 0,
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics()), 0);
                        itemViewHolder.llLegalSupportCertAdditionalContent.setLayoutParams(params);
                    }

                    // Only an entry with a non-empty answer gets the tappable title. Its text is
                    // the title with " /q" appended, passed to Utils.addQuestionIcToEndOfText.
                    if (item.getAnswer() != null && !item.getAnswer().isEmpty()) {
                        // The lambda captures this row's item, so a tap reports that entry's
                        // answer. It reads the listener field at tap time, not at bind time.
                        itemViewHolder.tvLegalSupportCertAdditionalTitle.setMovementMethod(Utils.getBaseMovementMethod(() -> {
                            if (onFunctionListener != null)
                                onFunctionListener.openInfoDialog(item.getAnswer());
                        }));
                        itemViewHolder.tvLegalSupportCertAdditionalTitle.setText(Utils.addQuestionIcToEndOfText(item.getTitle() + " /q"));
                    } else {
                        itemViewHolder.tvLegalSupportCertAdditionalTitle.setText(item.getTitle());
                    }

                    itemViewHolder.tvLegalSupportCertAdditionalValue.setText(item.getDesc());
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type code maps to its own layout, inflated against the parent without attaching so
        // that RecyclerView can add the view itself.
        switch (viewType) {
            case TYPE_HEADER:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_legal_support_cert_detail_header, parent, false);
                return new HeaderViewHolder(headerView);
            case TYPE_ITEM:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_legal_support_cert_detail, parent, false);
                return new ItemViewHolder(itemView);
            case TYPE_FOOTER:
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_legal_support_cert_detail_footer, parent, false);
                return new FooterViewHolder(footerView);
        }
        return null;
    }

    /**
     * Replaces the whole offer and redraws every row, since the header, the footer and the row
     * count all derive from it. Passing null empties the list.
     */
    public void setData(LegalSupport legalSupport) {
        mLegalSupport = legalSupport;
        notifyDataSetChanged();
    }

    public void setOnFunctionListener(OnFunctionListener onFunctionListener) {
        this.onFunctionListener = onFunctionListener;
    }

    /**
     * Row actions: openInfoDialog comes from item titles, and openUrl and openCertificate come
     * from the footer.
     */
    public interface OnFunctionListener {
        void openInfoDialog(String answer);

        void openUrl(String url);

        void openCertificate();
    }

    /**
     * Holds the header's eight views, which ButterKnife.bind fills through the matching binding
     * class. onBindViewHolder writes only the name, icon and body.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_legal_support_cert_name)
        TextView tvLegalSupportCertName;

        @BindView(R.id.sdv_legal_support_cert_icon)
        SimpleDraweeView sdvLegalSupportCertIcon;

        @BindView(R.id.tv_legal_support_cert_body)
        TextView tvLegalSupportCertBody;

        @BindView(R.id.tv_tax_recoupment_cert_declarations)
        TextView tvTaxRecoupmentCertDeclarations;

        @BindView(R.id.ll_legal_support_cert_declarations)
        LinearLayout llLegalSupportCertDeclarations;

        @BindView(R.id.tv_tax_recoupment_cert_tax_doc)
        TextView tvTaxRecoupmentCertTaxDoc;

        @BindView(R.id.ll_tax_recoupment_cert_tax_doc)
        LinearLayout llTaxRecoupmentCertTaxDoc;

        @BindView(R.id.tv_legal_support_cert_additional)
        TextView tvLegalSupportCertAdditional;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one entry's title, its value and the container whose margins depend on the row's place
     * in the list.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_legal_support_cert_additional_title)
        TextView tvLegalSupportCertAdditionalTitle;

        @BindView(R.id.tv_legal_support_cert_additional_value)
        TextView tvLegalSupportCertAdditionalValue;

        @BindView(R.id.ll_legal_support_cert_additional_content)
        LinearLayout llLegalSupportCertAdditionalContent;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The class is non-static, so clicks read the adapter's current listener and offer rather than
     * those present at bind time.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_legal_support_cert_amount)
        TextView tvLegalSupportCertAmount;

        @BindView(R.id.btn_legal_supportt_confirm)
        Button btnLegalSupporttConfirm;

        @BindView(R.id.tv_legal_support_details)
        TextView tvLegalSupportDetails;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The holder handles both clicks itself, registered once when it is created rather
            // than on every bind.
            btnLegalSupporttConfirm.setOnClickListener(this);
            tvLegalSupportDetails.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Dispatch is by view id. The url is sent as null when no offer is set.
            switch (view.getId()) {
                case R.id.tv_legal_support_details:
                    if (onFunctionListener != null)
                        onFunctionListener.openUrl(mLegalSupport != null ? mLegalSupport.getUrl() : null);
                    break;
                case R.id.btn_legal_supportt_confirm:
                    if (onFunctionListener != null)
                        onFunctionListener.openCertificate();
                    break;
            }
        }
    }
}
