/*
 * Shows a payment form field where the user picks one entry from the provider field's enum item
 * list. Tapping the selection view passes the field name, title and items to an
 * OnSelectClickListener. The chosen item comes back through setEnumItemObject, which stores it and
 * displays its name. getProp and getAdditionalProp check the stored item against the field's
 * regexp and required flag, set or clear the error label, and return the item's value or name
 * under the field name. The view saves and restores itself as a Bundle holding the super state,
 * provider field, prop, user profile and selected item.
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
import com.melrinia.rncbbeta.dataclasses.payment.EnumItems;
import com.melrinia.rncbbeta.dataclasses.payment.ProviderField;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.SelectionView;

import io.reactivex.Observable;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaymentSelectionField extends PaymentBaseField {
    /**
     * Bundle keys; each must be read back under the same key in onRestoreInstanceState.
     */
    private static String STATE_SUPER_CLASS = "PaymentSelectionField";
    private static String STATE_KEY_VALUE_OBJECT_DATA = "KeyValueObjectData";
    /**
     * Suffix for the prop that carries the display name, so field "acc" yields a prop named
     * "acc$TEXT".
     */
    private static String TEXT = "$TEXT";

    /**
     * The current selection, where null means nothing is chosen; getProp, getAdditionalProp,
     * getCheckProp and state saving all read it.
     */
    private EnumItems enumItems;
    private ErrorLabelContainer scSelection;
    private OnSelectClickListener onSelectClickListener;
    private SelectionView svSelection;

    public PaymentSelectionField(Context context, ProviderField providerField, UserProfile userProfile, Prop prop, OnClickListener listener) {
        super(context, providerField, userProfile, prop, listener);
        init(context);
    }

    public PaymentSelectionField(Context context, AttributeSet attrs, ProviderField providerField, UserProfile userProfile, Prop prop, OnClickListener listener) {
        super(context, attrs, providerField, userProfile, prop, listener);
        init(context);
    }

    public PaymentSelectionField(Context context, AttributeSet attrs, int defStyleAttr, ProviderField providerField, UserProfile userProfile, Prop prop, OnClickListener listener) {
        super(context, attrs, defStyleAttr, providerField, userProfile, prop, listener);
        init(context);
    }

    /**
     * Compares the trimmed input case-insensitively with each item's value, so " ab " matches
     * value "AB". The loop does not break, so if two items match, the last one wins; a null or
     * empty list gives null.
     */
    private EnumItems getSelectedEnumItem(String fieldValue) {
        EnumItems enumItem = null;
        if (providerField.getEnumItemList() != null && providerField.getEnumItemList().size() != 0) {
            for (EnumItems enumItems : providerField.getEnumItemList()) {
                if (enumItems.getValue().equalsIgnoreCase(fieldValue.trim())) {
                    enumItem = enumItems;
                }
            }
        }
        return enumItem;
    }

    /**
     * scSelection and svSelection are assigned only in getContentView, so this needs that
     * inflation to have run first.
     */
    private void init(Context context) {
        initEnablingView();
        bindField(false, true);
        scSelection.setDrawable(svSelection.etValue.getBackground());
        scSelection.clearError();
    }

    private void initEnablingView() {
        svSelection.setSelectionEnabled(!providerField.getEditNotAllowed());
    }

    /**
     * A null, empty or unmatched value ends in setEnumItemObject(null), which clears any earlier
     * selection and the shown text.
     */
    private void initSelectionValueValue(String fieldValue) {
        EnumItems enumItem = null;
        if (fieldValue != null && !fieldValue.isEmpty()) {
            enumItem = getSelectedEnumItem(fieldValue);
        }
        setEnumItemObject(enumItem);
    }

    /**
     * Restores only this view's own state and skips its children; the field state travels in the
     * Bundle from onSaveInstanceState instead.
     */
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchFreezeSelfOnly(container);
    }

    /**
     * Like getProp, but returns the item's display name under fieldName + "$TEXT". The regexp is
     * tested against the item's value, not its name. On a mismatch the error is shown and null is
     * returned.
     */
    public Prop getAdditionalProp() {
        Prop prop = null;
        if (enumItems != null) {
            if ((providerField.getRegexp() == null) || (providerField.getRegexp().isEmpty())) {
                setError(null);
                prop = new Prop(enumItems.getName(), providerField.getFieldName() + TEXT);
            } else {
                // matches() requires the whole value to fit the pattern, and the pattern is
                // compiled again on every call.
                if (Pattern.compile(providerField.getRegexp()).matcher(enumItems.getValue()).matches()) {
                    setError(null);
                    prop = new Prop(enumItems.getName(), providerField.getFieldName() + TEXT);
                } else {
                    setError(providerField.getFormatErrorMessageRu() == null ?
                            FieldConverter.getString(R.string.payment_regexp_invalid) :
                            providerField.getFormatErrorMessageRu());
                }
            }
        } else {
            setError(providerField.getRequired() == 1 ?
                    FieldConverter.getString(R.string.payment_compulsory_field) :
                    null);
            // Only required == 1 counts as mandatory, and it yields null; any other value gives an
            // empty-valued prop with the error cleared.
            prop = providerField.getRequired() == 1 ? null : new Prop("", providerField.getFieldName() + TEXT);
        }
        return prop;
    }

    @Override
    public Prop getCheckProp() {

        // Returns the value without validating it and without touching the error label; an empty
        // string stands in when nothing is selected.
        return enumItems != null ? new Prop(enumItems.getValue(), providerField.getFieldName()) : new Prop(new String(), providerField.getFieldName());
    }

    @Override
    public Observable<Boolean> getObservable() {
        return null;
    }

    @Override
    public View getContentView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_payment_selection, null);
        scSelection = (ErrorLabelContainer) v.findViewById(R.id.sc_payment_selection);
        svSelection = (SelectionView) v.findViewById(R.id.sv_payment_selection);
        // If no listener has been set, the tap does nothing.
        svSelection.setOnSelectionViewCallback(() -> {
            if (onSelectClickListener != null) {
                onSelectClickListener.onSelectClick(providerField.getFieldName(), providerField.getName(), providerField.getEnumItemList());
            }
        });
        return v;
    }

    @Override
    public Prop getProp() {
        Prop prop = null;
        if (enumItems != null) {
            if ((providerField.getRegexp() == null) || (providerField.getRegexp().isEmpty())) {
                prop = new Prop(enumItems.getValue(), providerField.getFieldName());
                setError(null);
            } else {
                if (Pattern.compile(providerField.getRegexp()).matcher(enumItems.getValue()).matches()) {
                    prop = new Prop(enumItems.getValue(), providerField.getFieldName());
                    setError(null);
                } else {
                    setError(providerField.getFormatErrorMessageRu() == null ?
                            FieldConverter.getString(R.string.payment_regexp_invalid) :
                            providerField.getFormatErrorMessageRu());
                }
            }
        } else {
            setError(providerField.getRequired() == 1 ?
                    FieldConverter.getString(R.string.payment_compulsory_field) :
                    null);
            prop = providerField.getRequired() == 1 ? null : new Prop("", providerField.getFieldName());
        }
        return prop;
    }

    @Override
    public Prop getSaveInstanceStateProp() {
        // Null when nothing is selected, so no empty selection is saved.
        return providerField != null && enumItems != null ? new Prop(enumItems.getValue(), providerField.getFieldName()) : null;
    }

    @Override
    public void initDefaultValue(String defaultValue) {
        // A prop already held by the field takes precedence over defaultValue.
        if (prop != null) {
            setProp(prop);
        } else {
            initSelectionValueValue(defaultValue);
        }
    }

    @Override
    public void initRemoteCallTypeValue(int remoteCallType) {

    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any state that is not a Bundle goes to the superclass unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER_CLASS));
            providerField = bundle.getParcelable(providerDataKey);
            prop = bundle.getParcelable(propKey);
            userProfile = bundle.getParcelable(userProfileDataKey);
            enumItems = bundle.getParcelable(STATE_KEY_VALUE_OBJECT_DATA);
            // Displays the restored item's name again, because the shown text is not restored by
            // the child views.
            setEnumItemObject(enumItems);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(STATE_SUPER_CLASS, super.onSaveInstanceState());
        bundle.putParcelable(providerDataKey, providerField);
        bundle.putParcelable(propKey, prop);
        bundle.putParcelable(userProfileDataKey, userProfile);
        bundle.putParcelable(STATE_KEY_VALUE_OBJECT_DATA, enumItems);
        return bundle;
    }

    /**
     * Shows the item's name rather than its value; a null item shows empty text.
     */
    public void setEnumItemObject(EnumItems enumItemObject) {
        this.enumItems = enumItemObject;
        setValue(enumItems == null ? null : enumItems.getName());
    }

    @Override
    public void setError(String errorText) {
        if (errorText != null && !errorText.isEmpty()) {
            scSelection.setError(errorText);
        } else {
            scSelection.clearError();
        }
    }

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    @Override
    public void setProp(Prop prop) {
        // A null or empty FIELDVALUE is ignored and leaves the current selection in place. In
        // contrast, initSelectionValueValue clears the selection for an empty value.
        if (prop != null) {
            if ((prop.getFIELDVALUE() != null) && !prop.getFIELDVALUE().isEmpty()) {
                initSelectionValueValue(prop.getFIELDVALUE());
            }
        }
    }

    @Override
    public void setQRScanValue(String value) {
        // find() lets the pattern match anywhere in the scanned string, and capture group 1 is
        // taken as the value, so the pattern must define a group. A blank pattern or no match
        // leaves the selection unchanged.
        if ((providerField.getLinearBarcodeFieldRegexp() != null) && !providerField.getLinearBarcodeFieldRegexp().isEmpty()) {
            Pattern pattern = Pattern.compile(providerField.getLinearBarcodeFieldRegexp());
            Matcher matcher = pattern.matcher(value);
            if (matcher.find()) {
                initSelectionValueValue(matcher.group(1));
            }
        }
    }

    @Override
    public void setValue(String value) {
        svSelection.setCustomText(value == null ? "" : value);
    }

    /**
     * The listener receives the field code, the title and the full item list, and is expected to
     * call setEnumItemObject with the user's choice.
     */
    public interface OnSelectClickListener {
        void onSelectClick(String fieldCode, String title, List<EnumItems> enumItems);
    }
}
