/*
 * Wraps one mutable value; getValue returns it as Object, so callers must cast it.
 */
package com.melrinia.rncbbeta.dataclasses;

public class Pair<T> {

    private T mValue;

    public Pair(T value) {
        this.mValue = value;
    }

    public Object getValue() {
        return mValue;
    }

    public void setValue(T value) {
        this.mValue = value;
    }
}
