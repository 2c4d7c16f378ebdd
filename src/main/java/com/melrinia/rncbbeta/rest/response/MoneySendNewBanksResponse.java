/*
 * Holds a list of MoneySendNewBanks objects that Gson maps from the JSON "data" key, alongside the
 * fields inherited from BaseSupportApiResponse, and lets the whole response pass through an
 * Android Parcel. writeToParcel has the base class write its part first and then appends the list.
 * The Parcel constructor reads the same pieces in the same order, so the two methods must always
 * change together.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewBanks;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoneySendNewBanksResponse extends BaseSupportApiResponse {

    @SerializedName("data")
    private List<MoneySendNewBanks> moneySendNewBanksList;

    /**
     * Leaves the list null until Gson fills "data" or the setter is called.
     */
    public MoneySendNewBanksResponse() {
    }

    public List<MoneySendNewBanks> getMoneySendNewBanksList() {
        return moneySendNewBanksList;
    }

    public void setMoneySendNewBanksList(List<MoneySendNewBanks> moneySendNewBanksList) {
        this.moneySendNewBanksList = moneySendNewBanksList;
    }

    public static final Creator<MoneySendNewBanksResponse> CREATOR = new Creator<MoneySendNewBanksResponse>() {
        public MoneySendNewBanksResponse createFromParcel(Parcel source) {
            return new MoneySendNewBanksResponse(source);
        }

        public MoneySendNewBanksResponse[] newArray(int size) {
            return new MoneySendNewBanksResponse[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList accepts a null list, and createTypedArrayList then reads it back as null,
        // so a missing "data" survives the round trip.
        dest.writeTypedList(this.moneySendNewBanksList);
    }

    protected MoneySendNewBanksResponse(Parcel in) {
        super(in);
        this.moneySendNewBanksList = in.createTypedArrayList(MoneySendNewBanks.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
