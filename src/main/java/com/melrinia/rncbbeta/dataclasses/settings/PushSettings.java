/*
 * Describes one push setting: an int type, which the constants below number 0 to 3, a boolean
 * value, and the on/off state of the main, news, product and course channels. Gson maps it to JSON
 * by the annotated keys. As a Parcelable it writes the type as an int followed by five flag bytes,
 * which the Parcel constructor reads back in the same order. The no-argument constructor leaves
 * type at 0 and every flag false.
 */
package com.melrinia.rncbbeta.dataclasses.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushSettings implements Parcelable {

    /**
     * Type codes numbered 0 to 3 in the same order as the four channel flags; the default type 0
     * equals MAIN_TYPE.
     */
    public static final int MAIN_TYPE = 0;
    public static final int NEWS_TYPE = 1;
    public static final int PRODUCT_TYPE = 2;
    public static final int COURSE_TYPE = 3;

    @SerializedName("type")
    @Expose
    private int type;

    @SerializedName("value")
    @Expose
    private boolean value;

    @SerializedName("isMainOn")
    @Expose
    private boolean isMainOn;

    @SerializedName("isNewsOn")
    @Expose
    private boolean isNewsOn;

    @SerializedName("isProductOn")
    @Expose
    private boolean isProductOn;

    @SerializedName("isCourseOn")
    @Expose
    private boolean isCourseOn;

    /**
     * Arguments are stored as given; nothing checks that type is one of the four constants, so any
     * int is accepted.
     */
    public PushSettings(int type, boolean value, boolean isMainOn, boolean isNewsOn, boolean isProductOn, boolean isCourseOn) {
        this.type = type;
        this.value = value;
        this.isMainOn = isMainOn;
        this.isNewsOn = isNewsOn;
        this.isProductOn = isProductOn;
        this.isCourseOn = isCourseOn;
    }

    public int getType() {
        return type;
    }

    public boolean isCourseOn() {
        return isCourseOn;
    }

    public boolean isMainOn() {
        return isMainOn;
    }

    public boolean isNewsOn() {
        return isNewsOn;
    }

    public boolean isProductOn() {
        return isProductOn;
    }

    public boolean isValue() {
        return value;
    }

    public void setCourseOn(boolean courseOn) {
        isCourseOn = courseOn;
    }

    public void setMainOn(boolean mainOn) {
        isMainOn = mainOn;
    }

    public void setNewsOn(boolean newsOn) {
        isNewsOn = newsOn;
    }

    public void setProductOn(boolean productOn) {
        isProductOn = productOn;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The layout is one int for type, then one byte per boolean (1 for true, 0 for false) in the
     * order value, main, news, product, course; the Parcel constructor relies on this exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeByte(this.value ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMainOn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNewsOn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isProductOn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCourseOn ? (byte) 1 : (byte) 0);
    }

    public PushSettings() {
    }

    protected PushSettings(Parcel in) {
        this.type = in.readInt();
        this.value = in.readByte() != 0;
        this.isMainOn = in.readByte() != 0;
        this.isNewsOn = in.readByte() != 0;
        this.isProductOn = in.readByte() != 0;
        this.isCourseOn = in.readByte() != 0;
    }

    public static final Creator<PushSettings> CREATOR = new Creator<PushSettings>() {
        @Override
        public PushSettings createFromParcel(Parcel source) {
            return new PushSettings(source);
        }

        @Override
        public PushSettings[] newArray(int size) {
            return new PushSettings[size];
        }
    };
}
