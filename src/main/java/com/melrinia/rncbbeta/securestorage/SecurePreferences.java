/*
 * Encrypts each value with AES-GCM under one AES key and keeps it as Base64 text in a private
 * preferences file, with the 12-byte IV first and the ciphertext and its 16-byte tag after it.
 * getKey chooses the key source on each call: a Keystore alias made on first use, or a key saved
 * in a second preferences file when the API is below 23 or the keystore cannot be opened. The
 * readers never throw: any missing, short or unverifiable entry gives the caller's default.
 */
package com.melrinia.rncbbeta.securestorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.melrinia.rncbbeta.app.App;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Preferences whose values are stored AES-GCM encrypted. The key lives in the Android Keystore;
 * before API 23, or where the device has no keystore, it is kept in the app's private key
 * preferences.
 */
public class SecurePreferences {

    private static final String PREFERENCES_NAME = "secure_preferences";
    private static final String KEY_PREFERENCES_NAME = "secure_preferences_key";
    private static final String KEY_ALIAS = "secure_preferences_aes";
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * Number of IV bytes at the front of each stored value; getStringValue splits each value at
     * this count.
     */
    private static final int IV_LENGTH = 12;
    /**
     * Full 128-bit GCM tag, which doFinal appends to the ciphertext and checks on decryption.
     */
    private static final int TAG_LENGTH_BITS = 128;

    private SecurePreferences() {
    }

    public static void setValue(String key, String value) throws SecureStorageException {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // No IV is passed, so the cipher picks a fresh one on each call, and getIV reads it
            // back for storage. For example, "42" is 2 bytes, encrypts to 2 + 16 tag bytes, and
            // with the 12-byte IV stores 30 bytes, which is 40 Base64 characters.
            cipher.init(Cipher.ENCRYPT_MODE, getKey());
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] iv = cipher.getIV();
            byte[] stored = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, stored, iv.length, encrypted.length);
            getPreferences().edit().putString(key, Base64.encodeToString(stored, Base64.NO_WRAP)).apply();
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new SecureStorageException("Cannot store " + key, e);
        }
    }

    /**
     * The stored value, or the default when there is none or it cannot be decrypted.
     */
    public static String getStringValue(String key, String defaultValue) {
        String stored = getPreferences().getString(key, null);
        if (stored == null) return defaultValue;
        try {
            byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // A stored value shorter than 12 bytes fails here with IllegalArgumentException, and a
            // changed value or a different key fails the tag check in doFinal; both lead to the
            // default.
            cipher.init(Cipher.DECRYPT_MODE, getKey(), new GCMParameterSpec(TAG_LENGTH_BITS, bytes, 0, IV_LENGTH));
            return new String(cipher.doFinal(bytes, IV_LENGTH, bytes.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | RuntimeException e) {
            return defaultValue;
        }
    }

    public static long getLongValue(String key, long defaultValue) {
        String value = getStringValue(key, null);
        if (value == null) return defaultValue;
        try {
            // Values are kept as text, so a stored "abc" gives the default instead of an
            // exception.
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static void removeValue(String key) {
        getPreferences().edit().remove(key).apply();
    }

    public static void clearAllValues() throws SecureStorageException {
        // commit runs synchronously, so a failure can be reported; it clears only the values file,
        // and the key stays where it is.
        if (!getPreferences().edit().clear().commit()) {
            throw new SecureStorageException("Cannot clear the secure preferences", null);
        }
    }

    private static SharedPreferences getPreferences() {
        return App.mInstance.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private static SecretKey getKey() throws GeneralSecurityException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Keystore-made AES keys come with API 23.
            return getPrivateKey();
        }
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);
        } catch (Exception e) {
            // Any failure in getting or loading the keystore falls back to the preferences key.
            return getPrivateKey();
        }
        // The alias is the same on every call, so once the key is made it is reused across
        // launches.
        if (keyStore.containsAlias(KEY_ALIAS)) {
            return (SecretKey) keyStore.getKey(KEY_ALIAS, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
        // The block mode and padding set here must match TRANSFORMATION, or the keystore refuses
        // to use the key with that cipher.
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    /**
     * Key for devices without an Android Keystore, made once and kept in private preferences.
     */
    private static SecretKey getPrivateKey() throws GeneralSecurityException {
        SharedPreferences preferences = App.mInstance.getSharedPreferences(KEY_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String encoded = preferences.getString(KEY_ALIAS, null);
        if (encoded == null) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            // A 256-bit key is 32 bytes; it is saved as 44 Base64 characters and rebuilt with
            // SecretKeySpec on later calls.
            generator.init(256);
            SecretKey key = generator.generateKey();
            preferences.edit().putString(KEY_ALIAS, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).apply();
            return key;
        }
        return new SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), "AES");
    }
}
