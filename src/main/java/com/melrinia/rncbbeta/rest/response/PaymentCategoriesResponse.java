/*
 * Maps a server reply whose "data" array becomes a list of SupportPaymentCategory objects, and
 * parcels that list after the base response fields. Parcelling writes the base part through
 * super.writeToParcel and then the list. The parcel constructor reads them back in that order by
 * calling super(in) first.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.payment.SupportPaymentCategory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentCategoriesResponse extends BaseSupportApiResponse {

    @Expose
    @SerializedName("data")
    private List<SupportPaymentCategory> categories = null;

    public PaymentCategoriesResponse() {
    }

    public List<SupportPaymentCategory> getCategories() {
        return categories;
    }

    /**
     * The setter is named setData although the getter is getCategories; both work on the same
     * field.
     */
    public void setData(List<SupportPaymentCategory> categories) {
        this.categories = categories;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.categories);
    }

    protected PaymentCategoriesResponse(Parcel in) {
        super(in);
        // Rebuilt as an ArrayList through the element CREATOR, whatever List type was written; a
        // null list comes back as null.
        this.categories = in.createTypedArrayList(SupportPaymentCategory.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentCategoriesResponse> CREATOR = new Creator<PaymentCategoriesResponse>() {
        @Override
        public PaymentCategoriesResponse createFromParcel(Parcel source) {
            return new PaymentCategoriesResponse(source);
        }

        @Override
        public PaymentCategoriesResponse[] newArray(int size) {
            return new PaymentCategoriesResponse[size];
        }
    };
}
