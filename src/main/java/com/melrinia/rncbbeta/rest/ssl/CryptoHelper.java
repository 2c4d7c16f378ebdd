/*
 * Encrypts and decrypts character arrays with AES in CBC mode, using the key of the KeyHelper
 * created in the constructor of the one shared instance. encrypt turns the characters into bytes,
 * encrypts them behind a fresh random IV, and returns the IV plus ciphertext as uppercase hex.
 * decrypt reverses this: it decodes the hex, takes the first cipher block as the IV and decrypts
 * the rest. Since the key is random per KeyHelper, hex from encrypt only decrypts with the same
 * instance. Both public methods catch any exception, print it and return an empty array.
 */
package com.melrinia.rncbbeta.rest.ssl;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Класс для шифровки/дешифровки.
 */
public class CryptoHelper {

    public static final String ALGORITHM_CIPHER = "AES/CBC/PKCS5Padding";
    public static final String ALGORITHM_SECRET_KEY = "AES";

    private static CryptoHelper sInstance;
    /**
     * Lookup table from a 4-bit value 0–15 to its uppercase hex digit.
     */
    private static final String HEX = "0123456789ABCDEF";

    private KeyHelper mKeyStore;

    private CryptoHelper() {
        mKeyStore = new KeyHelper();
    }

    private void appendHex(final StringBuffer sb,
                           final byte b) {
        // The mask matters because >> sign-extends: for b = (byte) 0xA7 (-89), b >> 4 is -6, and &
        // 0x0f turns it into 10, giving 'A'; b & 0x0f is 7, so the pair is "A7".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    /**
     * Created lazily on first call and reused afterwards, so every caller shares one key.
     */
    public static CryptoHelper getInstance() {
        if (sInstance != null) {
            return sInstance;
        }
        sInstance = new CryptoHelper();
        return sInstance;
    }

    public char[] decrypt(final char[] encryptedMessage) {
        try {
            byte[] sKey = mKeyStore.getSecretKey().getEncoded();
            // Input must be hex as produced by encrypt; a non-hex pair throws
            // NumberFormatException, which lands in the catch and yields an empty array.
            byte[] message = toByte(new String(encryptedMessage));
            final byte[] original = decrypt(sKey, message);
            // Bytes become text with the platform default charset, matching getBytes in encrypt.
            return new String(original).toCharArray();
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return "".toCharArray();
    }


    /**
     * Returns uppercase hex, two characters per byte of the IV followed by the ciphertext. On
     * failure it returns an empty array.
     */
    public char[] encrypt(final char[] message) {
        try {
            byte[] sKey = mKeyStore.getSecretKey().getEncoded();
            final byte[] secretMessage = encrypt(sKey, new String(message).getBytes());
            return toHex(secretMessage);
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return "".toCharArray();
    }

    public byte[] toByte(final String hexString) {
        // An odd length drops the last character: "ABC" gives one byte, 0xAB.
        final int len = hexString.length() / 2;
        final byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            // Parsing "FF" gives 255, and byteValue turns it into -1, the same byte toHex turned
            // into "FF".
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }

    public char[] toHex(final byte[] buf) {
        if (buf == null) {
            return "".toCharArray();
        }
        final StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString().toCharArray();
    }

    private byte[] encrypt(final byte[] sKey, final byte[] message) throws Exception {
        final SecretKeySpec skeySpec = new SecretKeySpec(sKey, ALGORITHM_SECRET_KEY);
        final Cipher cipher = Cipher.getInstance(ALGORITHM_CIPHER);
        // A fresh random IV is used for every call and placed before the ciphertext, so decrypt
        // can read it back.
        final byte[] iv = new byte[cipher.getBlockSize()];
        new SecureRandom().nextBytes(iv);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));
        final byte[] encrypted = cipher.doFinal(message);
        // Layout is IV then ciphertext: a 5-byte message pads to one 16-byte block, so the result
        // is 32 bytes, or 64 hex characters.
        final byte[] result = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
        return result;
    }

    private byte[] decrypt(final byte[] sKey, final byte[] encrypted) throws Exception {
        final SecretKeySpec skeySpec = new SecretKeySpec(sKey, ALGORITHM_SECRET_KEY);
        final Cipher cipher = Cipher.getInstance(ALGORITHM_CIPHER);
        // AES blocks are 16 bytes, so the first 16 bytes are read as the IV; shorter input makes
        // IvParameterSpec throw, which the public decrypt turns into an empty array.
        final int ivLength = cipher.getBlockSize();
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(encrypted, 0, ivLength));
        // Only the bytes after the IV are decrypted; doFinal also strips the PKCS5 padding.
        return cipher.doFinal(encrypted, ivLength, encrypted.length - ivLength);
    }
}
