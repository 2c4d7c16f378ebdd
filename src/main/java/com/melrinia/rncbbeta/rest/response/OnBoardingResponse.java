/*
 * Maps a server reply whose "data" array becomes a list of OnBoardItem objects, and parcels that
 * list after the base response fields. Parcelling writes the base part through super.writeToParcel
 * and then the list. The parcel constructor reads them back in that order by calling super(in)
 * first.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.onboard.OnBoardItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class OnBoardingResponse extends BaseSupportApiResponse {

    /**
     * This field has package-private access, unlike the private fields of the sibling responses,
     * so code in the same package can read it directly.
     */
    @SerializedName("data")
    ArrayList<OnBoardItem> items;


    public OnBoardingResponse() {
    }

    public ArrayList<OnBoardItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<OnBoardItem> item) {
        this.items = item;
    }

    public class OnBoardingDeserializer implements JsonDeserializer<OnBoardingResponse> {

        @Override
        public OnBoardingResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            return new OnBoardingResponse();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList records the list size and then each item's own parcel form. A null list
        // is stored as a marker, and createTypedArrayList turns that marker back into null.
        dest.writeTypedList(this.items);
    }

    protected OnBoardingResponse(Parcel in) {
        super(in);
        // Must stay after super(in), because the base fields sit before the list in the parcel.
        this.items = in.createTypedArrayList(OnBoardItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OnBoardingResponse> CREATOR = new Creator<OnBoardingResponse>() {
        @Override
        public OnBoardingResponse createFromParcel(Parcel source) {
            return new OnBoardingResponse(source);
        }

        @Override
        public OnBoardingResponse[] newArray(int size) {
            return new OnBoardingResponse[size];
        }
    };
}
