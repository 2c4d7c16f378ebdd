/*
 * Renders one payment form field as a multi-line text input and turns what the user typed into a
 * Prop for that field. getContentView inflates the layout and sets the error container and edit
 * text. init then applies the length limit and the edit lock before bindField runs, so it needs
 * those views to be set already. getProp checks the required flag and the field's regexp and
 * reports problems through setError, while getCheckProp and getSaveInstanceStateProp read the raw
 * text without checks. State is saved as a Bundle and the text is written back through setValue.
 */
package com.melrinia.rncbbeta.main.payment.fields;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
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

public class PaymentMultiLineTextField extends PaymentBaseField {

    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; both sides must use
     * the same string or the restored value is lost.
     */
    private static String STATE_SUPER_CLASS = "PaymentMultiLineTextField";
    private static String STATE_TEXT_DATA = "TextData";

    private ErrorLabelContainer scText;
    private CustomIconEditText etText;


    /**
     * Holds the last value passed to setValue or read while saving; getProp reads the edit text,
     * not this field.
     */
    private String text;

    public PaymentMultiLineTextField(Context context, ProviderField providerField, UserProfile userProfile, Prop prop, OnClickListener listener) {
        super(context, providerField, userProfile, prop, listener);
        init(context);
    }

    public PaymentMultiLineTextField(Context context, AttributeSet attrs, ProviderField providerField, UserProfile userProfile, Prop prop, OnClickListener listener) {
        super(context, attrs, providerField, userProfile, prop, listener);
        init(context);
    }

    public PaymentMultiLineTextField(Context context, AttributeSet attrs, int defStyleAttr, ProviderField providerField, UserProfile userProfile, Prop prop, OnClickListener listener) {
        super(context, attrs, defStyleAttr, providerField, userProfile, prop, listener);
        init(context);
    }

    private void init(Context context) {

        initMaxLength();
        initEnablingView();

        bindField(false, false);
    }

    private void initEnablingView() {

        etText.setEnabled(!providerField.getEditNotAllowed());
    }


    /**
     * A max length of 0 means no limit, so no filter is installed. Otherwise this single
     * LengthFilter replaces any filters already on the edit text, e.g. a limit of 20 rejects the
     * 21st character.
     */
    private void initMaxLength() {

        if (providerField.getMaxLengthWithTemplate() != 0) {

            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(providerField.getMaxLengthWithTemplate());

            etText.setFilters(FilterArray);
        }
    }


    /**
     * Freezes only this view and not its children, so the inner edit text does not save its own
     * state; the text survives only through the Bundle built in onSaveInstanceState.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {

        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    public Observable<Boolean> getObservable() {
        return null;
    }

    /**
     * Returns the current text without validation, with an empty string for no input, so the
     * caller always gets a Prop.
     */
    @Override
    public Prop getCheckProp() {

        String text = etText.getText().toString();

        return new Prop((text == null || text.isEmpty()) ? "" : text, providerField.getFieldName());
    }

    /**
     * Returns null when the field is invalid and shows the reason. For empty input, if required is
     * 1 the compulsory message is shown and null is returned; otherwise the error is cleared and
     * an empty Prop is returned. Non-empty input must match the whole regexp when one is set: with
     * "\\d{3}", "123" gives a Prop, while "12a" gives null and shows the provider's format
     * message, or the generic message when that is null.
     */
    @Override
    public Prop getProp() {

        String text = etText.getText().toString();

        if (text == null || text.isEmpty()) {
            setError((providerField.getRequired()) == 1 ? FieldConverter.getString(R.string.payment_compulsory_field) : null);

            if (!((providerField.getRequired()) == 1)) {
                return new Prop("", providerField.getFieldName());
            } else {
                return null;
            }
        } else {

            if (providerField.getRegexp() == null || providerField.getRegexp().isEmpty()) {
                setError(null);
                return new Prop(text, providerField.getFieldName());
            } else {
                if (Pattern.compile(providerField.getRegexp()).matcher(text).matches()) {

                    setError(null);
                    return new Prop(text, providerField.getFieldName());
                } else {

                    setError(providerField.getFormatErrorMessageRu() == null ? FieldConverter.getString(R.string.payment_regexp_invalid) : providerField.getFormatErrorMessageRu());
                    return null;
                }
            }
        }
    }
    @Override
    public Prop getSaveInstanceStateProp() {

        return providerField != null ? new Prop(etText.getText().toString(), providerField.getFieldName()) : null;
    }
    /**
     * A Prop supplied at construction wins over the default. A blank default passes null to
     * setValue, which leaves the text as it is.
     */
    @Override
    public void initDefaultValue(String defaultValue) {
        if (prop != null) {
            setProp(prop);
        } else {
            setValue((defaultValue == null || defaultValue.isEmpty()) ? null : getDefaultValue(userProfile, defaultValue));
        }
    }

    /**
     * Only types 3 and 2 change behaviour. Type 3 adds a right-hand refresh icon whose tap sends
     * the current text to the listener, and type 2 sends it whenever the edit text loses focus.
     */
    @Override
    public void initRemoteCallTypeValue(int remoteCallType) {
        switch (remoteCallType) {
            case 3:

                etText.setCompoundDrawablesWithIntrinsicBounds(null, null, FieldConverter.getDrawable(R.drawable.ic_payment_field_refresh), null);

                // Clearing before setting means repeated calls leave a single handler.
                etText.setDrawableClickListener(null);
                etText.setDrawableClickListener(target -> {

                    switch (target) {
                        case RIGHT:
                            if (listener != null) {
                                listener.onRemoteCheckClick(providerField.getFieldName(), new Prop(etText.getText().toString(), providerField.getFieldName()));
                            }
                            break;
                    }
                });
                break;
            case 2:

                etText.setOnFocusChangeListener(null);
                etText.setOnFocusChangeListener((view, hasFocus) -> {
                    if (!hasFocus) if (listener != null) {
                        listener.onRemoteCheckClick(providerField.getFieldName(), new Prop(etText.getText().toString(), providerField.getFieldName()));
                    }

                });
                break;
        }
    }

    /**
     * A Bundle is one this class saved, so the parent state is restored from its key, followed by
     * the field metadata and the text; any other Parcelable goes straight to the parent.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable stateContainer) {
        if (stateContainer instanceof Bundle) {
            Bundle bundle = (Bundle) stateContainer;
            super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER_CLASS));

            providerField = bundle.getParcelable(PaymentBaseField.providerDataKey);
            prop = bundle.getParcelable(PaymentBaseField.propKey);
            userProfile = bundle.getParcelable(PaymentBaseField.userProfileDataKey);

            text = bundle.getString(STATE_TEXT_DATA);
            setValue(text);
        } else {
            restoreSuperState(stateContainer);
        }


    }

    protected void restoreSuperState(Parcelable stateContainer) {
        super.onRestoreInstanceState(stateContainer);

    }

    @Override
    protected Parcelable onSaveInstanceState() {

        Bundle saveState = new Bundle();
        saveState.putParcelable(STATE_SUPER_CLASS, super.onSaveInstanceState());

        saveState.putParcelable(PaymentBaseField.providerDataKey, providerField);
        saveState.putParcelable(PaymentBaseField.propKey, prop);
        saveState.putParcelable(PaymentBaseField.userProfileDataKey, userProfile);

        text = etText.getText().toString();
        saveState.putString(STATE_TEXT_DATA, text);

        return saveState;
    }

    @Override
    public void setError(String error) {
        if (error == null || error.isEmpty())
            scText.clearError();
        else
            scText.setError(error);
    }

    /**
     * Null or empty values are ignored, so a blank Prop never clears text already entered.
     */
    @Override
    public void setProp(Prop prop) {

        if (prop != null && prop.getFIELDVALUE() != null && !prop.getFIELDVALUE().isEmpty()) {
            setValue(prop.getFIELDVALUE());
        }
    }

    /**
     * find() takes capture group 1 of the first match of the barcode regexp, so that regexp needs
     * at least one group. With no regexp or no match, the field is unchanged.
     */
    @Override
    public void setQRScanValue(String text) {

        if (providerField.getLinearBarcodeFieldRegexp() != null && !providerField.getLinearBarcodeFieldRegexp().isEmpty()) {

            Pattern pattern = Pattern.compile(providerField.getLinearBarcodeFieldRegexp());
            Matcher matcher = pattern.matcher(text);

            if (matcher.find()) {
                setValue(matcher.group(1));
            }
        }
    }

    @Override
    public View getContentView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_payment_multiline_text, null);

        scText = (ErrorLabelContainer) contentView.findViewById(R.id.sc_payment_multiline_text);

        scText.clearError();

        etText = (CustomIconEditText) contentView.findViewById(R.id.et_payment_multiline_text);

        return contentView;
    }

    /**
     * The field always records the value, but the edit text changes only for non-empty text, so
     * null or "" never clears it.
     */
    @Override
    public void setValue(String text) {
        this.text = text;

        if (text != null && !text.isEmpty()) {
            etText.setText(text);
        }
    }
}
