/*
 * Outer listener told when fingerprint authentication in the dialog succeeds or the user cancels
 * it.
 */
package com.melrinia.rncbbeta.main.authorization.signin.dialog;

public interface FingerprintDialogCallback {
    void onAuthenticationSucceeded();
    void onAuthenticationCancel();
}
