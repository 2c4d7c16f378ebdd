/*
 * Shows a free-text payment form field set up by a ProviderField. At construction it sets a length
 * limit (only when there is no template). It also switches to a numeric keyboard when the rule
 * suffix or the template is digit-only, and attaches an input mask built from the template.
 * getProp strips the mask's literal characters through getTemplateResultText, then checks the
 * required flag and the regexp, and shows or clears the error label. Remote-check modes connect
 * focus loss or the right-side icon to the listener's onRemoteCheckClick. State is saved as a
 * Bundle that includes the typed text.
 */
package com.melrinia.rncbbeta.main.payment.fields;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.InputType;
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
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import io.reactivex.Observable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaymentTextField extends PaymentBaseField {
    /**
     * The key only has to match between onSaveInstanceState and onRestoreInstanceState.
     */
    private static String STATE_SUPER_CLASS = "PaymentDigitField";
    private static String STATE_TEXT_DATA = "TextData";

    private CustomIconEditText etText;
    private ErrorLabelContainer scText;
    /**
     * The last text set or saved; it is stored even when it is null or empty.
     */
    private String text;

    public PaymentTextField(Context context, ProviderField providerField, UserProfile userProfile, Prop prop, OnClickListener listener) {
        super(context, providerField, userProfile, prop, listener);
        init(context);
    }

    public PaymentTextField(Context context, AttributeSet attrs, ProviderField providerField, UserProfile userProfile, Prop prop, OnClickListener listener) {
        super(context, attrs, providerField, userProfile, prop, listener);
        init(context);
    }

    public PaymentTextField(Context context, AttributeSet attrs, int defStyleAttr, ProviderField providerField, UserProfile userProfile, Prop prop, OnClickListener listener) {
        super(context, attrs, defStyleAttr, providerField, userProfile, prop, listener);
        init(context);
    }

    /**
     * Keeps only characters at the template's 'a', '9' and '*' positions, which drops the mask's
     * literal separators. For example, template "99-99" with input "12-34" gives "1234". Input
     * shorter than the template is read only as far as it goes.
     */
    private String getTemplateResultText(String workingString) {
        // With no template, the input is returned unchanged.
        if(providerField.getTemplate() != null && !providerField.getTemplate().isEmpty()) {
            StringBuilder builder = new StringBuilder();
            char[] changeableChars = workingString.toCharArray();
            char[] templateChars = providerField.getTemplate().toCharArray();

            for (int i = 0; i < templateChars.length && i < changeableChars.length; i++) {
                if(templateChars[i] == 'a' || templateChars[i] == '9' || templateChars[i] == '*') {
                    builder.append(changeableChars[i]);
                }
            }
            workingString = builder.toString();
        }

        return workingString;
    }

    /**
     * initTemplate runs after initRules, so a template can override the input type chosen from the
     * rule. Every step uses etText, which is assigned in getContentView.
     */
    private void init(Context context) {
        initMaxLength();
        initRules();
        initTemplate();
        initEnablingView();
        bindField(false, false);
    }

    private void initEnablingView() {
        etText.setEnabled(!providerField.getEditNotAllowed());
    }

    /**
     * When a template is present, no length filter is set here. MaxLengthWithTemplate takes
     * precedence over MaxLength, and 0 means no limit from that source. setFilters replaces any
     * filters already on etText.
     */
    private void initMaxLength() {
        if (providerField.getTemplate() == null || providerField.getTemplate().isEmpty()) {
            if (providerField.getMaxLengthWithTemplate() != 0) {
                int maxLength = providerField.getMaxLengthWithTemplate();
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(maxLength);
                etText.setFilters(FilterArray);
            } else if (providerField.getMaxLength() != 0) {
                int maxLength = providerField.getMaxLength();
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(maxLength);
                etText.setFilters(FilterArray);
            }
        }
    }

    private void initRules() {
        if ((providerField.getRule() == null) || providerField.getRule().isEmpty()) {

        } else {
            // The rule's text after ";!" is checked, so "x;!123" yields "123". If there is no
            // ";!", the input type is left alone.
            int indexOfSymbol = providerField.getRule().indexOf(";!");
            if (indexOfSymbol != -1) {
                String rule = providerField.getRule().substring(indexOfSymbol + 2, providerField.getRule().length());
                if (matchesDigits(rule)) {
                    etText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            }
        }
    }

    private void initTemplate() {
        if ((providerField.getTemplate() == null) || providerField.getTemplate().isEmpty()) {

        } else {
            // Runs of the listed punctuation are removed before the digit test, so template
            // "99-99" is tested as "9999".
            String template = providerField.getTemplate().replaceAll("[-\\[\\]^/,':.!><~@#$%+=?|{}\"\\\\()]+", "");
            if (matchesDigits(template)) {
                etText.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Digits plus space and punctuation are accepted, so the mask's literal characters
                // can still be entered.
                etText.setKeyListener(DigitsKeyListener.getInstance("0123456789 -!$%^&*()_+|~=`{}\\[\\]:\";'<>?,.\\/"));
            } else {
                etText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }

            // The value callback is empty; the masked text is read back from etText in getProp and
            // getCheckProp.
            MaskedTextChangedListener listener = new MaskedTextChangedListener(formatMask(providerField.getTemplate()),
                    true, etText, null, new MaskedTextChangedListener.ValueListener() {
                @Override
                public void onTextChanged(boolean maskFilled, String extractedValue) {

                }
            });
            etText.addTextChangedListener(listener);
        }
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    public Prop getCheckProp() {
        // Returns the text without validating it and without touching the error. With a template,
        // it removes the same punctuation set as initTemplate rather than using
        // getTemplateResultText, so "12-34" becomes "1234" but "12 34" keeps its space.
        String valueText = etText.getText().toString();
        return valueText == null || valueText.isEmpty() ? new Prop(new String(), providerField.getFieldName()) : new Prop((providerField.getTemplate() != null) && !providerField.getTemplate().isEmpty() ? valueText.replaceAll("[-\\[\\]^/,':.!><~@#$%+=?|{}\"\\\\()]+", "") : valueText, providerField.getFieldName());
    }

    @Override
    public View getContentView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_payment_text, null);
        scText = (ErrorLabelContainer) v.findViewById(R.id.sc_payment_text);
        scText.clearError();
        etText = (CustomIconEditText) v.findViewById(R.id.et_payment_text);
        return v;
    }

    @Override
    public Observable<Boolean> getObservable() {
        return null;
    }

    /**
     * Example: with template "99-99", text "12-34" and regexp "\d{4}", the de-masked "1234" is
     * checked and returned. An empty field is handled by the required flag: required == 1 gives an
     * error and null, and any other value gives an empty prop. A regexp failure shows the format
     * error and returns null.
     */
    @Override
    public Prop getProp() {
        String valueText = etText.getText().toString();
        Prop prop = null;
        if ((valueText == null) || valueText.isEmpty()) {
            setError(providerField.getRequired() == 1 ?
                    FieldConverter.getString(R.string.payment_compulsory_field) :
                    null);
            prop = providerField.getRequired() == 1 ? null : new Prop("", providerField.getFieldName());
        } else {
            if ((providerField.getRegexp() == null) || providerField.getRegexp().isEmpty()) {
                prop = new Prop((providerField.getTemplate() != null) && !providerField.getTemplate().isEmpty() ? getTemplateResultText(valueText) : valueText,
                        providerField.getFieldName());
                setError(null);
            } else {
                // The regexp is applied to the de-masked text, not to what is displayed.
                if (Pattern.compile(providerField.getRegexp()).matcher((providerField.getTemplate() != null) && !providerField.getTemplate().isEmpty() ?
                        getTemplateResultText(valueText) : valueText).matches()) {
                    prop = new Prop((providerField.getTemplate() != null) && !providerField.getTemplate().isEmpty() ? getTemplateResultText(valueText) : valueText, providerField.getFieldName());
                    setError(null);
                } else {
                    setError(providerField.getFormatErrorMessageRu() == null ?
                            FieldConverter.getString(R.string.payment_regexp_invalid) :
                            providerField.getFormatErrorMessageRu());
                }
            }
        }
        return prop;
    }

    @Override
    public Prop getSaveInstanceStateProp() {
        // Saves the raw displayed text, including any mask literals.
        return providerField != null ? new Prop(etText.getText().toString(), providerField.getFieldName()) : null;
    }

    @Override
    public void initDefaultValue(String defaultValue) {
        // A held prop takes precedence; otherwise the default is resolved through getDefaultValue
        // with the user profile. An empty default leads to setValue(null), which leaves the
        // displayed text unchanged.
        if (prop != null) {
            setProp(prop);
        } else {
            setValue(defaultValue == null || defaultValue.isEmpty() ? null : getDefaultValue(userProfile, defaultValue));
        }
    }

    @Override
    public void initRemoteCallTypeValue(int remoteCallType) {
        // 2: remote check when focus is lost, 3: remote check via the refresh icon
        if (remoteCallType != 2) {
            // Any value other than 2 or 3 leaves the field without a remote check.
            if (remoteCallType == 3) {
                etText.setCompoundDrawablesWithIntrinsicBounds(null, null, FieldConverter.getDrawable(R.drawable.ic_payment_field_refresh), null);
                etText.setDrawableClickListener(null);
                etText.setDrawableClickListener(position -> {
                    switch (position) {
                        case RIGHT:
                            if (listener != null) {
                                // The prop sent for checking holds the raw text, mask literals
                                // included, not the de-masked value.
                                listener.onRemoteCheckClick(providerField.getFieldName(), new Prop(etText.getText().toString(), providerField.getFieldName()));
                            }
                            break;
                        default:
                            break;
                    }
                });
            }
        } else {
            // Any earlier focus listener is replaced, so only the remote-check handler responds to
            // focus loss.
            etText.setOnFocusChangeListener(null);
            etText.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    if (listener != null) {
                        listener.onRemoteCheckClick(providerField.getFieldName(), new Prop(etText.getText().toString(), providerField.getFieldName()));
                    }
                }
            });
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER_CLASS));
            providerField = bundle.getParcelable(providerDataKey);
            prop = bundle.getParcelable(propKey);
            userProfile = bundle.getParcelable(userProfileDataKey);
            text = bundle.getString(STATE_TEXT_DATA);
            // If the saved text was empty, setValue does not touch the edit text.
            setValue(text);
        } else {
            // Passes non-Bundle state straight to PaymentBaseField's onRestoreInstanceState,
            // skipping this class's Bundle handling.
            restoreSuperState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(STATE_SUPER_CLASS, super.onSaveInstanceState());
        bundle.putParcelable(providerDataKey, providerField);
        bundle.putParcelable(propKey, prop);
        bundle.putParcelable(userProfileDataKey, userProfile);
        // Reads the current text into the field before storing it, so text matches what was saved.
        text = etText.getText().toString();
        bundle.putString(STATE_TEXT_DATA, text);
        return bundle;
    }

    @Override
    public void setError(String errorText) {
        if ((errorText == null) || errorText.isEmpty()) {
            scText.clearError();
        } else {
            scText.setError(errorText);
        }
    }

    @Override
    public void setProp(Prop prop) {
        if (prop != null) {
            if (prop.getFIELDVALUE()!= null && !prop.getFIELDVALUE().isEmpty())
                setValue(prop.getFIELDVALUE());
        }
    }

    @Override
    public void setQRScanValue(String value) {
        // Uses find() with capture group 1, so the barcode pattern must define a group. With no
        // match, or a blank pattern, the text is left as it is.
        if ((providerField.getLinearBarcodeFieldRegexp() != null) && !providerField.getLinearBarcodeFieldRegexp().isEmpty()) {
            Pattern pattern = Pattern.compile(providerField.getLinearBarcodeFieldRegexp());
            Matcher matcher = pattern.matcher(value);
            if (matcher.find()) {
                setValue(matcher.group(1));
            }
        }
    }

    @Override
    public void setValue(String value) {
        // Only a non-empty value is written to the edit text, so null or "" updates text but
        // leaves the displayed input as it was.
        text = value;
        if (text != null && !text.isEmpty()) {
            etText.setText(value);
        }
    }

    protected void restoreSuperState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }
}
