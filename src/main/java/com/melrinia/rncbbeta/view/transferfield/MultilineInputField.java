/*
 * Multi-line labeled input for a transfer form, taking a title, an input type name, a length
 * limit, a required flag, a parameter key and an optional start value. Each constructor runs init,
 * which inflates the multi-line layout and adds the multi-line flag to whichever input class the
 * name selects. init then calls initView, which shows or hides the required marker and queues the
 * start value for the first layout pass. getParams calls getCheckValue, which shows or clears the
 * error label, and returns a one-entry map or null, while getSaveInstanceStateProp pairs the
 * current text with the key. setTextToEnd keeps one added fragment that later calls replace in
 * place.
 */
package com.melrinia.rncbbeta.view.transferfield;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;

import java.util.HashMap;

/**
 * View for create input field
 */
public class MultilineInputField extends BaseField {

    protected TextView titleView;
    protected EditText editText;
    protected TextView requiredView;
    protected ErrorLabelContainer errorContainer;
    protected String title;
    /**
     * Only "text" and "num" set the input class. Other names leave the layout's own type, and a
     * null name throws in init.
     */
    protected String inputType;
    protected String paramKey;
    protected int maxLength;
    protected boolean required;

    /**Начальное значение, которое вставляется в поле после раскладки*/
    private String mValue;

    public MultilineInputField(@NonNull Context context, String title, String inputType, int maxLength, boolean required, String paramKey, String value) {
        super(context);
        init(context, title, inputType, maxLength, required, paramKey, value);
    }

    private void init(Context context, String title, String inputType, int maxLength, boolean required, String paramKey, String value) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_multiline_input_field, this);

        requiredView = this.findViewById(R.id.tv_required);
        titleView = this.findViewById(R.id.tv_title);
        editText = this.findViewById(R.id.et_field);
        errorContainer = this.findViewById(R.id.elc_field);

        this.title = title;
        this.inputType = inputType;
        this.maxLength = maxLength;
        this.required = required;
        this.mValue = value;
        this.paramKey = paramKey;

        if (this.title != null) {
            titleView.setText(title);
        }

        errorContainer.setDrawable(editText.getBackground());

        if (this.inputType.equals("text")) {
            // The multi-line flag is ORed into the class bits so the text can span several lines.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }

        if (this.inputType.equals("num")) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }

        InputFilter[] FilterArray = new InputFilter[1];
        // Caps the text length with an InputFilter. setText is filtered as well, so a start value
        // longer than maxLength is truncated, and 0 blocks all input.
        FilterArray[0] = new InputFilter.LengthFilter(this.maxLength);
        editText.setFilters(FilterArray);

        initView();
    }

    private void initView() {
        if (mValue != null && !mValue.isEmpty()) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed before the text is set, so the start value is
                    // written once, after the first layout, and never overwrites later typing.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    editText.setText(mValue);
                }
            });
        }
        if(required)
            requiredView.setVisibility(VISIBLE);
        else
            requiredView.setVisibility(GONE);
    }

    @Override
    public Prop getSaveInstanceStateProp() {
        Prop prop = null;
        // Without a paramKey no Prop is built and null is returned.
        if (paramKey != null)
            prop = new Prop(editText.getText().toString(), paramKey);
        return prop;
    }

    @Override
    public boolean isRequired() {
        return required;
    }

    @Override
    public void setRequired(boolean required) {
        // false clears the flag only for keys RCPT_INN, CODE and RCPT_KPP; every other key remains
        // required. The marker follows the resulting flag, and a null paramKey throws on
        // contentEquals.
        if (required)
            this.required = true;
        else
            this.required = !(paramKey.contentEquals("RCPT_INN") || paramKey.contentEquals("CODE") || paramKey.contentEquals("RCPT_KPP"));
        if (this.required)
            requiredView.setVisibility(VISIBLE);
        else
            requiredView.setVisibility(GONE);
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public String getValue() {
        return null;
    }

    @Override
    public boolean getCheckValue(boolean checkRequired) {
        // When checkRequired is false the field always passes and its error label is not touched.
        // When it is true, empty text sets the compulsory-field error and returns false, while
        // non-empty text clears the error and returns true.
        if (checkRequired) {
            if (editText.getText().toString() != null && !editText.getText().toString().isEmpty()) {
                setError(null);
                return true;
            } else {
                setError(FieldConverter.getString(R.string.payment_compulsory_field));
                return false;
            }
        }

        return true;
    }

    @Override
    public HashMap<String, String> getParams() {
        // For a required field an empty text gives null plus the error label; for an optional one
        // an empty text gives null silently. Non-empty text gives a single paramKey entry in both
        // cases.
        getCheckValue(required);
        if (required) {
            if (getCheckValue(required)) {
                HashMap<String, String> params = new HashMap<>();
                params.put(paramKey, editText.getText().toString());
                return params;
            } else {
                return null;
            }
        } else {
            if (!editText.getText().toString().isEmpty()) {
                HashMap<String, String> params = new HashMap<>();
                params.put(paramKey, editText.getText().toString());
                return params;
            } else return null;
        }

    }

    public void setError(String error) {
        if (error != null && !error.isEmpty()) {
            errorContainer.setError(error);
        } else {
            errorContainer.clearError();
        }
    }

    public MultilineInputField(@NonNull Context context, @Nullable AttributeSet attrs, String title, String inputType, int maxLength, boolean required, String paramKey, String value) {
        super(context, attrs);
        init(context, title, inputType, maxLength, required, paramKey, value);
    }

    /**
     * Last fragment added by setTextToEnd, or null before any call. The next call replaces this
     * fragment.
     */
    private String mTextNds;

    /**
     * With text "Note", setTextToEnd(" A") appends to give "Note A", and a following
     * setTextToEnd(" B") swaps the fragment to give "Note B". Every occurrence of the old fragment
     * is replaced, not only the last one.
     */
    public void setTextToEnd(final String text) {
        // If the text already contains text while mTextNds is still null, the text is left as it
        // is.
        if (editText.getText().toString().contains(text)) {
            // When the text already holds the new fragment, the old one is replaced only if one
            // was recorded. For example, old " A", new " B" and text "x B A" give "x B B".
            if (mTextNds != null)
                editText.setText(editText.getText().toString().replace(mTextNds, text));
        } else if (mTextNds != null && editText.getText().toString().contains(mTextNds))
            editText.setText(editText.getText().toString().replace(mTextNds, text));
        else editText.setText(editText.getText().toString().concat(text));
        // Stored even when nothing changed, so the following call replaces this fragment.
        mTextNds = text;
    }

    public MultilineInputField(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, String title, String inputType, int maxLength, boolean required, String paramKey, String value) {
        super(context, attrs, defStyleAttr);
        init(context, title, inputType, maxLength, required, paramKey, value);
    }

}
