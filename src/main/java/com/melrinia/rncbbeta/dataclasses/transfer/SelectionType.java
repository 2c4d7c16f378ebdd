/*
 * Represents one entry of a key/value selection list, with a row type for header or item rows and
 * a separate selected-type code, and passes it through a Parcel as four values in a fixed order.
 */
package com.melrinia.rncbbeta.dataclasses.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SelectionType implements Parcelable {

    // Типы элементов списков.
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    /**
     * This annotation is kept only in source, has no members and restricts no values, so it marks
     * intent but enforces nothing at compile or run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
    }

    /**
     * These codes are distinct from TYPE_HEADER and TYPE_ITEM. Nothing in this class reads them or
     * checks that typeSelected holds one of them.
     */
    public static final int SENDER_STATUS = 2;
    public static final int BASIS_OF_PAYMENT = 3;
    public static final int TYPE_IDENTIFIER = 4;

    private String key;
    private String value;
    private int type;
    /**
     * typeSelected stays 0 when built with the two-argument constructor, because that constructor
     * never sets it.
     */
    private int typeSelected;

    // Элемент списка "ключ\значение"; по умолчанию имеет тип TYPE_ITEM.
    public SelectionType(String key, String value) {
        this.key = key;
        this.value = value;
        this.type = TYPE_ITEM;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public int getTypeSelected() {
        return typeSelected;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeSelected(int typeSelected) {
        this.typeSelected = typeSelected;
    }

    public void setValue(String value) {
        this.value = value;
    }

    //region Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
        // The two ints are written after the two strings. The Parcel constructor must read key,
        // value, type and typeSelected in this same order.
        dest.writeInt(this.type);
        dest.writeInt(this.typeSelected);
    }

    public SelectionType(String key, String value, int type, int typeSelected) {
        this.key = key;
        this.value = value;
        this.type = type;
        this.typeSelected = typeSelected;
    }

    protected SelectionType(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.type = in.readInt();
        this.typeSelected = in.readInt();
    }

    public static final Parcelable.Creator<SelectionType> CREATOR = new Parcelable.Creator<SelectionType>() {
        @Override
        public SelectionType createFromParcel(Parcel source) {
            return new SelectionType(source);
        }

        @Override
        public SelectionType[] newArray(int size) {
            return new SelectionType[size];
        }
    };
    //endregion
}
