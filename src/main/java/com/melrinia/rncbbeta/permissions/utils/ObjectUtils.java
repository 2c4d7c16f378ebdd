/*
 * Static helpers that treat null and empty strings or collections alike as empty; the private
 * constructor blocks instantiation.
 */
package com.melrinia.rncbbeta.permissions.utils;

import java.util.Collection;

/**
 * Null-safe emptiness checks.
 */
public class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
