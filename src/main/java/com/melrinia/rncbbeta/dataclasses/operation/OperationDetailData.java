/*
 * Row model for a document details list: each entry carries a kind from the TYPE_ constants plus
 * an optional title, value and currency. The four constructors fill progressively more of these,
 * leaving the rest null. The object is parceled as the int kind followed by the three strings, in
 * a fixed order that the Parcel constructor mirrors. It carries no JSON annotations.
 */
package com.melrinia.rncbbeta.dataclasses.operation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Записи в списке деталей документа.
 */

public class OperationDetailData implements Parcelable {

    /*
     * Типы данных для записи в списке деталей документа
     */
    /**
     * Ключ-значение
     */
    public static final int TYPE_ITEM = 0;
    /**
     * Дата
     */
    public static final int TYPE_DATE = 1;
    /**
     * Сумма документа
     */
    public static final int TYPE_AMOUNT = 2;
    /**
     * Разделитель
     */
    public static final int TYPE_DIVIDER = 3;
    /**
     * Шапка
     */
    public static final int TYPE_CATEGORY = 4;

    /**
     * type is a plain int; nothing here restricts it to the TYPE_ constants, and the no-argument
     * constructor leaves it at 0, which equals TYPE_ITEM.
     */
    private int type;
    private String title;
    private String value;
    private String currency;

    /**
     * Leaves title, value and currency null.
     */
    public OperationDetailData(int type) {
        this.type = type;
    }

    public OperationDetailData(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public OperationDetailData(int type, String title, String value) {
        this.type = type;
        this.title = title;
        this.value = value;
    }

    public OperationDetailData(int type, String title, String value, String currency) {
        this.type = type;
        this.title = title;
        this.value = value;
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public OperationDetailData() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type goes first as an int, then the three strings; a null string round-trips as null,
        // and the Parcel constructor reads them in this same order.
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.value);
        dest.writeString(this.currency);
    }

    protected OperationDetailData(Parcel in) {
        this.type = in.readInt();
        this.title = in.readString();
        this.value = in.readString();
        this.currency = in.readString();
    }

    public static final Creator<OperationDetailData> CREATOR = new Creator<OperationDetailData>() {
        @Override
        public OperationDetailData createFromParcel(Parcel source) {
            return new OperationDetailData(source);
        }

        @Override
        public OperationDetailData[] newArray(int size) {
            return new OperationDetailData[size];
        }
    };
}
