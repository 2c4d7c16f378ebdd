/*
 * Wraps the single sa:system string of the originator object inside KindCardLimitsSaHeader; Gson
 * fills it and it is copied through a Parcel.
 */
package com.melrinia.rncbbeta.dataclasses.kind_mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KindCardLimitsSaOriginator implements Parcelable {
    /**
     * Null when the JSON lacks sa:system.
     */
    @Expose
    @SerializedName("sa:system")
    private String system;

    public KindCardLimitsSaOriginator() {
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One string goes out and one comes back in, so the constructor below must stay in step
        // with this method. writeString carries a null system through unchanged.
        dest.writeString(this.system);
    }

    protected KindCardLimitsSaOriginator(Parcel in) {
        this.system = in.readString();
    }

    public static final Parcelable.Creator<KindCardLimitsSaOriginator> CREATOR = new Parcelable.Creator<KindCardLimitsSaOriginator>() {
        @Override
        public KindCardLimitsSaOriginator createFromParcel(Parcel source) {
            return new KindCardLimitsSaOriginator(source);
        }

        @Override
        public KindCardLimitsSaOriginator[] newArray(int size) {
            return new KindCardLimitsSaOriginator[size];
        }
    };
}
