/*
 * Opens a PKCS12 key store from a file in the app's private files folder, or creates an empty one
 * and writes it there so that the next construction loads it. The same password both protects the
 * file and opens it. Any failure, such as a wrong password or an unreadable file, comes out of the
 * constructor as IllegalStateException.
 */
package com.melrinia.rncbbeta.store;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

/**
 * Key store kept in a password-protected file in the app's private files; it is created empty
 * the first time.
 */
public class Store {

    private static final String KEY_STORE_TYPE = "PKCS12";

    private final KeyStore mKeyStore;

    public Store(Context context, String fileName, char[] password) {
        File file = new File(context.getFilesDir(), fileName);
        try {
            mKeyStore = KeyStore.getInstance(KEY_STORE_TYPE);
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    mKeyStore.load(in, password);
                }
            } else {
                // Loading from a null stream sets up an empty store; the store must be loaded
                // before store can write it.
                mKeyStore.load(null, password);
                try (OutputStream out = new FileOutputStream(file)) {
                    mKeyStore.store(out, password);
                }
            }
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException("Cannot open key store " + fileName, e);
        }
    }
}
