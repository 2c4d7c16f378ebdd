/*
 * Callback interface with one hook, invoked when a try limit is reached.
 */
package com.melrinia.rncbbeta.main.authorization.fingerprint.callback;

public interface FailAuthCounterCallback {
    void onTryLimitReached();
}
