/*
 * Shows one tax-recoupment certificate as a scrolling list: a header row, one row per additional
 * entry, and a footer row. setData stores the model and triggers a full rebind. getItemCount and
 * getItemViewType turn positions into row kinds: 0 is the header, the last position is the footer,
 * and those in between are items. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from the shared model. User actions go out through OnFunctionListener:
 * the question link in an item title, the confirm button, and the details link in the footer. The
 * listener is read only when an action happens, so it can be set at any time.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.adapter;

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
import com.melrinia.rncbbeta.dataclasses.bankoffer.TaxRecoupment;
import com.melrinia.rncbbeta.dataclasses.bankoffer.TaxRecoupmentAdditional;
import com.melrinia.rncbbeta.dataclasses.bankoffer.TaxRecoupmentBodyFormat;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CustomTypefaceSpan;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class TaxRecoupmentCertificateDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These three values are the only view types getItemViewType returns, and onCreateViewHolder
     * switches on them.
     */
    private final static int TYPE_HEADER = 0;
    private final static int TYPE_FOOTER = 1;
    private final static int TYPE_ITEM = 2;
    /**
     * Used for asset fonts and display metrics during binding. Layout inflation uses the parent's
     * context instead.
     */
    private Context mContext;
    /**
     * The single model that every row reads from. It is null until setData, and while it is null
     * the list is empty.
     */
    private TaxRecoupment mTaxRecoupment;
    private OnFunctionListener onFunctionListener;

    public TaxRecoupmentCertificateDetailAdapter(Context context){
        this.mContext = context;
    }

    /**
     * Example: with 3 additional entries the count is 5, giving header at 0, items at 1 to 3, and
     * footer at 4. With a null or empty list the count is 2, so only the header and footer show.
     */
    @Override
    public int getItemCount() {
        if(mTaxRecoupment == null){
            return 0;
        }
        if(mTaxRecoupment.getAdditionallList() != null && mTaxRecoupment.getAdditionallList().size() != 0){
            // мы еще добавляем по одному заголовок и футер.
            return mTaxRecoupment.getAdditionallList().size() + 2;
        }else{
            return 2;
        }
    }

    /**
     * Replaces the whole model and rebinds every row. Passing null shrinks the list to zero rows.
     */
    public void setData(TaxRecoupment taxRecoupment){
        this.mTaxRecoupment = taxRecoupment;
        notifyDataSetChanged();
    }

    public void setOnFunctionListener(OnFunctionListener onFunctionListener){
        this.onFunctionListener = onFunctionListener;
    }

    /**
     * The header check runs first, so position 0 is always the header. With a count of 2, position
     * 1 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        else if (isPositionFooter(position))
            return TYPE_FOOTER;

        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * This depends on the current getItemCount, so the footer position moves whenever the
     * additional list changes size.
     */
    private boolean isPositionFooter(int position) {
        return position == (getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HeaderViewHolder){
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            if(mTaxRecoupment != null){

                headerViewHolder.tvTaxRecoupmentCertName.setText(mTaxRecoupment.getName());

                // The image path is appended to a fixed base URL. With a null or empty path no
                // image is requested.
                if(mTaxRecoupment.getImage() != null && !mTaxRecoupment.getImage().isEmpty()){
                    headerViewHolder.sdvTaxRecoupmentCertIcon.
                            setImageURI("https://app.example/" + mTaxRecoupment.getImage());
                }
                if(mTaxRecoupment.getBody() != null && !mTaxRecoupment.getBody().isEmpty()){
                    headerViewHolder.tvTaxRecoupmentCertBody.setVisibility(View.VISIBLE);

                    // Format entries give character ranges in the body. Their start and end must
                    // lie within the body's length, or setSpan throws.
                    if(mTaxRecoupment.getBodyFormat() != null && mTaxRecoupment.getBodyFormat().size() != 0){
                        final SpannableString spannableDescTitle = new SpannableString(mTaxRecoupment.getBody());
                        // The font is read from assets on every header bind.
                        Typeface roboto = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Medium.ttf");
                        // The medium typeface covers the whole body. The colour spans below only
                        // add colour to their ranges on top of it.
                        spannableDescTitle.setSpan(new CustomTypefaceSpan("", roboto), 0, mTaxRecoupment.getBody().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        for(TaxRecoupmentBodyFormat format : mTaxRecoupment.getBodyFormat()){
                            // Color.parseColor throws IllegalArgumentException for a colour string
                            // it cannot parse, which would abort the bind.
                            ForegroundColorSpan fontStyle = new ForegroundColorSpan(Color.parseColor(format.getColor()));
                            spannableDescTitle.setSpan(fontStyle, format.getStart(), format.getEnd(), 0);
                        }
                        headerViewHolder.tvTaxRecoupmentCertBody.setText(spannableDescTitle);
                    }else{
                        headerViewHolder.tvTaxRecoupmentCertBody.setText(mTaxRecoupment.getBody());
                    }
                }else{
                    headerViewHolder.tvTaxRecoupmentCertBody.setVisibility(View.GONE);
                }


                // Both this row and the tax-doc row show the same pair of on/off strings, chosen
                // by the model's boolean flag.
                headerViewHolder.tvTaxRecoupmentCertDeclarations.
                        setText(mTaxRecoupment.isDeclarations() ? 
                                FieldConverter.getString(R.string.tax_recoupment_certificate_detail_сert_on) : 
                                FieldConverter.getString(R.string.tax_recoupment_certificate_detail_сert_off));

                headerViewHolder.tvTaxRecoupmentCertTaxDoc.
                        setText(mTaxRecoupment.isTaxDoc() ? 
                                FieldConverter.getString(R.string.tax_recoupment_certificate_detail_сert_on) :
                                FieldConverter.getString(R.string.tax_recoupment_certificate_detail_сert_off));

                // The label is shown under the same condition getItemCount uses to add item rows,
                // so it appears only when item rows exist.
                headerViewHolder.tvTaxRecoupmentCertAdditional.
                        setVisibility((mTaxRecoupment.getAdditionallList() != null && mTaxRecoupment.getAdditionallList().size() != 0) ? View.VISIBLE : View.GONE);
            }
        }else if(holder instanceof FooterViewHolder){
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

            if(mTaxRecoupment != null){
                // Подробнее..
                footerViewHolder.tvTaxRecoupmentDetails.setVisibility(
                        (mTaxRecoupment.getUrl() != null && !mTaxRecoupment.getUrl().isEmpty()) ?
                                View.VISIBLE : View.GONE);
                // The link text is built only when there is a URL. Otherwise the view is already
                // GONE.
                if(mTaxRecoupment.getUrl() != null && !mTaxRecoupment.getUrl().isEmpty()){
                    SpannableString spanString = new SpannableString(FieldConverter.getString(R.string.tax_recoupment_certificate_detail_agreement));
                    // Characters 2 to 23 (the end index 24 is exclusive) get underlined and
                    // coloured. The agreement string must therefore be at least 24 characters
                    // long, or setSpan throws.
                    spanString.setSpan(new UnderlineSpan(), 2, 24, 0);
                    spanString.setSpan(new ForegroundColorSpan(FieldConverter.getColor(R.color.tealishFour)), 2, 24, 0);
                    footerViewHolder.tvTaxRecoupmentDetails.setText(spanString);
                }
                // The amount is converted with Double.valueOf, passed through formatMoneyValue,
                // and followed by a space and the currency returned by getCurrency(null).
                footerViewHolder.tvTaxRecoupmentCertAmount.setText(Utils.formatMoneyValue(Double.valueOf(mTaxRecoupment.getAmount())) + " " + FieldConverter.getCurrency(null));
            }
        }
        else if(holder instanceof ItemViewHolder){
            // Item rows exist only when mTaxRecoupment is non-null and its list is non-empty, so
            // this branch reads the model without a null check.
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            if(mTaxRecoupment.getAdditionallList() != null && mTaxRecoupment.getAdditionallList().size() != 0){
                List<TaxRecoupmentAdditional> taxRecoupmentAdditionals = mTaxRecoupment.getAdditionallList();
                // Item positions start at 1 because the header takes position 0, so position 1
                // maps to list index 0.
                TaxRecoupmentAdditional additional = taxRecoupmentAdditionals.get(position - 1);
                if(additional != null){
                    // The single-item case must be tested first: position 1 is then both the first
                    // and the last item, and it gets both outer margins (9 dp top, 18 dp bottom).
                    // Every branch sets all four margins, so a recycled row never keeps margins
                    // from its earlier position.
                    if(mTaxRecoupment.getAdditionallList().size() == 1){
                        //если только 1 item, то все будет отсчитываться от этого item'a, то есть отступы до верхнего header'a и нижнего footer'a
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemViewHolder.llTaxRecoupmentCertAdditionalContent.getLayoutParams();
                        // Each value is converted from dp to pixels for this screen, and the cast
                        // to int drops any fraction. The cast of the layout params throws
                        // ClassCastException unless they are RecyclerView.LayoutParams.
                        params.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                                mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9,
                                mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                                mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                                mContext.getResources().getDisplayMetrics()));
                        itemViewHolder.llTaxRecoupmentCertAdditionalContent.setLayoutParams(params);
                    }
                    else if(position == mTaxRecoupment.getAdditionallList().size()){
                        //последний item, далее идет footer
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemViewHolder.llTaxRecoupmentCertAdditionalContent.getLayoutParams();
                        // Example: with 3 items, position 3 equals the size, so only it gets the
                        // 18 dp bottom gap before the footer.
                        params.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                                mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                                mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                                mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                                mContext.getResources().getDisplayMetrics()));
                        itemViewHolder.llTaxRecoupmentCertAdditionalContent.setLayoutParams(params);
                    }
                    // первое значение в items, после header'a
                    else if(position - 1 == 0){
                        // Example: with 3 items, position 1 gets the 9 dp top gap below the
                        // header, and position 2 falls through to the zero-margin branch.
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemViewHolder.llTaxRecoupmentCertAdditionalContent.getLayoutParams();
                        params.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                                mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9,
                                mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                                mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                                mContext.getResources().getDisplayMetrics()));
                        itemViewHolder.llTaxRecoupmentCertAdditionalContent.setLayoutParams(params);
                    }else{
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemViewHolder.llTaxRecoupmentCertAdditionalContent.getLayoutParams();
                        params.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                                mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                                mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                                mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                                mContext.getResources().getDisplayMetrics()));
                        itemViewHolder.llTaxRecoupmentCertAdditionalContent.setLayoutParams(params);
                    }

                    // Only titles that have an answer become tappable and open an info dialog
                    // showing that answer.
                    if(additional.getAnswer() != null && !additional.getAnswer().isEmpty()){
                        // The lambda captures this row's entry, so a tap always shows the answer
                        // of the entry bound here. Nothing happens if no listener is set.
                        itemViewHolder.tvTaxRecoupmentCertAdditionalTitle.setMovementMethod(Utils.getBaseMovementMethod(() -> {
                            if(onFunctionListener != null){
                                onFunctionListener.openInfoDialog(additional.getAnswer());
                            }
                        }));
                        // The title gets the " /q" suffix and is then passed through
                        // addQuestionIcToEndOfText.
                        itemViewHolder.tvTaxRecoupmentCertAdditionalTitle.
                                setText(Utils.addQuestionIcToEndOfText(additional.getTitle() + " " + "/q"));
                    }else{
                        itemViewHolder.tvTaxRecoupmentCertAdditionalTitle.setText(additional.getTitle());
                    }
                    itemViewHolder.tvTaxRecoupmentCertAdditionalValue.setText(additional.getDesc());
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;

        // Every type returned by getItemViewType has a case here. The null return is reached only
        // for some other value.
        switch (viewType) {
            case TYPE_HEADER:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_tax_recoupment_cert_detail_header, parent, false);
                return new HeaderViewHolder(v);
            case TYPE_FOOTER:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_tax_recoupment_cert_detail_footer, parent, false);
                return new FooterViewHolder(v);
            case TYPE_ITEM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tax_recoupment_cert_detail, parent, false);
                return new ItemViewHolder(v);
        }

        return null;
    }

    /**
     * Inner, non-static holders let the click code reach the adapter's listener and model
     * directly.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_tax_recoupment_cert_additional_content)
        LinearLayout llTaxRecoupmentCertAdditionalContent;
        @BindView(R.id.tv_tax_recoupment_cert_additional_title)
        TextView tvTaxRecoupmentCertAdditionalTitle;
        @BindView(R.id.tv_tax_recoupment_cert_additional_value)
        TextView tvTaxRecoupmentCertAdditionalValue;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_tax_recoupment_cert_name)
        TextView tvTaxRecoupmentCertName;
        @BindView(R.id.sdv_tax_recoupment_cert_icon)
        SimpleDraweeView sdvTaxRecoupmentCertIcon;
        @BindView(R.id.tv_tax_recoupment_cert_body)
        TextView tvTaxRecoupmentCertBody;
        @BindView(R.id.tv_tax_recoupment_cert_declarations)
        TextView tvTaxRecoupmentCertDeclarations;
        @BindView(R.id.ll_tax_recoupment_cert_declarations)
        LinearLayout llTaxRecoupmentCertDeclarations;
        @BindView(R.id.tv_tax_recoupment_cert_tax_doc)
        TextView tvTaxRecoupmentCertTaxDoc;
        @BindView(R.id.ll_tax_recoupment_cert_tax_doc)
        LinearLayout llTaxRecoupmentCertTaxDoc;
        @BindView(R.id.tv_tax_recoupment_cert_additional)
        TextView tvTaxRecoupmentCertAdditional;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The holder handles clicks on both its button and its details link, and tells them apart by
     * view id.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_tax_recoupment_cert_amount)
        TextView tvTaxRecoupmentCertAmount;
        @BindView(R.id.btn_tax_recoupment_confirm)
        Button btnTaxRecoupmentConfirm;
        @BindView(R.id.tv_tax_recoupment_details)
        TextView tvTaxRecoupmentDetails;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Listeners are attached once, when the holder is created, not on every bind. A rebind
            // therefore changes only the content, not the handlers.
            btnTaxRecoupmentConfirm.setOnClickListener(this);
            tvTaxRecoupmentDetails.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_tax_recoupment_confirm:
                    if(onFunctionListener != null){
                        onFunctionListener.openCertificate();
                    }
                    break;
                case R.id.tv_tax_recoupment_details:
                    if(onFunctionListener != null){
                        // The URL is read from the current model at click time. The listener
                        // receives null if no model has been set.
                        onFunctionListener.openUrl(mTaxRecoupment != null ? mTaxRecoupment.getUrl() : null);
                    }
                    break;
            }
        }
    }

    /**
     * Implemented by the screen hosting the list. All three methods are called only from the row
     * click handlers above.
     */
    public interface OnFunctionListener {
        void openInfoDialog(String answer);
        void openCertificate();
        void openUrl(String url);
    }
}
