/*
 * Top of the response tree: Gson maps the sa:header and sa:body keys into a header object and a
 * body object. Those objects in turn hold the protocol, originator, status, card and usage limit
 * objects. Writing this object to a Parcel recurses through each nested writeToParcel, and the
 * Parcel constructor rebuilds the same tree in the same order.
 */
package com.melrinia.rncbbeta.dataclasses.kind_mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KindCardLimitsSaResponse implements Parcelable {
    /**
     * Either part is null when the JSON lacks its key, so the header and the body must be checked
     * separately.
     */
    @Expose
    @SerializedName("sa:header")
    private KindCardLimitsSaHeader kindCardLimitsSaHeader;
    @Expose
    @SerializedName("sa:body")
    private KindCardLimitsSaBody kindCardLimitsSaBody;

    public KindCardLimitsSaResponse() {
    }

    public KindCardLimitsSaBody getKindCardLimitsSaBody() {
        return kindCardLimitsSaBody;
    }

    public KindCardLimitsSaHeader getKindCardLimitsSaHeader() {
        return kindCardLimitsSaHeader;
    }

    public void setKindCardLimitsSaBody(KindCardLimitsSaBody kindCardLimitsSaBody) {
        this.kindCardLimitsSaBody = kindCardLimitsSaBody;
    }

    public void setKindCardLimitsSaHeader(KindCardLimitsSaHeader kindCardLimitsSaHeader) {
        this.kindCardLimitsSaHeader = kindCardLimitsSaHeader;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header goes before the body, both here and in the constructor. This method's flags
        // are passed unchanged to each child write.
        dest.writeParcelable(this.kindCardLimitsSaHeader, flags);
        dest.writeParcelable(this.kindCardLimitsSaBody, flags);
    }

    protected KindCardLimitsSaResponse(Parcel in) {
        this.kindCardLimitsSaHeader = in.readParcelable(KindCardLimitsSaHeader.class.getClassLoader());
        this.kindCardLimitsSaBody = in.readParcelable(KindCardLimitsSaBody.class.getClassLoader());
    }

    public static final Parcelable.Creator<KindCardLimitsSaResponse> CREATOR = new Parcelable.Creator<KindCardLimitsSaResponse>() {
        @Override
        public KindCardLimitsSaResponse createFromParcel(Parcel source) {
            return new KindCardLimitsSaResponse(source);
        }

        @Override
        public KindCardLimitsSaResponse[] newArray(int size) {
            return new KindCardLimitsSaResponse[size];
        }
    };
}
