/*
 * Holds a code and text pair that Gson decodes from the keys @code and #text, parcelled as two
 * strings.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One "slq:parameter" of the 3-D Secure data of a card-to-card reply: its code ("MD", "PaReq")
 * and text.
 */
public class Parameter implements Parcelable {

    /**
     * The key includes the @ sign and Gson matches it literally; if the key is renamed, decoding
     * leaves code null with no error.
     */
    @SerializedName("@code")
    @Expose
    private String code;
    @SerializedName("#text")
    @Expose
    private String text;

    /**
     * Reads code and then text, the same order that writeToParcel uses.
     */
    protected Parameter(Parcel in) {
        code = in.readString();
        text = in.readString();
    }

    /**
     * Android looks this creator up by name to rebuild a Parameter.
     */
    public static final Creator<Parameter> CREATOR = new Creator<Parameter>() {
        @Override
        public Parameter createFromParcel(Parcel in) {
            return new Parameter(in);
        }

        @Override
        public Parameter[] newArray(int size) {
            return new Parameter[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(text);
    }
}
