/*
 * Loads a TrueType font from the assets folder "fonts", so "Bold" maps to "fonts/Bold.ttf". Falls
 * back to the sans-serif typeface when loading yields null.
 */
package com.melrinia.rncbbeta.utils;

import android.graphics.Typeface;

import com.melrinia.rncbbeta.app.App;

public class FontUtils {

    public static Typeface getTypeface(String fontName) {
        String fontFileName = "fonts/" + fontName + ".ttf";
        Typeface typeface =Typeface.createFromAsset(App.mInstance.getAssets(), fontFileName);
        if(typeface == null)
            typeface = Typeface.SANS_SERIF;
        return typeface;
    }


}
