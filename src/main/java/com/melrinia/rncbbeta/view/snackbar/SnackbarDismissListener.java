/*
 * Callback that SnackbarView invokes with true once its slide-out animation ends.
 */
package com.melrinia.rncbbeta.view.snackbar;

public interface SnackbarDismissListener {

    void onDismiss(boolean isDismissed);
}
