/*
 * Holds the card limits object from the "data" key of the reply and moves it through a Parcel
 * after the base response fields. writeToParcel stores super's fields and then the limits object,
 * and the Parcel constructor reads them back through super(in) and readParcelable in that same
 * order; a mismatch would shift every later value.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindCardLimits;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KindCardLimitsResponse extends BaseSupportApiResponse {

    @Expose
    @SerializedName("data")
    private KindCardLimits kindCardLimits;

    public KindCardLimits getKindCardLimits() {
        return kindCardLimits;
    }

    public void setKindCardLimits(KindCardLimits kindCardLimits) {
        this.kindCardLimits = kindCardLimits;
    }

    /* Parcelable */
    public KindCardLimitsResponse() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable writes the class name first, so a null limits object is also stored and
        // restored as null.
        dest.writeParcelable(this.kindCardLimits, flags);
    }

    protected KindCardLimitsResponse(Parcel in) {
        super(in);
        // The class loader of KindCardLimits resolves the class name stored by writeParcelable.
        this.kindCardLimits = in.readParcelable(KindCardLimits.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<KindCardLimitsResponse> CREATOR = new Parcelable.Creator<KindCardLimitsResponse>() {
        @Override
        public KindCardLimitsResponse createFromParcel(Parcel source) {
            return new KindCardLimitsResponse(source);
        }

        @Override
        public KindCardLimitsResponse[] newArray(int size) {
            return new KindCardLimitsResponse[size];
        }
    };
}
