/*
 * Holds the child statement entries from "data" and moves them through a Parcel with writeList and
 * readList, which store each element together with its type, unlike the typed lists used in the
 * other responses here. Its parcel methods do not call the base class's write method or its Parcel
 * constructor, so only the list is written and read back.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.kind_mode.ChildStatementData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KindCardStatementResponse extends BaseSupportApiResponse {
    /**
     * Starts as null, so a parse without a "data" key leaves it null.
     */
    @SerializedName("data")
    private ArrayList<ChildStatementData> data = null;

    @SerializedName("data")
    public ArrayList<ChildStatementData> getData() {
        return data;
    }

    @SerializedName("data")
    public void setData(ArrayList<ChildStatementData> data) {
        this.data = data;
    }

    /* Parcelable */
    protected KindCardStatementResponse(Parcel in) {
        // readList fills an existing list, so one must be there to read into
        data = new ArrayList<>();
        // The loader given here is used to resolve the element classes that writeList stored.
        in.readList(data,KindCardStatementResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as the count -1; because the constructor always starts from a new
        // empty list, a list written as null reads back as empty.
        dest.writeList(data);
    }

    public KindCardStatementResponse() {
    }


    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<KindCardStatementResponse> CREATOR = new Parcelable.Creator<KindCardStatementResponse>() {
        @Override
        public KindCardStatementResponse createFromParcel(Parcel source) {
            return new KindCardStatementResponse(source);
        }

        @Override
        public KindCardStatementResponse[] newArray(int size) {
            return new KindCardStatementResponse[size];
        }
    };
}
