/*
 * Pairs an overlay item identifier string with an integer position, which Gson maps under the keys
 * "overlayItemId" and "position", and passes the pair through Parcels.
 */
package com.melrinia.rncbbeta.dataclasses.atm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MarkerObject implements Parcelable {
    @SerializedName("overlayItemId")
    private String overlayItemId;
    @SerializedName("position")
    private int position;

    /**
     * This is the only public constructor and there is no no-argument one, so code that creates
     * instances directly must supply both values up front.
     */
    public MarkerObject(String overlayItemId, int position) {
        this.overlayItemId = overlayItemId;
        this.position = position;
    }

    public String getOverlayItemId() {
        return overlayItemId;
    }

    public int getPosition() {
        return position;
    }

    public void setOverlayItemId(String overlayItemId) {
        this.overlayItemId = overlayItemId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string is written before the int and the Parcel constructor reads them in that
        // order; a null id round-trips as null.
        dest.writeString(this.overlayItemId);
        dest.writeInt(this.position);
    }

    protected MarkerObject(Parcel in) {
        this.overlayItemId = in.readString();
        this.position = in.readInt();
    }

    public static final Parcelable.Creator<MarkerObject> CREATOR = new Parcelable.Creator<MarkerObject>() {
        @Override
        public MarkerObject createFromParcel(Parcel source) {
            return new MarkerObject(source);
        }

        @Override
        public MarkerObject[] newArray(int size) {
            return new MarkerObject[size];
        }
    };
}
