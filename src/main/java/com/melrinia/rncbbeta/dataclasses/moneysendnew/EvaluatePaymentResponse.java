/*
 * Pairs a Header and a Body under the keys slq:header and slq:body. It parcels both children with
 * the header first, and the Parcel constructor reads them back in that same order. Getters and
 * setters return and replace the child references directly.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EvaluatePaymentResponse implements Parcelable {

    @SerializedName("slq:header")
    @Expose
    private Header header;
    @SerializedName("slq:body")
    @Expose
    private Body body;

    /**
     * Reads header then body to match writeToParcel; each nested object is resolved through its
     * own class loader, and a null child stays null.
     */
    protected EvaluatePaymentResponse(Parcel in) {
        header = in.readParcelable(Header.class.getClassLoader());
        body = in.readParcelable(Body.class.getClassLoader());
    }

    public static final Creator<EvaluatePaymentResponse> CREATOR = new Creator<EvaluatePaymentResponse>() {
        @Override
        public EvaluatePaymentResponse createFromParcel(Parcel in) {
            return new EvaluatePaymentResponse(in);
        }

        @Override
        public EvaluatePaymentResponse[] newArray(int size) {
            return new EvaluatePaymentResponse[size];
        }
    };

    public Body getBody() {
        return body;
    }

    public Header getHeader() {
        return header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the header before the body. Swapping these lines without swapping the reads in the
     * Parcel constructor breaks the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(header, flags);
        dest.writeParcelable(body, flags);
    }
}
