/*
 * Renders one payment form field as a masked phone input with a phone-book button and turns the
 * typed number into a Prop. getContentView inflates the layout, sets the error container, edit
 * text and icon, and wires the icon to a listener supplied later through
 * setOnPhoneBookClickListener. init then attaches the mask and the edit lock, so it needs those
 * views to be set already. Numbers handed out by getProp, getCheckProp and the remote checks pass
 * through Utils.refactorPhoneNumber. Text written back goes through setValue, which prefixes "7",
 * and saved state is a Bundle restored the same way.
 */
package com.melrinia.rncbbeta.main.payment.fields;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.ValidFields;
import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.melrinia.rncbbeta.dataclasses.payment.ProviderField;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CustomIconEditText;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import io.reactivex.Observable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaymentPhoneNumberField extends PaymentBaseField {

    /**
     * Bundle keys; saving and restoring must use the same strings.
     */
    private static String STATE_SUPER_CLASS = "PaymentPhoneNumberField";
    private static String STATE_PHONE_DATA = "PhoneData";

    private ErrorLabelContainer scPhone;
    private CustomIconEditText etPhone;
    private ImageView ivPhoneBook;

    private String phone;

    /**
     * Read at click time, so it may be set before or after the view is built; while it is null,
     * taps on the phone-book icon do nothing.
     */
    private OnPhoneBookClickListener onPhoneBookClickListener;

    public PaymentPhoneNumberField(Context context, ProviderField providerField, UserProfile userProfile, Prop prop, OnClickListener listener) {
        super(context, providerField, userProfile, prop, listener);
        init(context);
    }

    public PaymentPhoneNumberField(Context context, AttributeSet attrs, ProviderField providerField, UserProfile userProfile, Prop prop, OnClickListener listener) {
        super(context, attrs, providerField, userProfile, prop, listener);
        init(context);
    }

    public PaymentPhoneNumberField(Context context, AttributeSet attrs, int defStyleAttr, ProviderField providerField, UserProfile userProfile, Prop prop, OnClickListener listener) {
        super(context, attrs, defStyleAttr, providerField, userProfile, prop, listener);
        init(context);
    }

    private void init(Context context) {

        initMaskedPhone();
        initEnablingView();

        bindField(false, false);
    }

    private void initEnablingView() {

        etPhone.setEnabled(!providerField.getEditNotAllowed());
    }

    /**
     * Freezes only this view, so the inner edit text keeps no state of its own; the number
     * survives only through the Bundle from onSaveInstanceState.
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
     * Returns the converted number without validation, or an empty string for no input, so the
     * caller always gets a Prop.
     */
    @Override
    public Prop getCheckProp() {

        String phoneNumber = etPhone.getText().toString();

        return new Prop((phoneNumber == null || phoneNumber.isEmpty()) ? "" : Utils.refactorPhoneNumber(phoneNumber), providerField.getFieldName());
    }

    /**
     * Returns null when the field is invalid and shows the reason. For empty input, if required is
     * 1 the compulsory message is shown and null is returned; otherwise an empty Prop is returned.
     * Without a provider regexp, the converted number must pass ValidFields.isValidPhone. With a
     * regexp, the whole displayed text must match it, yet the value returned is still the
     * converted number.
     */
    @Override
    public Prop getProp() {

        String phoneNumber = etPhone.getText().toString();

        if (phoneNumber == null || phoneNumber.isEmpty()) {
            setError(providerField.getRequired() == 1 ? FieldConverter.getString(R.string.payment_compulsory_field) : null);

            if (!(providerField.getRequired() == 1)) {
                return new Prop("", providerField.getFieldName());
            } else {
                return null;
            }
        } else {

            if (providerField.getRegexp() == null || providerField.getRegexp().isEmpty()) {

                setError(ValidFields.isValidPhone(Utils.refactorPhoneNumber(phoneNumber))
                        ? null
                        : FieldConverter.getString(R.string.payment_phone_number_invalid));

                return ValidFields.isValidPhone(Utils.refactorPhoneNumber(phoneNumber))
                        ? new Prop(Utils.refactorPhoneNumber(phoneNumber), providerField.getFieldName())
                        : null;
            } else {

                // The regexp sees the text as shown in the edit text, mask characters included,
                // not the converted value.
                if (Pattern.compile(providerField.getRegexp()).matcher(phoneNumber).matches()) {
                    setError(null);
                    return new Prop(Utils.refactorPhoneNumber(phoneNumber), providerField.getFieldName());
                } else {

                    setError(providerField.getFormatErrorMessageRu() == null ? FieldConverter.getString(R.string.payment_regexp_invalid) : providerField.getFormatErrorMessageRu());
                    return null;
                }
            }
        }
    }

    @Override
    public Prop getSaveInstanceStateProp() {

        return providerField != null ? new Prop(etPhone.getText().toString(), providerField.getFieldName()) : null;
    }

    /**
     * A Prop supplied at construction takes priority. Otherwise the default is resolved through
     * getDefaultPhoneNumber, and a blank default passes null to setValue, which leaves the field
     * unchanged.
     */
    @Override
    public void initDefaultValue(String defaultValue) {

        if (prop != null) {
            setProp(prop);
        } else {
            setValue((defaultValue == null || defaultValue.isEmpty()) ? null : getDefaultPhoneNumber(userProfile, defaultValue));
        }
    }

    /**
     * The mask listener is added as a text watcher on the edit text, so typed input and text set
     * by setValue are both reformatted to the +7 pattern; its value callback does nothing.
     */
    public void initMaskedPhone() {

        MaskedTextChangedListener listener = new MaskedTextChangedListener("+7 ([000]) [000]-[00]-[00]", true, etPhone, null, new MaskedTextChangedListener.ValueListener() {
            @Override
            public void onTextChanged(boolean maskFilled, String extractedValue) {
                // TODO Listener не используется
            }
        });
        etPhone.addTextChangedListener(listener);
    }

    /**
     * Only types 3 and 2 change behaviour. Type 3 puts a refresh icon on the right whose tap sends
     * the converted number to the listener, and type 2 sends it whenever the edit text loses
     * focus; any other value leaves the field unchanged.
     */
    @Override
    public void initRemoteCallTypeValue(int remoteCallType) {

        switch (remoteCallType) {
            case 3:

                etPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, FieldConverter.getDrawable(R.drawable.ic_payment_field_refresh), null);

                // Clearing before setting means repeated calls leave a single handler.
                etPhone.setDrawableClickListener(null);
                etPhone.setDrawableClickListener(target -> {

                                switch (target) {
                                    case RIGHT:
                                        if (listener != null) {
                                            listener.onRemoteCheckClick(providerField.getFieldName(),
                                                    new Prop(Utils.refactorPhoneNumber(etPhone.getText().toString()), providerField.getFieldName()));
                                        }
                                        break;
                                }
                });
                break;
            case 2:
                // The focus listener is attached to the edit text, so it fires
                // on focus changes of etPhone.
                etPhone.setOnFocusChangeListener(null);
                etPhone.setOnFocusChangeListener((view, hasFocus) -> {
                    if (!hasFocus) if (listener != null) {
                        listener.onRemoteCheckClick(providerField.getFieldName(),
                                new Prop(Utils.refactorPhoneNumber(etPhone.getText().toString()), providerField.getFieldName()));
                    }
                });
                break;
        }
    }

    /**
     * A Bundle is one this class saved. The parent state is restored from its key, then the field
     * metadata, then the number, which setValue writes back with its leading "7". Any other
     * Parcelable goes straight to the parent.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable stateContainer) {

        if (stateContainer instanceof Bundle) {
            Bundle bundle = (Bundle) stateContainer;
            super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER_CLASS));

            providerField = bundle.getParcelable(PaymentBaseField.providerDataKey);
            prop = bundle.getParcelable(PaymentBaseField.propKey);
            userProfile = bundle.getParcelable(PaymentBaseField.userProfileDataKey);

            phone = bundle.getString(STATE_PHONE_DATA);
            setValue(phone);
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

        // The stored value is the converted number, not the masked text shown on screen.
        phone = etPhone.getText().toString();
        saveState.putString(STATE_PHONE_DATA, Utils.refactorPhoneNumber(phone));

        return saveState;
    }

    @Override
    public void setError(String error) {

        if (error == null || error.isEmpty())
            scPhone.clearError();
        else
            scPhone.setError(error);
    }

    public void setOnPhoneBookClickListener(OnPhoneBookClickListener listener) {

        onPhoneBookClickListener = listener;
    }

    /**
     * Null or empty values are skipped, so a blank Prop never clears a number already entered.
     */
    @Override
    public void setProp(Prop prop) {

        if (prop != null && prop.getFIELDVALUE() != null && !prop.getFIELDVALUE().isEmpty()) {
            setValue(prop.getFIELDVALUE());
        }
    }

    /**
     * find() takes capture group 1 of the first match of the barcode regexp, so that regexp needs
     * at least one group. Without a regexp or a match, nothing changes.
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

        View contentView = LayoutInflater.from(context).inflate(R.layout.view_payment_phone, null);

        scPhone = (ErrorLabelContainer) contentView.findViewById(R.id.sc_payment_phone);

        scPhone.clearError();

        etPhone = (CustomIconEditText) contentView.findViewById(R.id.et_payment_phone);
        ivPhoneBook = (ImageView) contentView.findViewById(R.id.iv_phone_book);

        // Passes the field name so the listener can tell which field's icon was tapped.
        ivPhoneBook.setOnClickListener(v -> {
            if (onPhoneBookClickListener != null) {
                onPhoneBookClickListener.onBookClickListener(providerField.getFieldName());
            }
        });

        return contentView;
    }

    /**
     * Records the value, then writes it with a "7" in front for the mask to format, e.g.
     * "9001234567" becomes the text "79001234567". Null or empty input leaves the edit text
     * unchanged.
     */
    @Override
    public void setValue(String phone) {

        this.phone = phone;

        if (phone != null && !phone.isEmpty()) {
            etPhone.setText("7" + phone);
        }
    }

    /**
     * Callback for taps on the phone-book icon; it receives the name of the tapped field.
     */
    public interface OnPhoneBookClickListener {
        void onBookClickListener(String fieldName);
    }
}
