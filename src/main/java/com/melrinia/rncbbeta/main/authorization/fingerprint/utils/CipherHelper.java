package com.melrinia.rncbbeta.main.authorization.fingerprint.utils;

import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Keeps the AES key in the Android key store that a fingerprint scan unlocks, and wraps a cipher
 * on it into the crypto object the scanner checks.
 */
public class CipherHelper {

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/"
            + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7;

    private final String keyName;

    public CipherHelper(String keyName) {
        this.keyName = keyName;
    }

    /**
     * Replaces the key, for example after new fingerprints were enrolled and the old key became
     * invalid. Returns false when the key store can't be used.
     */
    public boolean generateNewKey() {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
            keyGenerator.init(new KeyGenParameterSpec.Builder(keyName,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A crypto object on the stored key (created on first use), or null when the device has no
     * usable key store, in which case the scan runs without one.
     *
     * @throws KeyPermanentlyInvalidatedException when the key no longer matches the enrolled
     *                                            fingerprints
     */
    public FingerprintManager.CryptoObject getCryptoObject() throws KeyPermanentlyInvalidatedException {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            keyStore.load(null);
            if (!keyStore.containsAlias(keyName) && !generateNewKey()) {
                return null;
            }
            SecretKey key = (SecretKey) keyStore.getKey(keyName, null);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return new FingerprintManager.CryptoObject(cipher);
        } catch (KeyPermanentlyInvalidatedException e) {
            throw e;
        } catch (Exception e) {
            return null;
        }
    }
}
