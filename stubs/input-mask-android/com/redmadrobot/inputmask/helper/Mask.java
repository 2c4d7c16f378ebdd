// Stand-in for input-mask-android 4.x (com.redmadrobot:inputmask), which no registry serves:
// formats and extracts text by a mask such as "+7 ([000]) [000]-[00]-[00]".
package com.redmadrobot.inputmask.helper;

import com.redmadrobot.inputmask.model.CaretString;

/**
 * Mask syntax: inside [] each character is a slot: 0 digit, 9 optional digit, A letter,
 * a optional letter, _ letter or digit, - optional letter or digit. Characters inside {} are
 * fixed: always inserted and also extracted. Any other character is a literal that is inserted
 * but not extracted. A backslash takes the next character as it is.
 */
public class Mask {

    private static final int FREE = 0;
    private static final int FIXED = 1;
    private static final int VALUE = 2;
    private static final int OPTIONAL = 3;

    private final int[] kinds;
    private final char[] chars;

    public Mask(String format) {
        StringBuilder kindList = new StringBuilder();
        StringBuilder charList = new StringBuilder();
        boolean valuable = false;
        boolean fixed = false;
        char last = 0;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            boolean escaped = last == '\\';
            last = escaped && c == '\\' ? 0 : c;
            if (!escaped) {
                if (c == '[') { valuable = true; fixed = false; continue; }
                if (c == '{') { valuable = false; fixed = true; continue; }
                if (c == ']' || c == '}') { valuable = false; fixed = false; continue; }
                if (c == '\\') continue;
            }
            int kind;
            if (valuable) {
                switch (c) {
                    case '0': case 'A': case '_': kind = VALUE; break;
                    case '9': c = '0'; kind = OPTIONAL; break;
                    case 'a': c = 'A'; kind = OPTIONAL; break;
                    case '-': c = '_'; kind = OPTIONAL; break;
                    default: throw new IllegalArgumentException("Wrong format: " + format);
                }
            } else {
                kind = fixed ? FIXED : FREE;
            }
            kindList.append((char) kind);
            charList.append(c);
        }
        kinds = new int[kindList.length()];
        for (int i = 0; i < kinds.length; i++) kinds[i] = kindList.charAt(i);
        chars = charList.toString().toCharArray();
    }

    /**
     * Formats the text: characters the mask does not accept are dropped, literals are put in.
     * With autocomplete, literals and fixed characters that follow the end of the text are
     * appended as long as the caret is at the end.
     */
    public Result apply(CaretString text, boolean autocomplete) {
        String input = text.getString();
        int origin = text.getCaretPosition();
        int caret = origin;
        StringBuilder formatted = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        int state = 0;
        int index = 0;
        boolean beforeCaret = beforeCaret(0, origin);
        while (index < input.length()) {
            char c = input.charAt(index);
            if (state < kinds.length) {
                int kind = kinds[state];
                char own = chars[state];
                if (kind == FREE || kind == FIXED) {
                    formatted.append(own);
                    if (kind == FIXED) extracted.append(own);
                    state++;
                    if (own == c) {
                        index++;
                        beforeCaret = beforeCaret(index, origin);
                    } else if (beforeCaret) {
                        caret++;
                    }
                    continue;
                }
                if (accepts(own, c)) {
                    formatted.append(c);
                    extracted.append(c);
                    state++;
                    index++;
                    beforeCaret = beforeCaret(index, origin);
                    continue;
                }
                if (kind == OPTIONAL) {
                    state++;
                    continue;
                }
            }
            if (beforeCaret(index, origin)) caret--;
            index++;
            beforeCaret = beforeCaret(index, origin);
        }
        while (autocomplete && beforeCaret && state < kinds.length
                && (kinds[state] == FREE || kinds[state] == FIXED)) {
            formatted.append(chars[state]);
            if (kinds[state] == FIXED) extracted.append(chars[state]);
            caret++;
            state++;
        }
        boolean complete = true;
        for (int i = state; i < kinds.length; i++) {
            if (kinds[i] == VALUE || kinds[i] == FIXED) {
                complete = false;
                break;
            }
        }
        return new Result(new CaretString(formatted.toString(), caret), extracted.toString(), complete);
    }

    private static boolean beforeCaret(int index, int caret) {
        return index <= caret || (index == 0 && caret == 0);
    }

    private static boolean accepts(char slot, char c) {
        switch (slot) {
            case '0': return Character.isDigit(c);
            case 'A': return Character.isLetter(c);
            default: return Character.isLetterOrDigit(c);
        }
    }

    /** The formatted text with its caret, the extracted value and whether the mask is filled. */
    public static class Result extends CaretString {

        private final CaretString formattedText;
        private final String extractedValue;
        private final boolean complete;

        Result(CaretString formattedText, String extractedValue, boolean complete) {
            super(formattedText.getString(), formattedText.getCaretPosition());
            this.formattedText = formattedText;
            this.extractedValue = extractedValue;
            this.complete = complete;
        }

        @Override
        public CaretString getFormattedText() {
            return formattedText;
        }

        public String getExtractedValue() {
            return extractedValue;
        }

        public boolean getComplete() {
            return complete;
        }
    }
}
