/*
 * Presents one payment-form text input shaped by a ProviderField: a length limit, an input rule, a
 * template mask, editability and a validation pattern. init applies these in a fixed order, with
 * the template settings last so that its input type wins over the rule's. When a template is set,
 * the text on screen includes the mask's separators; getProp checks its length against the
 * provider's limit, and getPropValue keeps only the characters at the template's placeholder
 * positions before matching the pattern and building the Prop. Instance state travels in a Bundle,
 * since child views are kept from saving their own.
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

public class PaymentFixedTextField extends PaymentBaseField {
    private ErrorLabelContainer scText;
    private CustomIconEditText etText;

    private String text;
    private static String STATE_TEXT_DATA = "TextData";
    private static String STATE_SUPER_CLASS = "PaymentDigitField";


    public PaymentFixedTextField(Context context, ProviderField providerField, UserProfile userProfile, Prop prop, OnClickListener listener) {
        super(context, providerField, userProfile, prop, listener);
        init(context);
    }

    public PaymentFixedTextField(Context context, AttributeSet attrs, ProviderField providerField, UserProfile user, Prop prop, OnClickListener listener) {
        super(context, attrs, providerField, user, prop, listener);
        init(context);
    }

    public PaymentFixedTextField(Context context, AttributeSet attrs, int defStyleAttr, ProviderField providerField, UserProfile user, Prop prop, OnClickListener listener) {
        super(context, attrs, defStyleAttr, providerField, user, prop, listener);
        init(context);
    }

    /**
     * initTemplate runs after initRules, so when there is a template its input type replaces any
     * that initRules set.
     */
    private void init (Context context){
        initMaxLength();
        initRules();
        initTemplate();
        initEnablingView();

        bindField(Boolean.FALSE, Boolean.FALSE);
    }

    private void initRules() {
        if (providerField.getRule() != null && !providerField.getRule().isEmpty()) {
            // The part after the ";!" marker decides the input type: for rule "ab;!cd" the marker
            // is at index 2 and "cd" goes to matchesDigits. Without the marker the rule is
            // ignored.
            int rulePos = providerField.getRule().indexOf(";!");
            if (rulePos != -1) {
                Boolean digitOnly = matchesDigits(providerField.getRule().substring(rulePos+2,providerField.getRule().length()));
                if (digitOnly) etText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
    }

    private void initTemplate() {
        if (providerField.getTemplate() != null && !providerField.getTemplate().isEmpty()) {
            // Stripping this punctuation set leaves the template's placeholders and any other
            // characters for matchesDigits to judge.
            String templatePure = providerField.getTemplate().replaceAll("[-\\[\\]^/,':.!><~@#$%+=?|{}\"\\\\()]+", "");
            Boolean digitOnly = matchesDigits(templatePure);
            if (digitOnly) {
                // The keyboard is numeric, but the key listener also accepts a space and the
                // listed punctuation, so separators from the mask can still be entered.
                etText.setInputType(InputType.TYPE_CLASS_NUMBER);
                etText.setKeyListener(DigitsKeyListener.getInstance("0123456789 -!$%^&*()_+|~=`{}\\[\\]:\";'<>?,.\\/"));
            }else{
                etText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }

            // The mask built by formatMask from the template reformats the text as it changes. The
            // value callback is empty, so the extracted value is derived later from the text
            // itself.
            MaskedTextChangedListener maskedListener = new MaskedTextChangedListener(formatMask(providerField.getTemplate()), true, etText,
                    null, new MaskedTextChangedListener.ValueListener() {
                @Override
                public void onTextChanged(boolean maskFilled, final String extractedValue) {

                }
            });
            etText.addTextChangedListener(maskedListener);
        }
    }

    private void initMaxLength() {
        // A length filter is used only without a template; maxLengthWithTemplate is preferred,
        // maxLength is the fallback, and 0 means no limit.
        if ((providerField.getTemplate() == null || providerField.getTemplate().isEmpty())) {
            if(providerField.getMaxLengthWithTemplate() != 0){
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(providerField.getMaxLengthWithTemplate());
                etText.setFilters(FilterArray);
            }else if(providerField.getMaxLength() != 0){
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(providerField.getMaxLength());
                etText.setFilters(FilterArray);
            }
        }
    }

    private void initEnablingView() {
        etText.setEnabled(!providerField.getEditNotAllowed());
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    public Observable<Boolean> getObservable() {
        return null;
    }

    @Override
    public void initDefaultValue(String defaultValue) {
        // A prop from construction wins; otherwise a non-empty default is resolved through
        // getDefaultValue with the user profile before being shown.
        if (prop!=null) setProp(prop);
            else {
            String value = defaultValue != null && !defaultValue.isEmpty() ? getDefaultValue(userProfile, defaultValue) : null;
            setValue(value);
        }
    }

    @Override
    public Prop getProp() {
        String value = etText.getText().toString();
        if (value != null && !value.isEmpty()) {
            // With a non-zero maxLengthWithTemplate, the text with its separators must have
            // exactly that length: with a limit of 12 and a 10-character entry, the error names 12
            // and null is returned. Empty text skips this check and goes to getPropValue, which
            // handles the required flag.
            if(providerField.getMaxLengthWithTemplate() != null && providerField.getMaxLengthWithTemplate() != 0){
                if (value.length() == providerField.getMaxLengthWithTemplate()) return getPropValue();
                else setError(String.format(FieldConverter.getString(R.string.payment_invalid_symbols_count), String.valueOf(providerField.getMaxLengthWithTemplate())));
                return null;
            }
            return getPropValue();
        }
        return getPropValue();
    }

    @Override
    public Prop getCheckProp() {
        String value = etText.getText().toString();
        if (value != null && !value.isEmpty()) {
            // No validation happens here. With a template, the same punctuation set as in
            // initTemplate is removed, so "12-34" is sent as "1234"; without one, the text goes as
            // typed.
            value = providerField.getTemplate() != null && !providerField.getTemplate().isEmpty() ? value.replaceAll("[-\\[\\]^/,':.!><~@#$%+=?|{}\"\\\\()]+", "") : value;
            return new Prop(value, providerField.getFieldName());
        }
        return new Prop("", providerField.getFieldName());
    }

    /**
     * Returns null when the value fails, after showing the error. With a template, both the
     * pattern match and the returned Prop use the template-extracted text; otherwise they use the
     * raw text.
     */
    public Prop getPropValue() {
        final String value = etText.getText().toString();
        if (value != null && !value.isEmpty()) {
            if (providerField.getRegexp() != null && !providerField.getRegexp().isEmpty()) {
                Matcher regExpValidation = Pattern.compile(providerField.getRegexp()).matcher(providerField.getTemplate() != null && !providerField.getTemplate().isEmpty() ? getTemplateResultText(value):value);
                if (regExpValidation.matches()) {
                    setError(null);
                    return new Prop(providerField.getTemplate() != null && !providerField.getTemplate().isEmpty() ? getTemplateResultText(value):value, providerField.getFieldName());
                }
                // The provider's own message wins over the generic invalid-format string.
                setError(providerField.getFormatErrorMessageRu() == null ? FieldConverter.getString(R.string.payment_regexp_invalid) : providerField.getFormatErrorMessageRu());
                return null;
            }
            setError(null);
            return new Prop(providerField.getTemplate() != null && !providerField.getTemplate().isEmpty() ? getTemplateResultText(value):value, providerField.getFieldName());
        }
        // Empty text is an error only when required equals 1; optional fields yield a Prop with an
        // empty value.
        setError(providerField.getRequired() == 1 ? FieldConverter.getString(R.string.payment_compulsory_field) : null);
        return providerField.getRequired() == 1 ? null : new Prop("", providerField.getFieldName());
    }

    /**
     * Keeps each value character whose position in the template holds a placeholder ('a', '9' or
     * '*') and drops the rest, so it assumes the text lines up with the template position by
     * position. Template "99-99" with "12-34" keeps positions 0, 1, 3 and 4, giving "1234".
     */
    private String getTemplateResultText(String value) {
        if (providerField.getTemplate() == null || providerField.getTemplate().isEmpty()) return value;
        StringBuilder stringBuilder = new StringBuilder();
        final char[] valueChar = value.toCharArray();
        final char[] templateChar = providerField.getTemplate().toCharArray();
        // The loop walks the template and indexes the value at the same position, stopping at the
        // end of whichever is shorter.
        for (int i = 0; i< templateChar.length && i < valueChar.length; i++) {
            if (templateChar[i] == LETTER || templateChar[i] == NUMBER || templateChar[i] == LETTER_OR_NUMBER) stringBuilder.append(valueChar[i]);
        }
        return stringBuilder.toString();
    }

    @Override
    public Prop getSaveInstanceStateProp() {
        // Saves the raw text with any mask characters; returns null only without providerField.
        return providerField != null ? new Prop(etText.getText().toString(), providerField.getFieldName()) : null;
    }

    @Override
    public void setProp(Prop prop) {
        // Empty or missing values are ignored, leaving the current text in place.
        if (prop != null && prop.getFIELDVALUE() != null && !prop.getFIELDVALUE().isEmpty()) setValue(prop.getFIELDVALUE());
    }

    @Override
    public void setValue(String value) {
        // text always takes the value, but only non-empty input reaches the EditText, so null or
        // "" leaves the shown text unchanged.
        text = value;
        if (value != null && !value.isEmpty()) etText.setText(value);
    }

    @Override
    public void setQRScanValue(String value) {
        if (providerField.getLinearBarcodeFieldRegexp() == null || providerField.getLinearBarcodeFieldRegexp().isEmpty()) return;
        Pattern regExpPattern = Pattern.compile(providerField.getLinearBarcodeFieldRegexp());
        // find() searches anywhere in the scan and group(1) becomes the value, so the barcode
        // pattern needs a capturing group or group(1) throws.
        Matcher regExpMatcher = regExpPattern.matcher(value);
        if (regExpMatcher.find()) {
            setValue(regExpMatcher.group(1));
        }
    }

    @Override
    public void initRemoteCallTypeValue(int remoteFieldType) {
        // Type 2 sends a remote check on focus loss, and type 3 adds a right-hand refresh icon
        // that sends it on tap; other types change nothing. The raw text is sent, mask characters
        // included.
        switch (remoteFieldType){
            case 2:
                etText.setOnFocusChangeListener(null);
                etText.setOnFocusChangeListener( (view, hasFocus) -> {
                    if(!hasFocus){
                        {
                            if (listener != null)listener.onRemoteCheckClick(providerField.getFieldName(), new Prop(etText.getText().toString(),providerField.getFieldName()));
                        }
                    }
                });
                break;
            case 3:
                etText.setCompoundDrawablesWithIntrinsicBounds(null, null, FieldConverter.getDrawable(R.drawable.ic_payment_field_refresh), null);
                etText.setDrawableClickListener(null);
                etText.setDrawableClickListener(target -> {
                    switch (target) {
                        case RIGHT:
                            if (listener != null)listener.onRemoteCheckClick(providerField.getFieldName(), new Prop(etText.getText().toString(),providerField.getFieldName()));
                        break;
                    }
                });            break;
            default:
                break;
        }
    }

    @Override
    public View getContentView(Context context) {
        // Inflated with no parent; scText and etText set here are what every other method works
        // on.
        View view = LayoutInflater.from(context).inflate(R.layout.view_payment_text, null);
        scText = view.findViewById(R.id.sc_payment_text);
        scText.clearError();
        etText =  view.findViewById(R.id.et_payment_text);
        return view;
    }

    @Override
    public void setError(String msg) {
        // Null or empty clears the label, so setError(null) removes an error.
        if (msg != null && !msg.isEmpty()) scText.setError(msg);
            else scText.clearError();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The superclass state is nested under STATE_SUPER_CLASS, followed by the provider field,
        // prop, user profile and the current text, which is copied into text first so the field
        // matches what is saved.
        Bundle state = new Bundle();
        state.putParcelable(STATE_SUPER_CLASS, super.onSaveInstanceState());
        state.putParcelable(providerDataKey, providerField);
        state.putParcelable(propKey, prop);
        state.putParcelable(userProfileDataKey, userProfile);
        text = etText.getText().toString();
        state.putString(STATE_TEXT_DATA, text);

        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Restores in order: superclass, then the data fields, then the text via setValue; a
        // non-Bundle state goes straight to the superclass.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER_CLASS));
            providerField = bundle.getParcelable(providerDataKey);
            prop = bundle.getParcelable(propKey);
            userProfile = bundle.getParcelable(userProfileDataKey);
            text = bundle.getString(STATE_TEXT_DATA);
            setValue(text);
        } else {
            restoreSuperState(state);
        }
    }

    protected void restoreSuperState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    /**
     * Placeholder characters of a template; getTemplateResultText keeps value characters only at
     * these positions.
     */
    public static final char LETTER_OR_NUMBER = '*';
    public static final char NUMBER = '9';
    public static final char LETTER = 'a';

}
