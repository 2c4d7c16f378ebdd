/*
 * Models a charges reply as a list of StateCharge items plus a begin and end value, read by Gson
 * from top-level keys, and makes it Parcelable without a base response class. The parcel stores
 * the typed list, then beginDate, then endDate, and the Parcel constructor reads them in the same
 * sequence. The two Long fields are boxed, so a missing JSON key and a null parcel value both give
 * null rather than zero.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.charge.StateCharge;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChargeResponse implements Parcelable {

    @Expose
    @SerializedName("stateCharges")
    private List<StateCharge> stateCharges;
    /**
     * A boxed Long keeps the difference between an absent "beginDate" and a zero value.
     */
    @Expose
    @SerializedName("beginDate")
    private Long beginDate;
    @Expose
    @SerializedName("endDate")
    private Long endDate;

    public ChargeResponse() {
    }

    public Long getBeginDate() {
        return beginDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public List<StateCharge> getStateCharges() {
        return stateCharges;
    }

    public void setBeginDate(Long beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setStateCharges(List<StateCharge> stateCharges) {
        this.stateCharges = stateCharges;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a count of -1 and read back as null.
        dest.writeTypedList(this.stateCharges);
        // writeValue stores a type tag before the value, so a null Long is kept as null instead of
        // being turned into a number.
        dest.writeValue(this.beginDate);
        dest.writeValue(this.endDate);
    }

    protected ChargeResponse(Parcel in) {
        this.stateCharges = in.createTypedArrayList(StateCharge.CREATOR);
        // readValue returns the tagged object or null, and the cast to Long holds because only
        // Long or null is written here.
        this.beginDate = (Long) in.readValue(Long.class.getClassLoader());
        this.endDate = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChargeResponse> CREATOR = new Parcelable.Creator<ChargeResponse>() {
        @Override
        public ChargeResponse createFromParcel(Parcel source) {
            return new ChargeResponse(source);
        }

        @Override
        public ChargeResponse[] newArray(int size) {
            return new ChargeResponse[size];
        }
    };
}
