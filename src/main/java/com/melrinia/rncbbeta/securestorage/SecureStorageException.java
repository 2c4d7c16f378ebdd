package com.melrinia.rncbbeta.securestorage;

/**
 * The secure storage cannot encrypt or keep a value; callers then fall back to plain storage.
 */
public class SecureStorageException extends Exception {

    public SecureStorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
