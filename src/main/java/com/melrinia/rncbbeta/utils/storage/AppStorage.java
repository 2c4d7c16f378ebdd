/*
 * Stores typed values in one private SharedPreferences file and encrypts both the key names and
 * the values with AES/CBC/PKCS5 padding, then writes them as Base64 text. Each setter encrypts the
 * key and the value's string form and saves them with apply. Each getter encrypts the key again to
 * find the entry. Lookups work only because the key bytes and the IV are the same on every call,
 * so the same key text always gives the same stored name. Getters decrypt the value and parse it,
 * and return 0, false or an empty string when nothing is stored.
 */
package com.melrinia.rncbbeta.utils.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AppStorage {
    private static final String AES_KEY_ALG = "AES";
    /**
     * Name of the single preferences file. Mode 0 opens it as private to the app.
     */
    private static final String PREFS_NAME = "com.melrinia.rncbbeta";
    /**
     * Sixteen characters give sixteen UTF-8 bytes, the AES block size that CBC needs for its IV.
     */
    private static String initVector = "AAAAAAAAAAAAAAAA";
    // placeholder key
    private static byte[] keyBytes = new byte[24];

    /**
     * Uses the same flags as encode so that stored text decodes back to the exact cipher bytes.
     */
    public static byte[] decode(String encStr) {
        byte[] retBytes = Base64.decode(encStr, Base64.NO_WRAP | Base64.NO_PADDING);
        return(retBytes);
    }

    /**
     * Returns null on any failure, such as bad Base64 or bad padding. Callers must handle a null
     * result.
     */
    public static String decrypt(String data) {
        try {
            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            byte[] val = cipher.doFinal(decode(data));
            // Uses the platform default charset, the same one encrypt uses through getBytes, so
            // text comes back unchanged.
            String decryptedValue = new String(val);

            return decryptedValue;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return(null);
    }

    public static String encode(byte[] keyData) {
        return Base64.encodeToString(keyData, Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * A null input throws inside the try block, so this returns null and does not throw.
     */
    public static String encrypt(String data) {
        try {
            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            byte[] encrypted = cipher.doFinal(data.getBytes());
            String encryptedBase64 = encode(encrypted);

            return encryptedBase64;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Clears every entry in the file. apply writes to disk in the background.
     */
    public static synchronized void clearAllData(String key, Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    // INT
    public static int getIntValue(String key, Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);

        // An empty default means the key is absent, because every stored value is non-empty
        // Base64.
        String encryptedValue = sp.getString(encrypt(key),"");
        String decryptedValue = "";

        // handles if it's empty or null
        if ((encryptedValue != null) && !encryptedValue.isEmpty()) {
            try {
                // decrypt and convert primitives
                decryptedValue = decrypt(encryptedValue);
                // If decryption fails, parseInt(null) throws NumberFormatException and the method
                // returns 0. For example, a stored "42" gives 42 and a stored "abc" gives 0.
                return Integer.parseInt(decryptedValue);
            } catch (NumberFormatException e) {
                // if we cannot convert it we just return 0
                return 0;
            }
        } else {
            return 0;
        }
    }

    // LONG
    public static long getLongValue(String key, Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);

        String encryptedValue = sp.getString(encrypt(key),"");
        String decryptedValue = "";

        // handles if it's empty or null
        if ((encryptedValue != null) && !encryptedValue.isEmpty()) {
            try {
                // decrypt and convert primitives
                decryptedValue = decrypt(encryptedValue);
                // Same path as getIntValue. A value outside the long range also throws
                // NumberFormatException and gives 0.
                return Long.parseLong(decryptedValue);
            } catch (NumberFormatException e) {
                // if we cannot convert it we just return 0
                return 0;
            }
        } else {
            return 0;
        }
    }

    // BOOLEAN
    public static boolean getBooleanValue(String key, Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);

        String encryptedValue = sp.getString(encrypt(key),"");
        String decryptedValue = "";

        // handles if it's empty or null
        if ((encryptedValue != null) && !encryptedValue.isEmpty()) {
            try {
                // decrypt and convert primitives
                decryptedValue = decrypt(encryptedValue);
                // parseBoolean never throws. It returns true only for "true" in any letter case,
                // so a null from a failed decryption gives false.
                return Boolean.parseBoolean(decryptedValue);
            } catch (NumberFormatException e) {
                // if we cannot convert it we just return false
                return false;
            }
        } else {
            return false;
        }
    }

    // STRING
    public static String getStringValue(String key, Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);

        String encryptedValue = sp.getString(encrypt(key), "");

        // handles if it's empty or null
        if ((encryptedValue != null) && !encryptedValue.isEmpty()) {
            // Can return null if decryption fails, which is different from the empty string
            // returned for a missing key.
            return decrypt(encryptedValue);
        } else {
            return "";
        }
    }

    // Removes data with the given key
    public static synchronized void removeDataByKey(String key, Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = sp.edit();
        // The key must be encrypted the same way the setters encrypt it, or the remove matches
        // nothing.
        editor.remove(encrypt(key));
        editor.apply();
    }

    // BOOLEAN
    public static synchronized void setBooleanValue(String key, boolean value, Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(encrypt(key), encrypt(Boolean.toString(value)));
        editor.apply();
    }

    // INT
    public static synchronized void setIntValue(String key, Integer value, Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = sp.edit();
        // The Integer is unboxed here, so a null value throws NullPointerException to the caller.
        editor.putString(encrypt(key), encrypt(Integer.toString(value)));
        editor.apply();
    }

    // LONG
    public static synchronized void setLongValue(String key, long value, Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(encrypt(key), encrypt(Long.toString(value)));
        editor.apply();
    }

    // STRING
    public static synchronized void setStringValue(String key, String value, Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(encrypt(key), encrypt(value));
        editor.apply();
    }
}
