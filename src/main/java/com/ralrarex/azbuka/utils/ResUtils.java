/*
 * Looks up a string resource through the given context.
 */
package com.ralrarex.azbuka.utils;

import android.content.Context;

public class ResUtils {

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
