/*
 * A commission entry made of a long id, a String tag and a double percent, mapped by Gson under
 * the keys id, tag and percent. It is parcelled as a long, a String and a double in that order,
 * and it can also be built empty and filled with setters.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneySendNewCommission implements Parcelable {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("tag")
    @Expose
    private String tag;

    /**
     * The primitive fields default to 0 and 0.0, so an id or percent missing from the JSON reads
     * as zero instead of null, and callers cannot tell absent from zero.
     */
    @SerializedName("percent")
    @Expose
    private double percent;

    public MoneySendNewCommission() {
    }

    /**
     * readLong, readString and readDouble must follow writeToParcel's order exactly. Unlike the
     * all-String classes, a mismatch here reads data as the wrong type and yields meaningless
     * values.
     */
    protected MoneySendNewCommission(Parcel in) {
        id = in.readLong();
        tag = in.readString();
        percent = in.readDouble();
    }

    public static final Creator<MoneySendNewCommission> CREATOR = new Creator<MoneySendNewCommission>() {
        @Override
        public MoneySendNewCommission createFromParcel(Parcel in) {
            return new MoneySendNewCommission(in);
        }

        @Override
        public MoneySendNewCommission[] newArray(int size) {
            return new MoneySendNewCommission[size];
        }
    };

    public long getId() {
        return id;
    }

    public double getPercent() {
        return percent;
    }

    public String getTag() {
        return tag;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes long, String and double in that sequence; tag may be null and is read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(tag);
        dest.writeDouble(percent);
    }
}
