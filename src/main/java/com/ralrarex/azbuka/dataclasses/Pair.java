/*
 * Mutable generic box holding one value of type T, replaceable through setValue.
 */
package com.ralrarex.azbuka.dataclasses;

public class Pair<T> {
    private T mValue;

    public Pair(T value){
        mValue = value;
    }


    public T getValue() {
        return mValue;
    }

    public void setValue(T value) {
        mValue = value;
    }
}
