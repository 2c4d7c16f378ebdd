/*
 * Holds four notification opt-in flags (general, news, product, course), which Gson reads from
 * snake_case JSON keys such as send_general and which a Parcel carries as one byte per flag.
 * writeToParcel writes the flags in the order general, news, product, course, and the Parcel
 * constructor reads them back in that same order. CREATOR rebuilds instances through that
 * constructor.
 */
package com.melrinia.rncbbeta.dataclasses.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Push implements Parcelable {

    @SerializedName("send_general")
    @Expose
    private boolean isSendGeneral;

    @SerializedName("send_news")
    @Expose
    private boolean isSendNews;

    @SerializedName("send_product")
    @Expose
    private boolean isSendProduct;

    @SerializedName("send_course")
    @Expose
    private boolean isSendCourse;

    public boolean isSendCourse() {
        return isSendCourse;
    }

    public boolean isSendGeneral() {
        return isSendGeneral;
    }

    public boolean isSendNews() {
        return isSendNews;
    }

    public boolean isSendProduct() {
        return isSendProduct;
    }

    public void setSendCourse(boolean sendCourse) {
        isSendCourse = sendCourse;
    }

    public void setSendGeneral(boolean sendGeneral) {
        isSendGeneral = sendGeneral;
    }

    public void setSendNews(boolean sendNews) {
        isSendNews = sendNews;
    }

    public void setSendProduct(boolean sendProduct) {
        isSendProduct = sendProduct;
    }

    public Push() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each flag is stored as a single byte, 1 for true and 0 for false; for example, general on
     * with the rest off gives bytes 1,0,0,0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSendGeneral ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSendNews ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSendProduct ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSendCourse ? (byte) 1 : (byte) 0);
    }

    /**
     * Any nonzero byte reads back as true, so only 0 means off; the four reads must stay in the
     * write order.
     */
    protected Push(Parcel in) {
        this.isSendGeneral = in.readByte() != 0;
        this.isSendNews = in.readByte() != 0;
        this.isSendProduct = in.readByte() != 0;
        this.isSendCourse = in.readByte() != 0;
    }

    public static final Creator<Push> CREATOR = new Creator<Push>() {
        @Override
        public Push createFromParcel(Parcel source) {
            return new Push(source);
        }

        @Override
        public Push[] newArray(int size) {
            return new Push[size];
        }
    };
}
