package com.melrinia.rncbbeta.dataclasses;

/**
 * One requisite line of a payment shown before its confirmation: a field name and its value.
 */
public class KeyValuePair {

    private String key;
    private String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
