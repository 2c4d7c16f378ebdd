/*
 * Describes one entry for a money-request list: a title, an int drawable value and a type that is
 * TYPE_INPUT or TYPE_OUTPUT. It is parcelled as a string, an int and an int, in that order. It
 * also exposes a static helper that builds an int from SymbolUtils pieces.
 */
package com.melrinia.rncbbeta.dataclasses.requestmoney;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.rest.ssl.SymbolUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestMoneyData implements Parcelable {
    public static final int TYPE_INPUT = 1;
    public static final int TYPE_OUTPUT = 2;

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("drawable")
    private int drawable;
    @Expose
    @SerializedName("type")
    private int type;

    /**
     * This class has no public no-arg constructor, so every instance made in code must supply all
     * three values.
     */
    public RequestMoneyData(String title, int drawable, int type) {
        this.title = title;
        this.drawable = drawable;
        this.type = type;
    }

    /**
     * Concatenates the three strings from SymbolUtils in this order and parses the result as a
     * decimal int. It throws NumberFormatException if the combined text is not a valid int.
     */
    public static int getNum18() {
        return Integer.parseInt(SymbolUtils.getNigth() + SymbolUtils.getTwo() + SymbolUtils.getFive());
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
        dest.writeString(this.title);
        dest.writeInt(this.drawable);
        dest.writeInt(this.type);
    }

    protected RequestMoneyData(Parcel in) {
        this.title = in.readString();
        this.drawable = in.readInt();
        this.type = in.readInt();
    }

    public static final Creator<RequestMoneyData> CREATOR = new Creator<RequestMoneyData>() {
        @Override
        public RequestMoneyData createFromParcel(Parcel in) {
            return new RequestMoneyData(in);
        }

        @Override
        public RequestMoneyData[] newArray(int size) {
            return new RequestMoneyData[size];
        }
    };
}
