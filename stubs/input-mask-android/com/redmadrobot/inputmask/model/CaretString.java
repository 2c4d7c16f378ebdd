// Stand-in for input-mask-android 4.x (com.redmadrobot:inputmask), which no registry serves:
// a text with the position of the caret in it.
package com.redmadrobot.inputmask.model;

public class CaretString {

    private final String string;
    private final int caretPosition;

    public CaretString(String string, int caretPosition) {
        this.string = string;
        this.caretPosition = caretPosition;
    }

    public String getString() {
        return string;
    }

    public int getCaretPosition() {
        return caretPosition;
    }

    /**
     * The text itself. Mask.Result is a CaretString too (the app keeps apply's result in a
     * CaretString in places) and answers its formatted text here.
     */
    public CaretString getFormattedText() {
        return this;
    }
}
