package com.melrinia.rncbbeta.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalDigitsInputFilter implements InputFilter {

    Pattern pattern;

    public DecimalDigitsInputFilter(int digitsAfterPoint){
        // Allows digits with at most digitsAfterPoint-1 decimals, an empty value, or a lone point.
        // With 3 this allows "12.34" but not "12.345".
        pattern = Pattern.compile("[0-9]+((\\.[0-9]{0," + (digitsAfterPoint-1) + "})?)||(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Checks the text as it would be after the edit; if it does not fit, the new input is
        // replaced with nothing.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        Matcher matcher = pattern.matcher(result);
        if (!matcher.matches())
            return "";
        return null;
    }
}
