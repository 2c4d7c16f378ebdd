/*
 * Describes one bank's card prefixes, logo path and two colours; Gson fills them, and they are
 * parcelled field by field in declaration order.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A bank known to card-to-card transfers: the BINs (leading card digits) of its cards, its logo
 * path and the one or two colours a card of it is drawn with.
 */
public class MoneySendNewBanks implements Parcelable {

    /**
     * This field maps the JSON key bins, and the list is null when that key is absent.
     */
    @Expose
    @SerializedName("bins")
    private ArrayList<String> binsArray;

    @Expose
    @SerializedName("icon")
    private String icon;

    @Expose
    @SerializedName("color")
    private String color;

    /**
     * color2 is a second colour beside color, and either one may be null when its key is missing.
     */
    @Expose
    @SerializedName("color2")
    private String color2;

    public ArrayList<String> getBinsArray() {
        return binsArray;
    }

    public String getIcon() {
        return icon;
    }

    public String getColor() {
        return color;
    }

    public String getColor2() {
        return color2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList writes a length before the strings, or -1 for a null list, and
        // createStringArrayList turns -1 back into null.
        dest.writeStringList(this.binsArray);
        dest.writeString(this.icon);
        dest.writeString(this.color);
        dest.writeString(this.color2);
    }

    protected MoneySendNewBanks(Parcel in) {
        // The reads must follow the write order: list, icon, color, color2.
        this.binsArray = in.createStringArrayList();
        this.icon = in.readString();
        this.color = in.readString();
        this.color2 = in.readString();
    }

    public static final Creator<MoneySendNewBanks> CREATOR = new Creator<MoneySendNewBanks>() {
        @Override
        public MoneySendNewBanks createFromParcel(Parcel source) {
            return new MoneySendNewBanks(source);
        }

        @Override
        public MoneySendNewBanks[] newArray(int size) {
            return new MoneySendNewBanks[size];
        }
    };
}
