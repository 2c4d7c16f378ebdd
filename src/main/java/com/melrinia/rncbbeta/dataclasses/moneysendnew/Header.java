/*
 * The message header of a response. It holds protocol and originator objects, plus the message id
 * and date as raw strings, under slq:-prefixed keys. The parcel mixes nested Parcelables and
 * strings in one fixed order, which the Parcel constructor mirrors.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Header implements Parcelable {

    @SerializedName("slq:protocol")
    @Expose
    private Protocol protocol;
    @SerializedName("slq:messageId")
    @Expose
    private String messageId;
    /**
     * The date is kept as received text and nothing here parses or checks it, so any format
     * checking is left to callers.
     */
    @SerializedName("slq:messageDate")
    @Expose
    private String messageDate;
    @SerializedName("slq:originator")
    @Expose
    private Originator originator;

    /**
     * The read order is protocol, messageId, messageDate, originator, matching writeToParcel.
     * messageId and messageDate are adjacent Strings, so swapping them on one side still runs but
     * quietly exchanges the two values.
     */
    protected Header(Parcel in) {
        protocol = in.readParcelable(Protocol.class.getClassLoader());
        messageId = in.readString();
        messageDate = in.readString();
        originator = in.readParcelable(Originator.class.getClassLoader());
    }

    public static final Creator<Header> CREATOR = new Creator<Header>() {
        @Override
        public Header createFromParcel(Parcel in) {
            return new Header(in);
        }

        @Override
        public Header[] newArray(int size) {
            return new Header[size];
        }
    };

    public String getMessageDate() {
        return messageDate;
    }

    public String getMessageId() {
        return messageId;
    }

    public Originator getOriginator() {
        return originator;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setOriginator(Originator originator) {
        this.originator = originator;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings and nested objects are interleaved, and the Parcel constructor must use the same
     * readString/readParcelable sequence, or it reads the wrong kind of data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(protocol, flags);
        dest.writeString(messageId);
        dest.writeString(messageDate);
        dest.writeParcelable(originator, flags);
    }
}
