/*
 * Groups the three parts of a response body: the sa:response status, the sa:card holder and the
 * sa:usageLimit with its day and month periods. Gson builds the nested objects from the JSON.
 * writeToParcel hands each object to its own Parcelable code, so the whole subtree is flattened
 * into one Parcel and rebuilt from it.
 */
package com.melrinia.rncbbeta.dataclasses.kind_mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KindCardLimitsSaBody implements Parcelable {
    /**
     * Any of these three can be null when the JSON lacks its key, so callers must check each one
     * before reading nested values.
     */
    @Expose
    @SerializedName("sa:response")
    private KindCardLimitsBodySaResponse kindCardLimitsBodySaResponse;
    @Expose
    @SerializedName("sa:card")
    private KindCardLimitsSaCard kindCardLimitsSaCard;
    @Expose
    @SerializedName("sa:usageLimit")
    private KindCardLimitsSaUsageLimit kindCardLimitsSaUsageLimit;

    public KindCardLimitsSaBody() {
    }

    public KindCardLimitsBodySaResponse getKindCardLimitsBodySaResponse() {
        return kindCardLimitsBodySaResponse;
    }

    public KindCardLimitsSaCard getKindCardLimitsSaCard() {
        return kindCardLimitsSaCard;
    }

    public KindCardLimitsSaUsageLimit getKindCardLimitsSaUsageLimit() {
        return kindCardLimitsSaUsageLimit;
    }

    public void setKindCardLimitsBodySaResponse(KindCardLimitsBodySaResponse kindCardLimitsBodySaResponse) {
        this.kindCardLimitsBodySaResponse = kindCardLimitsBodySaResponse;
    }

    public void setKindCardLimitsSaCard(KindCardLimitsSaCard kindCardLimitsSaCard) {
        this.kindCardLimitsSaCard = kindCardLimitsSaCard;
    }

    public void setKindCardLimitsSaUsageLimit(KindCardLimitsSaUsageLimit kindCardLimitsSaUsageLimit) {
        this.kindCardLimitsSaUsageLimit = kindCardLimitsSaUsageLimit;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is response, card, usage limit, and the constructor below reads in the same
        // order. A new field must go at the same position in both places.
        dest.writeParcelable(this.kindCardLimitsBodySaResponse, flags);
        dest.writeParcelable(this.kindCardLimitsSaCard, flags);
        dest.writeParcelable(this.kindCardLimitsSaUsageLimit, flags);
    }

    protected KindCardLimitsSaBody(Parcel in) {
        // Each read passes the class loader of the expected type, so Android can find that class's
        // CREATOR from the class name that writeParcelable stored.
        this.kindCardLimitsBodySaResponse = in.readParcelable(KindCardLimitsBodySaResponse.class.getClassLoader());
        this.kindCardLimitsSaCard = in.readParcelable(KindCardLimitsSaCard.class.getClassLoader());
        this.kindCardLimitsSaUsageLimit = in.readParcelable(KindCardLimitsSaUsageLimit.class.getClassLoader());
    }

    public static final Parcelable.Creator<KindCardLimitsSaBody> CREATOR = new Parcelable.Creator<KindCardLimitsSaBody>() {
        @Override
        public KindCardLimitsSaBody createFromParcel(Parcel source) {
            return new KindCardLimitsSaBody(source);
        }

        @Override
        public KindCardLimitsSaBody[] newArray(int size) {
            return new KindCardLimitsSaBody[size];
        }
    };
}
