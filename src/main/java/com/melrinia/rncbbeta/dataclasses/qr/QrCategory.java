/*
 * Parcelable description of a QR payment category: an int type drawn from the constants AUTO
 * through PAYMENT_PROVIDER, an int drawable and a title. The three constructors let callers give
 * all values, only the type, or none; fields left unset stay 0 or null. Parceling writes type,
 * drawable and title in that order.
 */
package com.melrinia.rncbbeta.dataclasses.qr;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QrCategory implements Parcelable {

    public static final int AUTO = 0;
    public static final int FINE = 1;
    public static final int TAX = 2;
    public static final int RUBLE = 3;
    public static final int PAYMENT_PROVIDER = 4;

    public static final Creator<QrCategory> CREATOR = new Creator<QrCategory>() {
        @Override
        public QrCategory createFromParcel(Parcel in) {
            return new QrCategory(in);
        }

        @Override
        public QrCategory[] newArray(int size) {
            return new QrCategory[size];
        }
    };
    @SerializedName("type")
    private int type;
    /**
     * Stored as a plain int with no check; the one-argument and empty constructors leave it 0.
     */
    @SerializedName("drawable")
    private int drawable;
    @SerializedName("title")
    private String title;

    public QrCategory(int type, int drawable, String title) {
        this.type = type;
        this.drawable = drawable;
        this.title = title;
    }

    public QrCategory(int type) {
        this.type = type;
    }

    public QrCategory() {
    }

    /**
     * Reads the three values in the same order writeToParcel writes them; a null title comes back
     * as null.
     */
    protected QrCategory(Parcel in) {
        type = in.readInt();
        drawable = in.readInt();
        title = in.readString();
    }

    public int getDrawable() {
        return drawable;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(drawable);
        dest.writeString(title);
    }
}
