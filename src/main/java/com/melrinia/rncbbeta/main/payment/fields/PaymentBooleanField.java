/*
 * Checkbox payment field whose value is "true" or "false". The base constructor inflates the
 * checkbox through getContentView, and this class's init then labels it with the field name,
 * applies the edit lock and calls bindField, which sets the starting state from the prop or the
 * default. getProp enforces the required rule by reporting an error when the box is unchecked. The
 * checked state and the field data are saved to a Bundle and restored from it across state saves.
 */
package com.melrinia.rncbbeta.main.payment.fields;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.melrinia.rncbbeta.dataclasses.payment.ProviderField;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;

import io.reactivex.Observable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaymentBooleanField extends PaymentBaseField {

    /**
     * Keys inside this view's own state Bundle.
     */
    private static String STATE_SUPER_CLASS = "PaymentBooleanField";
    private static String STATE_IS_CHECKED_DATA = "IsCheckedData";

    private AppCompatCheckBox cbBoolean;
    /**
     * Mirror of the checkbox state, written by setValue, setIsChecked and restore. getProp and the
     * save methods read the checkbox itself instead.
     */
    private boolean isChecked;
    private ErrorLabelContainer scBoolean;

    public PaymentBooleanField(Context context, ProviderField providerField, UserProfile userProfile, Prop prop, OnClickListener listener) {
        super(context, providerField, userProfile, prop, listener);
        // By now the base constructor has already run getContentView, so cbBoolean and scBoolean
        // are set.
        init(context);
    }

    public PaymentBooleanField(Context context, AttributeSet attrs, ProviderField providerField, UserProfile userProfile, Prop prop, OnClickListener listener) {
        super(context, attrs, providerField, userProfile, prop, listener);
        init(context);
    }

    public PaymentBooleanField(Context context, AttributeSet attrs, int defStyleAttr, ProviderField providerField, Prop prop, UserProfile userProfile, OnClickListener listener) {
        super(context, attrs, defStyleAttr, providerField, userProfile, prop, listener);
        init(context);
    }

    private void init(Context context) {
        cbBoolean.setText(providerField.getName());
        initEnablingView();

        // isBoolean is true, so the frame title shows the generic boolean label and the field name
        // stays on the checkbox.
        bindField(true, false);
    }


    private void initEnablingView() {
        if (providerField.getEditNotAllowed()) cbBoolean.setEnabled(false);
        else cbBoolean.setEnabled(true);
    }

    @Override
    public View getContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_payment_boolean, null);
        scBoolean = view.findViewById(R.id.sc_payment_boolean);
        cbBoolean = view.findViewById(R.id.cb_payment_boolean);
        return view;
    }

    @Override
    public void initDefaultValue(String defaultValue) {
        // A saved prop takes priority. Otherwise only the text "TRUE", in any case, checks the
        // box, and every other default leaves it unchecked.
        if (prop != null)
            setProp(prop);
        else {
            if (defaultValue.equalsIgnoreCase("TRUE"))
                setValue(true);
            else
                setValue(false);
        }
    }

    @Override
    public void initRemoteCallTypeValue(int remoteCallTypeValue) {

    }

    @Override
    public void setProp(Prop prop) {
        // Case-insensitive, so both the "true" written by getProp and the "TRUE" written by
        // getSaveInstanceStateProp restore as checked. A null prop unchecks the box.
        boolean isChecked = prop != null && prop.getFIELDVALUE().equalsIgnoreCase("TRUE");
        setValue(isChecked);
    }

    @Override
    public void setQRScanValue(String qrValue) {
        // Does anything only when the field defines a barcode regexp. The first match's group 1
        // decides the state, and no match leaves the box unchanged.
        if (providerField.getLinearBarcodeFieldRegexp() != null && !providerField.getLinearBarcodeFieldRegexp().isEmpty()) {
            Pattern p = Pattern.compile(providerField.getLinearBarcodeFieldRegexp());
            Matcher m = p.matcher(qrValue);
            if (m.find()) {
                boolean isChecked = m.group(1).equalsIgnoreCase("TRUE");
                setValue(isChecked);
            }
        }
    }

    /**
     * Text input is ignored; this field takes its value only through setValue(boolean).
     */
    @Override
    public void setValue(String text) {
        // do nothing
    }

    public void setValue(boolean isChecked) {
        this.isChecked = isChecked;
        cbBoolean.setChecked(isChecked);
    }

    @Override
    public Prop getProp() {

        // An optional field always gives a Prop with "true" or "false". A required field gives one
        // only when checked; when unchecked it shows the provider's message, or the generic
        // compulsory text if there is none, and returns null.
        if (providerField.getRequired() != 1) {
            setError(null);
            return new Prop(String.valueOf(cbBoolean.isChecked()), providerField.getFieldName());
        } else if (cbBoolean.isChecked()) {
            setError(null);
            return new Prop(String.valueOf(cbBoolean.isChecked()), providerField.getFieldName());
        } else {
            String error = providerField.getFormatErrorMessageRu() == null
                    ? FieldConverter.getString(R.string.payment_compulsory_field)
                    : providerField.getFormatErrorMessageRu();
            setError(error);
            return null;
        }
    }

    @Override
    public Prop getCheckProp() {
        // No required check and no error display: the current state is always returned.
        return new Prop(String.valueOf(cbBoolean.isChecked()), providerField.getFieldName());
    }

    @Override
    public Prop getSaveInstanceStateProp() {
        // Written in upper case, "TRUE" or "FALSE", unlike getProp.
        if (providerField != null)
            return new Prop(cbBoolean.isChecked() ? "TRUE" : "FALSE", providerField.getFieldName());
        else
            return null;
    }

    @Override
    public void setError(String error) {
        if (error == null || error.isEmpty())
            scBoolean.clearError();
        else
            scBoolean.setError(error);
    }

    @Override
    public Observable<Boolean> getObservable() {
        return null;
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Saves only this view's own state, so the checkbox does not write a separate entry of its
        // own into the shared container.
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(STATE_SUPER_CLASS, super.onSaveInstanceState());
        bundle.putParcelable(providerDataKey, providerField);
        bundle.putParcelable(propKey, prop);
        bundle.putParcelable(userProfileDataKey, userProfile);
        // The stored boolean is read from the checkbox, not from the isChecked field.
        bundle.putBoolean(STATE_IS_CHECKED_DATA, cbBoolean.isChecked());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER_CLASS));
            providerField = bundle.getParcelable(providerDataKey);
            prop = bundle.getParcelable(propKey);
            userProfile = bundle.getParcelable(userProfileDataKey);
            isChecked = bundle.getBoolean(STATE_IS_CHECKED_DATA);
            // Both the flag and the checkbox are restored here.
            setValue(isChecked);
        } else
            restoreSuperState(state);
    }

    /**
     * Used for a state that is not a Bundle, which this class did not write; it goes straight to
     * the parent class.
     */
    protected void restoreSuperState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    /**
     * Changes only the flag; the checkbox on screen keeps its current state.
     */
    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }
}
