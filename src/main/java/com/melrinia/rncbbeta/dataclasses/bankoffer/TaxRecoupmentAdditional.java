/*
 * Has the same shape as the legal support condition: title, desc and answer strings, filled by
 * Gson and parcelled in that order.
 */
package com.melrinia.rncbbeta.dataclasses.bankoffer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One additional condition of a tax recoupment certificate: its title, value and the explanation shown for it (may be empty).
 */
public class TaxRecoupmentAdditional implements Parcelable {

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * An absent desc key leaves this field null, which differs from an empty string sent in the
     * JSON.
     */
    @Expose
    @SerializedName("desc")
    private String desc;

    @Expose
    @SerializedName("answer")
    private String answer;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getAnswer() {
        return answer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order title, desc, answer matches the Parcel constructor. A mismatch would
        // shift values without any error, because all three are strings.
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.answer);
    }

    protected TaxRecoupmentAdditional(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
        this.answer = in.readString();
    }

    /**
     * The public static CREATOR is how Android unparcels this class; its newArray returns an array
     * of nulls of the given size.
     */
    public static final Creator<TaxRecoupmentAdditional> CREATOR = new Creator<TaxRecoupmentAdditional>() {
        @Override
        public TaxRecoupmentAdditional createFromParcel(Parcel source) {
            return new TaxRecoupmentAdditional(source);
        }

        @Override
        public TaxRecoupmentAdditional[] newArray(int size) {
            return new TaxRecoupmentAdditional[size];
        }
    };
}
