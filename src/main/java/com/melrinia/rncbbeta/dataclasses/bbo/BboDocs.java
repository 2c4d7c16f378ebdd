/*
 * Carries one operation record from a JSON response and lets Android move it between components as
 * a Parcelable. Gson fills its eight string fields by their @SerializedName keys: channel, GUID,
 * date, type code and title, location, username and state. Every value stays a raw string; nothing
 * here parses the date or checks the state. Parcelling goes by position, because writeToParcel and
 * the parcel constructor walk the fields in one fixed order. BboDocsObject uses CREATOR to rebuild
 * whole lists of these records.
 */
package com.melrinia.rncbbeta.dataclasses.bbo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BboDocs implements Parcelable {

    @SerializedName("channel")
    @Expose
    private String channel;

    @SerializedName("operGuid")
    @Expose
    private String operGuid;

    @SerializedName("operDate")
    @Expose
    private String operDate;

    @SerializedName("operType")
    @Expose
    private String operType;

    @SerializedName("operTypeTitle")
    @Expose
    private String operTypeTitle;

    @SerializedName("operLocation")
    @Expose
    private String operLocation;

    @SerializedName("operUsername")
    @Expose
    private String operUsername;

    @SerializedName("operState")
    @Expose
    private String operState;

    /**
     * Public no-arg constructor. Every field stays null until Gson or a setter fills it.
     */
    public BboDocs(){}

    public String getChannel() {
        return channel;
    }

    public String getOperDate() {
        return operDate;
    }

    public String getOperGuid() {
        return operGuid;
    }

    public String getOperLocation() {
        return operLocation;
    }

    public String getOperState() {
        return operState;
    }

    public String getOperType() {
        return operType;
    }

    public String getOperTypeTitle() {
        return operTypeTitle;
    }

    public String getOperUsername() {
        return operUsername;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setOperDate(String operDate) {
        this.operDate = operDate;
    }

    public void setOperGuid(String operGuid) {
        this.operGuid = operGuid;
    }

    public void setOperLocation(String operLocation) {
        this.operLocation = operLocation;
    }

    public void setOperState(String operState) {
        this.operState = operState;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public void setOperTypeTitle(String operTypeTitle) {
        this.operTypeTitle = operTypeTitle;
    }

    public void setOperUsername(String operUsername) {
        this.operUsername = operUsername;
    }

    /**
     * Android looks up this static CREATOR by name when it unparcels, and CREATOR passes the
     * Parcel on to the protected constructor below.
     */
    public static final Creator<BboDocs> CREATOR = new Creator<BboDocs>() {
        @Override
        public BboDocs createFromParcel(Parcel in) {
            return new BboDocs(in);
        }

        @Override
        public BboDocs[] newArray(int size) {
            return new BboDocs[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eight strings in declaration order. The Parcel carries no field names, so
     * changing the order here without changing the constructor below moves every value into the
     * wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel);
        dest.writeString(operGuid);
        dest.writeString(operDate);
        dest.writeString(operType);
        dest.writeString(operTypeTitle);
        dest.writeString(operLocation);
        dest.writeString(operUsername);
        dest.writeString(operState);
    }

    /**
     * Must read the same eight strings in the same order that writeToParcel wrote them.
     */
    protected BboDocs(Parcel in) {
        channel = in.readString();
        operGuid = in.readString();
        operDate = in.readString();
        operType = in.readString();
        operTypeTitle = in.readString();
        operLocation = in.readString();
        operUsername = in.readString();
        operState = in.readString();
    }
}
