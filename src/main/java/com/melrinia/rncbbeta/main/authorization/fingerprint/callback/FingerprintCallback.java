/*
 * Listener for the three outcomes of a fingerprint attempt: an error with code and message, a
 * failure, or a success.
 */
package com.melrinia.rncbbeta.main.authorization.fingerprint.callback;

public interface FingerprintCallback {

    void onAuthenticationError(int errorCode, String errString);
    void onAuthenticationFailed();
    void onAuthenticationSucceeded();
}
