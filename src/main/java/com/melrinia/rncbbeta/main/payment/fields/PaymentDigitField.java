/*
 * Presents one payment-form input for numbers, built from a ProviderField that sets its length,
 * decimal limits, editability, validation pattern and barcode pattern. init expects etDigit to be
 * set already, which in this class only getContentView does, and then installs input filters and
 * binds the field. The form reads the value through getProp, which validates and shows errors, or
 * through getCheckProp, which does neither. Instance state is kept in one Bundle holding the
 * provider field, prop, user profile and current text, since child views are kept from saving
 * their own state.
 */
package com.melrinia.rncbbeta.main.payment.fields;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.melrinia.rncbbeta.dataclasses.payment.ProviderField;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.CustomIconEditText;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;

import io.reactivex.Observable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaymentDigitField extends PaymentBaseField {
    private ErrorLabelContainer scDigit;
    private CustomIconEditText etDigit;

    private String digit;
    private static String STATE_DIGIT_DATA = "DigitData";
    private static String STATE_SUPER_CLASS = "PaymentDigitField";


    public PaymentDigitField(Context context, ProviderField providerField, UserProfile userProfile, Prop prop, OnClickListener listener) {
        super(context, providerField, userProfile, prop, listener);
        init(context);
    }

    public PaymentDigitField(Context context, AttributeSet attrs, ProviderField providerField, UserProfile user, Prop prop, OnClickListener listener) {
        super(context, attrs, providerField, user, prop, listener);
        init(context);
    }

    public PaymentDigitField(Context context, AttributeSet attrs, int defStyleAttr, ProviderField providerField, UserProfile user, Prop prop, OnClickListener listener) {
        super(context, attrs, defStyleAttr, providerField, user, prop, listener);
        init(context);
    }

    /**
     * Order matters: initMaxLength runs first, and the decimal branch below calls setFilters,
     * which replaces the whole filter array. So when base and scale are both positive, the length
     * filter gives way to the integer and fraction limits.
     */
    private void init (Context context){
        initMaxLength();
        initEnablingView();

        if (providerField.getBase() > 0 && providerField.getScale() > 0){
            etDigit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // DigitsKeyListener with sign off and decimal on passes only digits and a decimal
            // point; the override adds the integer and fraction limits before deferring to it.
            etDigit.setFilters(new InputFilter[]{new DigitsKeyListener(Boolean.FALSE, Boolean.TRUE) {

                int maxIntegerDigits = providerField.getBase();
                int maxFractionDigits = providerField.getScale();

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // The check builds the text as it would be after the edit, placing the input at
                    // the cursor and over any selection.
                    String temp =  dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());

                    // Returning a replacement changes what gets inserted: a lone "." in an empty
                    // field becomes "0.", and an edit whose result would be just "0" inserts
                    // nothing, since returning "" drops the input.
                    if (temp.equals(".")) {
                        return "0.";
                    }else if(temp.equals("0")) {
                        return "";
                    }
                    else if (temp.toString().indexOf(".") == -1) {
                        // no decimal point placed yet

                        if (temp.length() > maxIntegerDigits){
                            // Without a decimal point the whole text counts as the integer part;
                            // with base 5, typing a sixth digit into "12345" gives length 6 and
                            // the digit is dropped.
                            return "";
                        }
                    } else {
                        // With a point, only the part after it is measured: with scale 2, adding
                        // "1" to "3.14" gives "141", length 3, so the digit is rejected. The
                        // integer part is not checked in this branch.
                        temp = temp.substring(temp.indexOf(".") + 1);
                        if (temp.length() > maxFractionDigits ){
                            return "";
                        }
                    }
                    return super.filter(source, start, end, dest, dstart, dend);
                }


            }});
        }

        bindField(Boolean.FALSE,Boolean.TRUE);
    }

    /**
     * A limit of 0 means no length filter is set.
     */
    private void initMaxLength() {
        if (providerField.getMaxLengthWithTemplate() != 0) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(providerField.getMaxLengthWithTemplate());
            etDigit.setFilters(FilterArray);
        }
    }

    private void initEnablingView() {
        etDigit.setEnabled(!providerField.getEditNotAllowed());
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // dispatchFreezeSelfOnly saves only this view's own state and skips its children, so the
        // inner EditText does not keep its text separately; onSaveInstanceState carries it
        // instead.
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    public Observable<Boolean> getObservable() {
        return null;
    }

    @Override
    public void initDefaultValue(String defaultValue) {
        // A prop passed in at construction takes priority over the provider default; an empty
        // default becomes null, which setValue treats as no text.
        if (prop!=null) setProp(prop);
            else{
            String value = defaultValue != null && !defaultValue.isEmpty() ? defaultValue : null;
            setValue(value);
        }
    }

    @Override
    public Prop getProp() {
        // Returns null when the value fails validation, after showing the reason on the field; on
        // success it clears any earlier error.
        String value = etDigit.getText().toString();
        if (value != null && !value.isEmpty()) {
            if (providerField.getRegexp() != null && !providerField.getRegexp().isEmpty()) {
                // matches() requires the whole text to fit the pattern, not just a part of it.
                Matcher regExpValidation = Pattern.compile(providerField.getRegexp()).matcher(value);
                if (regExpValidation.matches()) {
                    setError(null);
                    return new Prop(value, providerField.getFieldName());
                }
                // The provider's own format message is used when present, else the generic
                // invalid-format string.
                setError(providerField.getFormatErrorMessageRu() == null ? FieldConverter.getString(R.string.payment_regexp_invalid) : providerField.getFormatErrorMessageRu());
                return null;
            }
            setError(null);
            return new Prop(value, providerField.getFieldName());
        }
        // An empty value is an error only when required equals 1; optional fields yield a Prop
        // with an empty value and a cleared error.
        setError(providerField.getRequired() == 1 ? FieldConverter.getString(R.string.payment_compulsory_field) : null);
        return providerField.getRequired() == 1 ? null : new Prop("", providerField.getFieldName());
    }

    @Override
    public Prop getCheckProp() {
        // Unlike getProp, this never validates, never touches the error label and never returns
        // null.
        String value = etDigit.getText().toString();
        return new Prop(value == null || value.isEmpty() ? "" : value, providerField.getFieldName());
    }

    @Override
    public Prop getSaveInstanceStateProp() {
        // Returns null only when providerField is null.
        return providerField != null ? new Prop(etDigit.getText().toString(), providerField.getFieldName()) : null;
    }

    @Override
    public void setProp(Prop prop) {
        // Empty or missing values are ignored, leaving the current text in place.
        if (prop != null && prop.getFIELDVALUE() != null && !prop.getFIELDVALUE().isEmpty()) setValue(prop.getFIELDVALUE());
    }

    @Override
    public void setValue(String value) {
        // digit always takes the new value, but the EditText changes only for non-empty input, so
        // null or "" never clears the visible text.
        digit = value;
        if (value != null && !value.isEmpty()) etDigit.setText(value);
    }

    @Override
    public void setQRScanValue(String value) {
        // Without a barcode pattern the scanned value is ignored.
        if (providerField.getLinearBarcodeFieldRegexp() == null || providerField.getLinearBarcodeFieldRegexp().isEmpty()) return;
        Pattern regExpPattern = Pattern.compile(providerField.getLinearBarcodeFieldRegexp());
        Matcher regExpMatcher = regExpPattern.matcher(value);
        // find() looks for the pattern anywhere in the scanned text and the first capturing group
        // becomes the value; the pattern needs at least one group, since group(1) throws
        // otherwise.
        if (regExpMatcher.find()) {
            setValue(regExpMatcher.group(1));
        }
    }

    @Override
    public void initRemoteCallTypeValue(int remoteFieldType) {
        // Type 2 triggers a remote check when the field loses focus, and type 3 adds a refresh
        // icon at the right edge that triggers it on tap; any other type changes nothing. Both
        // send the current text under the field name.
        switch (remoteFieldType){
            case 2:
                etDigit.setOnFocusChangeListener(null);
                etDigit.setOnFocusChangeListener( (view, hasFocus) -> {
                    if(!hasFocus){
                        {
                            if (listener != null)listener.onRemoteCheckClick(providerField.getFieldName(), new Prop(etDigit.getText().toString(),providerField.getFieldName()));
                        }
                    }
                });
                break;
            case 3:
                etDigit.setCompoundDrawablesWithIntrinsicBounds(null, null, FieldConverter.getDrawable(R.drawable.ic_payment_field_refresh), null);
                etDigit.setDrawableClickListener(null);
                etDigit.setDrawableClickListener(target -> {
                    switch (target) {
                        case RIGHT:
                            if (listener != null)listener.onRemoteCheckClick(providerField.getFieldName(), new Prop(etDigit.getText().toString(),providerField.getFieldName()));
                            break;
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public View getContentView(Context context) {
        // The view is inflated without a parent, and the two references stored here are what every
        // other method works on.
        View view = LayoutInflater.from(context).inflate(R.layout.view_payment_digit, null);
        scDigit = view.findViewById(R.id.sc_payment_digit);
        scDigit.clearError();
        etDigit =  view.findViewById(R.id.et_payment_digit);
        return view;
    }

    @Override
    public void setError(String msg) {
        // Null or empty clears the label, so setError(null) is how an error is removed.
        if (msg != null && !msg.isEmpty()) scDigit.setError(msg);
            else scDigit.clearError();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Everything this field needs to rebuild goes into one Bundle, with the superclass state
        // nested under its own key; digit is refreshed from the EditText first so it matches what
        // is saved.
        Bundle state = new Bundle();
        state.putParcelable(STATE_SUPER_CLASS, super.onSaveInstanceState());
        state.putParcelable(providerDataKey, providerField);
        state.putParcelable(propKey, prop);
        state.putParcelable(userProfileDataKey, userProfile);
        digit = etDigit.getText().toString();
        state.putString(STATE_DIGIT_DATA, digit);

        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Reads back the keys written by onSaveInstanceState: superclass state first, then the
        // data, then the text through setValue. Any other Parcelable goes straight to the
        // superclass.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER_CLASS));
            providerField = bundle.getParcelable(providerDataKey);
            prop = bundle.getParcelable(propKey);
            userProfile = bundle.getParcelable(userProfileDataKey);
            digit = bundle.getString(STATE_DIGIT_DATA);
            setValue(digit);
        } else {
            restoreSuperState(state);
        }
    }

    protected void restoreSuperState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

}
