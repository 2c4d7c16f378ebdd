/*
 * Reads app resources through the application instance App.mInstance, so these lookups work only
 * once that instance is set. It also converts between dp and px using a given context's screen
 * density, and maps currency codes to symbols.
 */
package com.melrinia.rncbbeta.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.melrinia.rncbbeta.app.App;

public class FieldConverter {

    public static float getDimension(int id) {
        return App.mInstance.getResources().getDimension(id);
    }

    /**
     * Divides by the display density: at density 2.0, 20 px is 10 dp. pxFromDp multiplies back.
     */
    public static float dpFromPx(Context mContext, float px) {
        return px / mContext.getResources().getDisplayMetrics().density;
    }

    public static float pxFromDp(Context mContext, float dp) {
        return dp * mContext.getResources().getDisplayMetrics().density;
    }

    /**
     * The caller should recycle the returned TypedArray once it has read it.
     */
    public static TypedArray getTypedArray(int resId) {
        return App.mInstance.getResources().obtainTypedArray(resId);
    }

    public static int[] getIntArray(int resId) {
        return App.mInstance.getResources().getIntArray(resId);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(App.mInstance, id);
    }


    /**
     * Возвращает рисунок заданного идентификатора ресурса
     *
     * @param id идентификатор ресурса drawable
     * @return Drawable
     */

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(App.mInstance, id);
    }

    public static String getString(int id) {
        return App.mInstance.getResources().getString(id);
    }

    public static String[] getStringArray(int id) {
        return App.mInstance.getResources().getStringArray(id);
    }



    /**
     * The match ignores case: "usd" gives "$" and "EUR" gives "€". Null or any other code falls
     * back to "₽".
     */
    public static String getCurrency(String currency){
        return (currency != null && currency.equalsIgnoreCase("USD")) ? "$":
                (currency != null && currency.equalsIgnoreCase("EUR")) ? "€" : "₽";
    }



}
