/*
 * Holds one card id, read from the JSON key "card_id" and parcelled as a single long, so nesting
 * it inside another parcel costs eight bytes.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PriorityCardDetail implements Parcelable {

    /**
     * Primitive long, so a reply without "card_id" leaves 0 rather than null.
     */
    @SerializedName("card_id")
    private long cardId;

    public PriorityCardDetail() {
    }

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only field, so the parcel constructor reads exactly one long back.
        dest.writeLong(this.cardId);
    }

    protected PriorityCardDetail(Parcel in) {
        this.cardId = in.readLong();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    public static final Creator<PriorityCardDetail> CREATOR = new Creator<PriorityCardDetail>() {
        @Override
        public PriorityCardDetail createFromParcel(Parcel source) {
            return new PriorityCardDetail(source);
        }

        @Override
        public PriorityCardDetail[] newArray(int size) {
            return new PriorityCardDetail[size];
        }
    };
}
