/*
 * Feeds a RecyclerView with the detail screen of one statement entry: a header row, one row per
 * OperationDetailData and a footer row. setData stores the ExtractType, the Extract and the row
 * list, then redraws. Every position is shifted by one, so list index i sits at adapter position i
 * + 1. Data rows take their view type from the row itself, and onBindViewHolder fills them from
 * the row and from the shared Extract. Colors and icons follow operState when the ExtractType's
 * type is 3; otherwise they follow the amount's sign and the auth flag.
 */
package com.melrinia.rncbbeta.main.myproduct.extractdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractType;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractTypeData;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractTypeObject;
import com.melrinia.rncbbeta.dataclasses.operation.OperationDetailData;
import com.melrinia.rncbbeta.main.operation.detail.adapter.OperationDetailAdapter;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class ExtractDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header and footer use 100 and 101, which lie outside the data-row types 0 to 4 that
     * onCreateViewHolder handles.
     */
    private static final int TYPE_HEADER = 100;
    private static final int TYPE_FOOTER = 101;


    /**
     * Starts empty so that counting and binding work before setData is called. setData may replace
     * it with null, which getItemCount and isPositionFooter treat as an empty list.
     */
    private ArrayList<OperationDetailData> mOperationDetailDataList = new ArrayList<>();
    /**
     * Set together with mExtract by setData. The header and amount bindings read its type only
     * after checking mExtract, so a non-null Extract must come with a non-null ExtractType.
     */
    private ExtractType mExtractType;
    private Extract mExtract;
    private OperationDetailAdapter.OnRepeatOperationListener mOnRepeatOperationListener;

    /**
     * Maps an MCC code string to a category title. getMccMap fills it on first use, and every
     * category row of this adapter then reuses it.
     */
    private HashMap<String, String> mccMap;

    /**
     * Pairs the two string arrays by index, so the i-th id maps to the i-th type. The id array
     * drives the loop: a shorter type array throws ArrayIndexOutOfBoundsException, and a repeated
     * id keeps the last title. Each call reads the resources again and builds a new map.
     */
    public HashMap<String, String> getExtractTypeData() {
        HashMap<String, String> extractTypes = new HashMap<>();

        String[] arrayId = FieldConverter.getStringArray(R.array.type_extract_id);
        String[] arrayTypes = FieldConverter.getStringArray(R.array.type_extract_type);
        for (int i = 0; i < arrayId.length; i++) {
            extractTypes.put(arrayId[i], arrayTypes[i]);
        }
        return extractTypes;
    }

    @Override
    public int getItemCount() {
        // Adds one header and one footer around the data rows. Three rows give 5 positions, and a
        // null or empty list still gives 2, so the header and footer always show.
        return (mOperationDetailDataList != null) ?
                mOperationDetailDataList.size() + 2 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked before the footer, so with an empty list position 0 is the header
        // and position 1 is the footer. Only the positions in between reach the list.
        if (isPositionHeader(position))
            return TYPE_HEADER;

        if (isPositionFooter(position))
            return TYPE_FOOTER;

        // Subtracts one for the header, so position 1 reads list index 0. The returned type must
        // be one of the cases in onCreateViewHolder.
        return mOperationDetailDataList.get(position - 1).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // row types 0..4 come from OperationDetailData.getType()
        switch (viewType) {
            case 1:
                // Each row is inflated with attachToRoot set to false because RecyclerView
                // attaches the row itself. The parent is still passed so that the layout's params
                // are resolved against it.
                return new DateOperationViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_operation_date, parent, false));

            case 0:
                return new ItemOperationViewHolder(LayoutInflater.from(parent
                        .getContext()).inflate(R.layout.row_operation_detail, parent, false));

            case 2:
                return new AmountOperationViewHolder(LayoutInflater.from(parent
                        .getContext()).inflate(R.layout.row_operation_detail_amount, parent, false));
            case 3:
                return new DividerOperationViewHolder(LayoutInflater.from(parent
                        .getContext()).inflate(R.layout.row_operation_divider, parent, false));

            case 4:
                return new CategoryOperationViewHolder(LayoutInflater.from(parent
                        .getContext()).inflate(R.layout.row_operation_category, parent, false));

            case TYPE_HEADER:
                return new HeaderViewHolder(LayoutInflater.from(parent
                        .getContext()).inflate(R.layout.include_operation_header, parent, false));

            case TYPE_FOOTER:
                return new FooterViewHolder(LayoutInflater.from(parent
                        .getContext()).inflate(R.layout.include_extract_footer, parent, false));

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int viewPosition) {
        // Holders are told apart by their class, not by viewType. Each data-row holder finds its
        // list index again as viewPosition minus one, matching getItemViewType.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // With no Extract yet, the header keeps whatever its layout or an earlier bind left in
            // it. Otherwise the status text is made visible before the fill methods set its text,
            // color and icon.
            if (mExtract != null) {
                headerViewHolder.tvOperationStatus.setVisibility(View.VISIBLE);
                // Type 3 selects the operState-based styling; any other type styles the header by
                // amount sign and auth flag.
                if (mExtractType.getType() == 3) {
                    fillBonusStateHeader(headerViewHolder, mExtract);
                } else {
                    fillOperationStateHeader(headerViewHolder, mExtract);
                }
            }
        } else if (holder instanceof FooterViewHolder) {
            // The footer has no fields to fill, so its layout is shown as inflated.
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        } else if (holder instanceof ItemOperationViewHolder) {
            ItemOperationViewHolder itemViewHolder = (ItemOperationViewHolder) holder;
            final OperationDetailData operationDetailData = mOperationDetailDataList.get(viewPosition - 1);
            // A null row is skipped, so a recycled holder keeps the texts it showed before.
            if (operationDetailData != null) {
                itemViewHolder.tvOperationTitle.setText(operationDetailData.getTitle());
                itemViewHolder.tvOperationValue.setText(operationDetailData.getValue());
            }
        } else if (holder instanceof AmountOperationViewHolder) {
            AmountOperationViewHolder amountOperationViewHolder = (AmountOperationViewHolder) holder;
            // Amount rows are filled only once an Extract is set, because their text colors come
            // from the Extract, not from the row.
            if (mExtract != null) {
                final OperationDetailData operationDetailData = mOperationDetailDataList.get(viewPosition - 1);
                if (mExtractType.getType() == 3) {
                    fillBonusAmountState(amountOperationViewHolder, mExtract);
                } else {
                    fillOperationAmountState(amountOperationViewHolder, mExtract);
                }
                if (operationDetailData != null) {
                    amountOperationViewHolder.tvPaymentAmountTitle.setText(operationDetailData.getTitle());
                    // When auth is "1", the value is shown as an absolute number. Commas become
                    // dots, and plain and non-breaking spaces are removed before parsing, so "-1
                    // 234,50" becomes "-1234.50" and then 1234.5 before formatting. A value that
                    // still isn't a number makes Double.valueOf throw NumberFormatException. Any
                    // other auth shows the row's text unchanged.
                    if (mExtract.getAuth() != null && mExtract.getAuth().equals("1")) {
                        amountOperationViewHolder.tvPaymentAmountValue.setText(Utils.formatMoneyValue(
                                Math.abs(Double.valueOf(operationDetailData.getValue().replace(",", ".").replace("\u00a0", "").replace(" ", "")))));
                    } else {
                        amountOperationViewHolder.tvPaymentAmountValue.setText(operationDetailData.getValue());

                    }
                    // The currency text comes from the row's own currency code, while the colors
                    // were set above from the Extract.
                    amountOperationViewHolder.tvPaymentAmountCurrency.setText(FieldConverter.getCurrency(operationDetailData.getCurrency()));
                }

            }
        } else if (holder instanceof DateOperationViewHolder) {
            DateOperationViewHolder dateOperationViewHolder = (DateOperationViewHolder) holder;
            if (mExtract != null) {
                // The payment date is used when it is present, and the operation date only when it
                // is null; both are formatted with the day/month/year pattern.
                dateOperationViewHolder.tvDate.setText(mExtract.getPaymentDate() != null ?
                        DateTimeUtils.formatWithPattern(mExtract.getPaymentDate(), "dd/MM/yyyy") :
                        DateTimeUtils.formatWithPattern(mExtract.getOperDate(), "dd/MM/yyyy"));
                dateOperationViewHolder.tvTime.setText(mExtract.getPaymentDate() != null ?
                        DateTimeUtils.formatWithPattern(mExtract.getPaymentDate(), "dd/MM/yyyy") :
                        DateTimeUtils.formatWithPattern(mExtract.getOperDate(), "dd/MM/yyyy"));

            }
        } else if (holder instanceof DividerOperationViewHolder) {
            DividerOperationViewHolder dividerOperationViewHolder = (DividerOperationViewHolder) holder;
            // The row at this index must not be null, because its title is read without a check.
            final OperationDetailData operationDetailData = mOperationDetailDataList.get(viewPosition - 1);
            dividerOperationViewHolder.tvDividerTitle.setText(operationDetailData.getTitle());
        } else if (holder instanceof CategoryOperationViewHolder) {
            CategoryOperationViewHolder categoryOperationViewHolder = (CategoryOperationViewHolder) holder;
            if (mExtract != null) {
                // The category comes from the Extract's MCC, not from the row, so every category
                // row on one screen shows the same title and icon.
                final ExtractTypeObject extractTypeObject = getCategory(mExtract.getMcc());
                if (extractTypeObject != null) {
                    categoryOperationViewHolder.tvOperationValue.setText(extractTypeObject.getTitle());
                    categoryOperationViewHolder.ivCategory.setImageResource(extractTypeObject.getDrawable());

                }
            }
        }
    }

    /**
     * Turns an MCC string into a category title and icon. Null or empty input gives the "other"
     * category. Otherwise the string is parsed as an int, and a non-numeric code throws
     * NumberFormatException. Fixed ranges are checked before the map: 3400 falls in 3351..3441 and
     * gives the car title, 3100 falls in 3000..3299 and gives the payment-and-transfer title, and
     * 5000 misses every range, so it is looked up in the map, with "other" as the fallback.
     */
    private ExtractTypeObject getCategory(String categoryID) {
        if (categoryID != null && !categoryID.isEmpty()) {
            final HashMap<String, String> categoryData = getMccMap();
            int id = Integer.parseInt(categoryID);
            if (id >= 3351 && id <= 3441) {
                String category = FieldConverter.getString(R.string.extract_type_car);
                // The icon is picked from the resolved title text, so it matches only if the
                // string resource equals one of the ExtractTypeData names, ignoring case.
                return new ExtractTypeObject(category, getDrawableByType(category));
            } else if ((id >= 6534 && id <= 6540) || (id >= 3501 && id <= 3799) || (id >= 3000 && id <= 3299)) {
                String category = FieldConverter.getString(R.string.extract_type_payment_and_transfer);
                return new ExtractTypeObject(category, getDrawableByType(category));
            } else {
                // The lookup uses the original string, not the parsed int. A code such as "0300"
                // parses to 300 for the range checks but is looked up as "0300".
                final String category = categoryData.get(categoryID);
                if (category != null) {
                    return new ExtractTypeObject(category, getDrawableByType(category));
                } else {
                    String categoryOther = FieldConverter.getString(R.string.extract_type_other);
                    return new ExtractTypeObject(categoryOther, getDrawableByType(categoryOther));
                }
            }
        } else {
            String categoryOther = FieldConverter.getString(R.string.extract_type_other);
            return new ExtractTypeObject(categoryOther, getDrawableByType(categoryOther));
        }
    }


    /**
     * Builds the map on the first call and afterwards returns that same cached instance itself,
     * not a copy.
     */
    public HashMap<String, String> getMccMap() {
        if (mccMap == null)
            mccMap = getExtractTypeData();
        return mccMap;
    }


    /**
     * Styles the header by the sign of the Extract's amount. A negative value gives the outgoing
     * title, vermillion and the out icon; zero or a positive value gives the incoming title,
     * shamrock and the in icon. An auth of "1" then overwrites all three with the in-progress
     * style, which is why that check comes last. The amount must parse as a double, or parseDouble
     * throws.
     */
    private void fillOperationStateHeader(HeaderViewHolder headerViewHolder, Extract operationDetailData) {
        headerViewHolder.tvOperationStatus.setText(FieldConverter.getString(Double.parseDouble(operationDetailData.getAmount()) < 0 ?
                R.string.operation_status_out_title : R.string.operation_status_enter_title));
        headerViewHolder.tvOperationStatus.setTextColor(FieldConverter.getColor(Double.parseDouble(operationDetailData.getAmount()) < 0 ?
                R.color.vermillion : R.color.shamrock));
        headerViewHolder.ivOperationStatus.setImageResource(Double.parseDouble(operationDetailData.getAmount()) < 0 ?
                R.drawable.ic_extract_out : R.drawable.ic_extract_in);

        // Hidden on every fill, whatever the auth flag.
        headerViewHolder.llOperationCancelStatus.setVisibility(View.GONE);

        if (operationDetailData.getAuth() != null && operationDetailData.getAuth().equals("1")) {
            headerViewHolder.tvOperationStatus.setText(FieldConverter.getString(R.string.operation_status_in_progress));
            headerViewHolder.tvOperationStatus.setTextColor(FieldConverter.getColor(R.color.dustyOrange));
            headerViewHolder.ivOperationStatus.setImageResource(R.drawable.ic_operation_in_process);
        }
    }

    /**
     * Applies the header's rule to the amount texts: value and currency both turn vermillion for a
     * negative amount and shamrock otherwise, and an auth of "1" overrides both with dusty orange.
     * For example, amount "-50" with auth "1" ends dusty orange, while with auth "0" it stays
     * vermillion.
     */
    private void fillOperationAmountState(AmountOperationViewHolder amountOperationViewHolder, Extract operationDetailData) {
        if (Double.parseDouble(operationDetailData.getAmount()) < 0) {
            amountOperationViewHolder.tvPaymentAmountValue.setTextColor(FieldConverter.getColor(R.color.vermillion));
            amountOperationViewHolder.tvPaymentAmountCurrency.setTextColor(FieldConverter.getColor(R.color.vermillion));

        } else {
            amountOperationViewHolder.tvPaymentAmountValue.setTextColor(FieldConverter.getColor(R.color.shamrock));
            amountOperationViewHolder.tvPaymentAmountCurrency.setTextColor(FieldConverter.getColor(R.color.shamrock));
        }

        if (operationDetailData.getAuth() != null && operationDetailData.getAuth().equals("1")) {
            amountOperationViewHolder.tvPaymentAmountValue.setTextColor(FieldConverter.getColor(R.color.dustyOrange));
            amountOperationViewHolder.tvPaymentAmountCurrency.setTextColor(FieldConverter.getColor(R.color.dustyOrange));
        }
    }

    /**
     * Colors value and currency by operState alone, ignoring the amount sign and auth: 0 gives
     * dusty orange, 1 shamrock, 2 vermillion and any other value cool grey.
     */
    private void fillBonusAmountState(AmountOperationViewHolder amountOperationViewHolder, Extract operationDetailData) {
        switch (operationDetailData.getOperState()) {
            case 0:
                amountOperationViewHolder.tvPaymentAmountValue.setTextColor(FieldConverter.getColor(R.color.dustyOrange));
                amountOperationViewHolder.tvPaymentAmountCurrency.setTextColor(FieldConverter.getColor(R.color.dustyOrange));
                break;

            case 1:
                amountOperationViewHolder.tvPaymentAmountValue.setTextColor(FieldConverter.getColor(R.color.shamrock));
                amountOperationViewHolder.tvPaymentAmountCurrency.setTextColor(FieldConverter.getColor(R.color.shamrock));
                break;

            case 2:
                amountOperationViewHolder.tvPaymentAmountValue.setTextColor(FieldConverter.getColor(R.color.vermillion));
                amountOperationViewHolder.tvPaymentAmountCurrency.setTextColor(FieldConverter.getColor(R.color.vermillion));
                break;

            default:
                amountOperationViewHolder.tvPaymentAmountValue.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                amountOperationViewHolder.tvPaymentAmountCurrency.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                break;
        }

    }

    /**
     * Sets the icon, color and text from operState using the same four cases as
     * fillBonusAmountState, so header and amount colors match for the same operState. Every case
     * hides the cancel-status container.
     */
    private void fillBonusStateHeader(HeaderViewHolder headerViewHolder, Extract operationDetailData) {
        switch (operationDetailData.getOperState()) {
            case 0:
                headerViewHolder.ivOperationStatus.setImageResource(R.drawable.ic_operation_in_process);
                headerViewHolder.tvOperationStatus.setTextColor(FieldConverter.getColor(R.color.dustyOrange));
                headerViewHolder.tvOperationStatus.setText(FieldConverter.getString(R.string.operation_status_in_progress));
                headerViewHolder.llOperationCancelStatus.setVisibility(View.GONE);
                break;

            case 1:
                headerViewHolder.ivOperationStatus.setImageResource(R.drawable.ic_operation_success);
                headerViewHolder.tvOperationStatus.setTextColor(FieldConverter.getColor(R.color.shamrock));
                headerViewHolder.tvOperationStatus.setText(FieldConverter.getString(R.string.operation_status_accept));
                headerViewHolder.llOperationCancelStatus.setVisibility(View.GONE);
                break;

            case 2:
                headerViewHolder.ivOperationStatus.setImageResource(R.drawable.ic_operation_cancel);
                headerViewHolder.tvOperationStatus.setTextColor(FieldConverter.getColor(R.color.vermillion));
                headerViewHolder.tvOperationStatus.setText(FieldConverter.getString(R.string.operation_status_cancel));
                headerViewHolder.llOperationCancelStatus.setVisibility(View.GONE);
                break;

            default:
                headerViewHolder.ivOperationStatus.setImageResource(R.drawable.ic_operation_default);
                headerViewHolder.tvOperationStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                headerViewHolder.tvOperationStatus.setText(FieldConverter.getString(R.string.operation_status_default));
                headerViewHolder.llOperationCancelStatus.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields from itemView in the constructor, so they are
     * ready as soon as onCreateViewHolder returns. As a non-static inner class, each holder keeps
     * a reference to this adapter.
     */
    class CategoryOperationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_category)
        ImageView ivCategory;
        @BindView(R.id.tv_operation_value)
        TextView tvOperationValue;
        @BindView(R.id.ll_operation_details)
        LinearLayout llOperationDetails;


        public CategoryOperationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class DividerOperationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_divider_title)
        TextView tvDividerTitle;

        public DividerOperationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    class AmountOperationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_payment_amount_title)
        TextView tvPaymentAmountTitle;
        @BindView(R.id.tv_payment_amount_value)
        TextView tvPaymentAmountValue;
        @BindView(R.id.tv_payment_amount_currency)
        TextView tvPaymentAmountCurrency;
        @BindView(R.id.ll_rub_transfer_amount)
        LinearLayout llRubTransferAmount;


        public AmountOperationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class DateOperationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_operation_details)
        LinearLayout llOperationDetails;


        public DateOperationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ItemOperationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_operation_title)
        TextView tvOperationTitle;
        @BindView(R.id.tv_operation_value)
        TextView tvOperationValue;
        @BindView(R.id.ll_operation_details)
        LinearLayout llOperationDetails;


        public ItemOperationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The fields are package-visible so that the binding class in the same package can assign them
     * and clear them.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_operation_status)
        TextView tvOperationStatus;
        @BindView(R.id.iv_operation_status)
        ImageView ivOperationStatus;
        @BindView(R.id.tv_operation_cancel_status)
        TextView tvOperationCancelStatus;
        @BindView(R.id.ll_operation_cancel_status)
        LinearLayout llOperationCancelStatus;


        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Declares no bound views. It gives the footer layout its own holder class, which
     * onBindViewHolder's instanceof chain recognises.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {


        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    private boolean isPositionFooter(int position) {
        // Only the position just past the last data item (size + 1) exists in the adapter, so this
        // matches the footer. A null list counts as empty, so position 1 is the footer.
        return position > (mOperationDetailDataList != null ? mOperationDetailDataList.size() : 0);
    }


    /**
     * Compares the title with the ExtractTypeData names in order, ignoring case, and returns the
     * icon of the first match. The OTHER name gets ic_other_category, while a title that matches
     * no name falls through to the separate ic_other icon. The title must not be null, since
     * equalsIgnoreCase is called on it.
     */
    private int getDrawableByType(String type) {
        if (type.equalsIgnoreCase(ExtractTypeData.OTHER)) {
            return R.drawable.ic_other_category;

        } else if (type.equalsIgnoreCase(ExtractTypeData.AVOCATION)) {
            return R.drawable.ic_avocation;

        } else if (type.equalsIgnoreCase(ExtractTypeData.MARKETS)) {
            return R.drawable.ic_supermarket;

        } else if (type.equalsIgnoreCase(ExtractTypeData.HEALTH)) {
            return R.drawable.ic_health;

        } else if (type.equalsIgnoreCase(ExtractTypeData.BEAUTY)) {
            return R.drawable.ic_beauty;

        } else if (type.equalsIgnoreCase(ExtractTypeData.SPORT)) {
            return R.drawable.ic_sport;

        } else if (type.equalsIgnoreCase(ExtractTypeData.CAR)) {
            return R.drawable.ic_cars;

        } else if (type.equalsIgnoreCase(ExtractTypeData.UTILITIES)) {
            return R.drawable.ic_utilities;

        } else if (type.equalsIgnoreCase(ExtractTypeData.PAYMENT_AND_TRANSFER)) {
            return R.drawable.ic_transfer_and_payment;

        } else if (type.equalsIgnoreCase(ExtractTypeData.DRESS)) {
            return R.drawable.ic_dressed;

        } else if (type.equalsIgnoreCase(ExtractTypeData.HOME)) {
            return R.drawable.ic_all_for_home;

        } else if (type.equalsIgnoreCase(ExtractTypeData.ANIMAL)) {
            return R.drawable.ic_animal;

        } else if (type.equalsIgnoreCase(ExtractTypeData.CASH_OUTPUT)) {
            return R.drawable.ic_cash_output;

        } else {
            return R.drawable.ic_other;
        }

    }

    /**
     * Replaces all three inputs at once and redraws every row. The adapter keeps the caller's list
     * reference, so later changes to that list appear only after another notify call. A null list
     * is accepted and shows just the header and footer.
     */
    public void setData(ExtractType extractType, Extract extract, ArrayList<OperationDetailData> operationDetailDataList) {
        mExtractType = extractType;
        mExtract = extract;
        mOperationDetailDataList = operationDetailDataList;
        notifyDataSetChanged();
    }

    public void setOnRepeatOperationListener(OperationDetailAdapter.OnRepeatOperationListener onRepeatOperationListener) {
        this.mOnRepeatOperationListener = onRepeatOperationListener;
    }

}
