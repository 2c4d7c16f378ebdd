/*
 * Date payment field built on a selection view that shows the chosen date as text. Tapping select
 * only reports the field name to an OnDateChangeListener, so the host is responsible for picking a
 * date and passing it back through setDate. Clearing sets the date back to null. The Date object
 * is the source of truth, and getProp formats it as "dd.MM.yyyy" and checks it against the
 * provider's regexp and required flag. The date and the field data survive state saves in this
 * view's own Bundle.
 */
package com.melrinia.rncbbeta.main.payment.fields;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.melrinia.rncbbeta.dataclasses.payment.ProviderField;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.BaseSelectionView;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;

import io.reactivex.Observable;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaymentDateField extends PaymentBaseField {
    private static String STATE_SUPER_CLASS = "PaymentDateField";
    private static String STATE_DATE_DATA = "DateData";

    /**
     * Both views are assigned in getContentView while the base constructor runs, before init uses
     * them.
     */
    private BaseSelectionView svDate;

    private ErrorLabelContainer scDate;
    /**
     * The value is held as a Date; the text on screen is derived from it in setDate.
     */
    private Date date;

    private OnDateChangeListener onDateChangeListener;

    public PaymentDateField(Context context, ProviderField providerField, UserProfile userProfile, Prop prop, OnClickListener listener) {
        super(context, providerField, userProfile, prop, listener);
        init(context);
    }

    public PaymentDateField(Context context, AttributeSet attrs, ProviderField providerField, UserProfile userProfile, Prop prop, OnClickListener listener) {
        super(context, attrs, providerField, userProfile, prop, listener);
        init(context);
    }

    public PaymentDateField(Context context, AttributeSet attrs, int defStyleAttr, ProviderField providerField,
                            UserProfile userProfile, Prop prop, OnClickListener listener) {
        super(context, attrs, defStyleAttr, providerField, userProfile, prop, listener);
        init(context);
    }

    private void init(Context context) {
        initEnablingView();
        bindField(false, false);
        // The error container is given the text box's background, and the error state is then
        // cleared so the field starts without one.
        scDate.setDrawable(svDate.etValue.getBackground());
        scDate.clearError();
    }

    private void initEnablingView() {
        // A field that does not allow editing turns off selection, so the select and clear
        // callbacks cannot be triggered from the view.
        svDate.setSelectionEnabled(!providerField.getEditNotAllowed());
    }

    @Override
    public View getContentView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_payment_date, null);
        scDate = view.findViewById(R.id.sc_payment_date);
        svDate = view.findViewById(R.id.sv_payment_date);
        svDate.setOnSelectionViewCallback(new BaseSelectionView.OnSelectionViewCallback() {

            @Override
            public void onSelectClicked() {
                // The listener is set only after construction, so until then a tap on select does
                // nothing.
                if (onDateChangeListener != null)
                    onDateChangeListener.onDateCheckEvent(providerField.getFieldName());
            }

            @Override
            public void onClearSelectClicked() {
                setDate(null);
            }
        });
        return view;
    }

    @Override
    public void initDefaultValue(String defaultValue) {
        // A saved prop takes priority. Otherwise a non-empty default goes through getDefaultDate
        // as a keyword or a date string, and an empty default leaves the date null, which clears
        // the text.
        if (prop != null)
            setProp(prop);
        else {
            Date defDate = defaultValue != null && !defaultValue.isEmpty()
                    ? getDefaultDate(userProfile, defaultValue)
                    : null;

            setDate(defDate);
        }
    }

    @Override
    public void initRemoteCallTypeValue(int remoteCallTypeValue) {

    }

    @Override
    public void setProp(Prop prop) {
        // A prop with a null or empty value leaves the current date as it is.
        if (prop != null && prop.getFIELDVALUE() != null && !prop.getFIELDVALUE().isEmpty()) {
            date = DateTimeUtils.formatDate(prop.getFIELDVALUE());
            setDate(date);
        }
    }

    @Override
    public void setQRScanValue(String qrValue) {
        if (providerField.getLinearBarcodeFieldRegexp() != null && !providerField.getLinearBarcodeFieldRegexp().isEmpty()) {
            Pattern p = Pattern.compile(providerField.getLinearBarcodeFieldRegexp());
            Matcher m = p.matcher(qrValue);
            // The first match's group 1 is parsed as a date. No match, or no regexp defined,
            // changes nothing.
            if (m.find()) setDate(DateTimeUtils.formatDate(m.group(1)));
        }
    }

    @Override
    public void setValue(String text) {
        // Only sets the display text; date is not touched, so getProp keeps validating the
        // previous Date.
        String value = text == null || text.isEmpty() ? "" : text;
        svDate.setCustomText(value);
    }

    @Override
    public Prop getProp() {

        // When a date is set, its "dd.MM.yyyy" text must match the whole provider regexp, if one
        // is defined; a failure shows the provider's message or a generic invalid-format text and
        // returns null. When no date is set, a required field reports an error and returns null,
        // and an optional field returns a Prop with an empty value.
        if (date != null) {

            if (providerField.getRegexp() != null && !providerField.getRegexp().isEmpty()) {
                Pattern p = Pattern.compile(providerField.getRegexp());
                Matcher m = p.matcher(DateTimeUtils.formatWithPattern(date, "dd.MM.yyyy"));
                if (m.matches()) {
                    setError(null);
                    return new Prop(DateTimeUtils.formatWithPattern(date, "dd.MM.yyyy"), providerField.getFieldName());
                } else {
                    String error = providerField.getFormatErrorMessageRu() == null
                            ? FieldConverter.getString(R.string.payment_regexp_invalid)
                            : providerField.getFormatErrorMessageRu();
                    setError(error);
                    return null;
                }
            } else {
                setError(null);
                return new Prop(DateTimeUtils.formatWithPattern(date, "dd.MM.yyyy"), providerField.getFieldName());
            }
        } else {
            String error = providerField.getRequired() == 1 ? FieldConverter.getString(R.string.payment_compulsory_field) : null;
            setError(error);
            return providerField.getRequired() == 1 ? null : new Prop("", providerField.getFieldName());
        }
    }

    @Override
    public Prop getCheckProp() {
        // No validation: an unset date gives an empty value instead of null.
        return date != null
                ? new Prop(DateTimeUtils.formatWithPattern(date, "dd.MM.yyyy"), providerField.getFieldName())
                : new Prop(new String(), providerField.getFieldName());
    }

    @Override
    public Prop getSaveInstanceStateProp() {
        // Gives null when there is no date, not an empty Prop.
        if (providerField != null && date != null)
            return new Prop(DateTimeUtils.formatWithPattern(date, "dd.MM.yyyy"), providerField.getFieldName());
        else
            return null;
    }

    @Override
    public void setError(String error) {
        if (error == null || error.isEmpty())
            scDate.clearError();
        else
            scDate.setError(error);
    }

    @Override
    public Observable<Boolean> getObservable() {
        return null;
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Both dispatch overrides limit saving and restoring to this view, so the selection view's
        // own saved text cannot override the text that setDate rebuilds from the restored date.
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(STATE_SUPER_CLASS, super.onSaveInstanceState());
        bundle.putParcelable(providerDataKey, providerField);
        bundle.putParcelable(propKey, prop);
        bundle.putParcelable(userProfileDataKey, userProfile);
        // Date is stored as a Serializable; on restore it is read back and cast.
        bundle.putSerializable(STATE_DATE_DATA, date);
        return bundle;
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchThawSelfOnly(container);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER_CLASS));
            providerField = bundle.getParcelable(providerDataKey);
            prop = bundle.getParcelable(propKey);
            userProfile = bundle.getParcelable(userProfileDataKey);
            date = (Date) bundle.getSerializable(STATE_DATE_DATA);
            // Redraws the text from the restored date.
            setDate(date);
        } else super.onRestoreInstanceState(state);
    }

    /**
     * The only place that keeps date and the shown text in step: a null date shows an empty
     * string, and any other date shows its "dd.MM.yyyy" form.
     */
    public void setDate(Date date) {
        this.date = date;
        String value = null;
        if (date != null)
            value = DateTimeUtils.formatWithPattern(date, "dd.MM.yyyy");
        setValue(value);
    }

    public void setOnDateChangeListener(OnDateChangeListener onDateChangeListener) {
        this.onDateChangeListener = onDateChangeListener;
    }

    /**
     * Implemented by the host that picks the date; it gets the field name and should answer by
     * calling setDate.
     */
    public interface OnDateChangeListener {
        void onDateCheckEvent(String fieldName);
    }
}
