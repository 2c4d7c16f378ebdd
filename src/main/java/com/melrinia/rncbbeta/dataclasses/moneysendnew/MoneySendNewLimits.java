/*
 * Keeps the minimum, maximum and daily limits for person-to-person transfers as parsed from JSON,
 * and parcels them in the order min, max, daily. Boxed Double is used so a key missing from the
 * JSON stays null rather than becoming 0.0.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneySendNewLimits implements Parcelable {

    @Expose
    @SerializedName("p2pLimitsDaily")
    private Double p2pLimitsDaily;

    @Expose
    @SerializedName("p2pLimitsMax")
    private Double p2pLimitsMax;

    @Expose
    @SerializedName("p2pLimitsMin")
    private Double p2pLimitsMin;


    public MoneySendNewLimits(){

    }

    public Double getP2pLimitsDaily() {
        return p2pLimitsDaily;
    }

    public Double getP2pLimitsMax() {
        return p2pLimitsMax;
    }

    public Double getP2pLimitsMin() {
        return p2pLimitsMin;
    }

    public void setP2pLimitsDaily(Double p2pLimitsDaily) {
        this.p2pLimitsDaily = p2pLimitsDaily;
    }

    public void setP2pLimitsMax(Double p2pLimitsMax) {
        this.p2pLimitsMax = p2pLimitsMax;
    }

    public void setP2pLimitsMin(Double p2pLimitsMin) {
        this.p2pLimitsMin = p2pLimitsMin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value, so a null limit is written and read back
        // as null. The order min, max, daily here is the order the Parcel constructor reads.
        dest.writeValue(this.p2pLimitsMin);
        dest.writeValue(this.p2pLimitsMax);
        dest.writeValue(this.p2pLimitsDaily);
    }

    protected MoneySendNewLimits(Parcel in) {
        // readValue returns Object, hence the cast to Double; a null written above comes back as
        // null, and the cast keeps it null.
        this.p2pLimitsMin = (Double) in.readValue(Double.class.getClassLoader());
        this.p2pLimitsMax = (Double) in.readValue(Double.class.getClassLoader());
        this.p2pLimitsDaily = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Parcelable.Creator<MoneySendNewLimits> CREATOR = new Parcelable.Creator<MoneySendNewLimits>() {
        @Override
        public MoneySendNewLimits createFromParcel(Parcel source) {
            return new MoneySendNewLimits(source);
        }

        @Override
        public MoneySendNewLimits[] newArray(int size) {
            return new MoneySendNewLimits[size];
        }
    };

}
