// Stand-in for input-mask-android 4.x (com.redmadrobot:inputmask), which no registry serves:
// a TextWatcher that keeps an EditText formatted by a mask and reports the extracted value.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;

public class MaskedTextChangedListener implements TextWatcher {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue);
    }

    private final Mask mask;
    private final boolean autocomplete;
    private final EditText field;
    private final TextWatcher listener;
    private final ValueListener valueListener;

    private String afterText = "";
    private int caretPosition = 0;

    public MaskedTextChangedListener(String format, boolean autocomplete, EditText field,
                                     TextWatcher listener, ValueListener valueListener) {
        this.mask = new Mask(format);
        this.autocomplete = autocomplete;
        this.field = field;
        this.listener = listener;
        this.valueListener = valueListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (listener != null) listener.beforeTextChanged(s, start, count, after);
    }

    /** Formats the new text (no autocompletion while deleting) and reports the value. */
    @Override
    public void onTextChanged(CharSequence text, int cursorPosition, int before, int count) {
        boolean isDeletion = before > 0 && count == 0;
        boolean useAutocomplete = !isDeletion && autocomplete;
        int caret = isDeletion ? cursorPosition : cursorPosition + count;
        Mask.Result result = mask.apply(new CaretString(text.toString(), caret), useAutocomplete);
        afterText = result.getFormattedText().getString();
        caretPosition = isDeletion ? cursorPosition : result.getFormattedText().getCaretPosition();
        if (valueListener != null) valueListener.onTextChanged(result.getComplete(), result.getExtractedValue());
    }

    /** Puts the formatted text into the field without coming back here, and places the caret. */
    @Override
    public void afterTextChanged(Editable edit) {
        field.removeTextChangedListener(this);
        edit.replace(0, edit.length(), afterText);
        field.setSelection(Math.min(caretPosition, field.getText().length()));
        field.addTextChangedListener(this);
        if (listener != null) listener.afterTextChanged(edit);
    }
}
