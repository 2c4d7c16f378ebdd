/*
 * Wraps the code and message of a reply section, which Gson decodes from slq:-prefixed keys; both
 * are parcelled as two strings.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The result section "slq:response" of a card-to-card reply: its code ("SLR-0001" is success)
 * and message.
 */
public class Response implements Parcelable {

    /**
     * Gson matches the full key including slq:, so a reply that uses another prefix leaves code
     * and message null.
     */
    @SerializedName("slq:code")
    @Expose
    private String code;
    @SerializedName("slq:message")
    @Expose
    private String message;

    protected Response(Parcel in) {
        code = in.readString();
        message = in.readString();
    }

    public static final Creator<Response> CREATOR = new Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel in) {
            return new Response(in);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    };

    /**
     * Returns the code exactly as sent; comparing it with the success code is left to callers.
     */
    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Code goes first and message second, the order in which the Parcel constructor reads
        // them.
        dest.writeString(code);
        dest.writeString(message);
    }
}
