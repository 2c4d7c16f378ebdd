/*
 * Defines the three snackbar states as int constants under an IntDef annotation, so lint flags any
 * other int passed where a SnackbarStatus is expected.
 */
package com.melrinia.rncbbeta.view.snackbar;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SnackBarConstants {
    @IntDef({HIDDEN, SHOWING, ON_CLOSE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SnackbarStatus{}
    public static final int HIDDEN = 0;
    public static final int SHOWING = 1;
    public static final int ON_CLOSE = 2;

    private int snackbarStatus = HIDDEN;
}
