/*
 * Wraps a CipherHelper whose validate method asks the helper to generate a new key, doing nothing
 * when the helper is null.
 */
package com.melrinia.rncbbeta.main.authorization.fingerprint.utils;

public class FingerprintToken {

    private CipherHelper cipherHelper;

    public FingerprintToken(CipherHelper cipherHelper) {
        this.cipherHelper = cipherHelper;
    }

    public void validate() {
        if (cipherHelper != null) {
            cipherHelper.generateNewKey();
        }
    }
}
