/*
 * Builds, in its constructor, a random 128-bit AES key and a separate random 16-byte array,
 * exposed through getKey-style getters. CryptoHelper reads only the key; its IVs come from each
 * encrypt call. If an algorithm is missing, the trace is printed and the matching field stays
 * null.
 */
package com.melrinia.rncbbeta.rest.ssl;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Класс для генерации секретного ключа шифрования.
 */
public class KeyHelper {

    private SecretKey mSecretKey;
    private byte[] iv;

    public KeyHelper() {
        generateKey();
        generateIv();
    }

    private void generateIv() {
        final SecureRandom random;
        try {
            random = SecureRandom.getInstance("SHA1PRNG");
            iv = new byte[16];
            random.nextBytes(iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    private void generateKey() {
        final SecureRandom random;
        try {
            random = new SecureRandom();
            final KeyGenerator generator = KeyGenerator.getInstance(CryptoHelper.ALGORITHM_SECRET_KEY);
            // 128 bits gives a 16-byte AES key.
            generator.init(128, random);
            mSecretKey = generator.generateKey();
        } catch (final NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public byte[] getIv() {
        return iv;
    }

    public SecretKey getSecretKey() {
        return mSecretKey;
    }
}
