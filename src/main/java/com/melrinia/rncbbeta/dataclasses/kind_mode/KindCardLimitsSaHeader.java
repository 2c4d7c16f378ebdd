/*
 * Holds the header of a response: a protocol object with a name and a version, the message id and
 * date as raw strings, and an originator object with a system value. Gson fills it from
 * sa:-prefixed keys. writeToParcel mixes nested Parcelable writes with plain string writes, so the
 * field order there and in the Parcel constructor must stay the same.
 */
package com.melrinia.rncbbeta.dataclasses.kind_mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KindCardLimitsSaHeader implements Parcelable {
    @Expose
    @SerializedName("sa:protocol")
    private KindCardLimitsSaProtocol kindCardLimitsSaProtocol;
    @Expose
    @SerializedName("sa:messageId")
    private String messageId;
    /**
     * The date is kept as the raw JSON string; nothing here parses it or checks its format.
     */
    @Expose
    @SerializedName("sa:messageDate")
    private String messageDate;
    @Expose
    @SerializedName("sa:originator")
    private KindCardLimitsSaOriginator kindCardLimitsSaOriginator;

    public KindCardLimitsSaHeader() {
    }

    public KindCardLimitsSaOriginator getKindCardLimitsSaOriginator() {
        return kindCardLimitsSaOriginator;
    }

    public KindCardLimitsSaProtocol getKindCardLimitsSaProtocol() {
        return kindCardLimitsSaProtocol;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setKindCardLimitsSaOriginator(KindCardLimitsSaOriginator kindCardLimitsSaOriginator) {
        this.kindCardLimitsSaOriginator = kindCardLimitsSaOriginator;
    }

    public void setKindCardLimitsSaProtocol(KindCardLimitsSaProtocol kindCardLimitsSaProtocol) {
        this.kindCardLimitsSaProtocol = kindCardLimitsSaProtocol;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is protocol, id, date, originator. If the two string writes were swapped,
        // reading would not fail, but the id and the date would land in each other's fields.
        // Moving a Parcelable write would misalign every later read.
        dest.writeParcelable(this.kindCardLimitsSaProtocol, flags);
        dest.writeString(this.messageId);
        dest.writeString(this.messageDate);
        dest.writeParcelable(this.kindCardLimitsSaOriginator, flags);
    }

    protected KindCardLimitsSaHeader(Parcel in) {
        // Each nested object is read with its own class loader so Android can locate its CREATOR.
        // Either object can come back null.
        this.kindCardLimitsSaProtocol = in.readParcelable(KindCardLimitsSaProtocol.class.getClassLoader());
        this.messageId = in.readString();
        this.messageDate = in.readString();
        this.kindCardLimitsSaOriginator = in.readParcelable(KindCardLimitsSaOriginator.class.getClassLoader());
    }

    public static final Parcelable.Creator<KindCardLimitsSaHeader> CREATOR = new Parcelable.Creator<KindCardLimitsSaHeader>() {
        @Override
        public KindCardLimitsSaHeader createFromParcel(Parcel source) {
            return new KindCardLimitsSaHeader(source);
        }

        @Override
        public KindCardLimitsSaHeader[] newArray(int size) {
            return new KindCardLimitsSaHeader[size];
        }
    };
}
