/*
 * Carries the type, code and message strings of the sa:response element inside
 * KindCardLimitsSaBody; Gson fills it and it can be copied through a Parcel.
 */
package com.melrinia.rncbbeta.dataclasses.kind_mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KindCardLimitsBodySaResponse implements Parcelable {
    /**
     * Each field stays null when its key is missing from the JSON. The keys must match the JSON
     * names exactly, colon included.
     */
    @Expose
    @SerializedName("sa:type")
    private String type;
    @Expose
    @SerializedName("sa:code")
    private String code;
    @Expose
    @SerializedName("sa:message")
    private String message;

    public KindCardLimitsBodySaResponse() {
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings are written as type, code, message, and the Parcel constructor must
        // read them in that order. writeString keeps null values, so a missing field survives the
        // round trip.
        dest.writeString(this.type);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    protected KindCardLimitsBodySaResponse(Parcel in) {
        this.type = in.readString();
        this.code = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<KindCardLimitsBodySaResponse> CREATOR = new Parcelable.Creator<KindCardLimitsBodySaResponse>() {
        @Override
        public KindCardLimitsBodySaResponse createFromParcel(Parcel source) {
            return new KindCardLimitsBodySaResponse(source);
        }

        @Override
        public KindCardLimitsBodySaResponse[] newArray(int size) {
            return new KindCardLimitsBodySaResponse[size];
        }
    };
}
