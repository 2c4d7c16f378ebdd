/*
 * Carries the list of FAQ categories found under "data" in the server reply and moves it through a
 * Parcel together with the base response fields. Writing and reading mirror each other: the base
 * fields come first and the typed list second, so a new field must be added at the same place on
 * both sides.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.faq.FaqCategory;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FaqCategoriesResponse extends BaseSupportApiResponse {

    @SerializedName("data")
    private ArrayList<FaqCategory> categories;

    public ArrayList<FaqCategory> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<FaqCategory> categories) {
        this.categories = categories;
    }

    /* Parcelable */

    @Override
    public int describeContents() {
        return 0;
    }

    public FaqCategoriesResponse() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores a count and then each element without its class name, and a null
        // list is written as -1.
        dest.writeTypedList(this.categories);
    }


    protected FaqCategoriesResponse(Parcel in) {
        super(in);
        // FaqCategory.CREATOR rebuilds each element, since the typed list carries no class names;
        // a list written as -1 reads back as null.
        this.categories = in.createTypedArrayList(FaqCategory.CREATOR);
    }

    public static final Parcelable.Creator<FaqCategoriesResponse> CREATOR = new Parcelable.Creator<FaqCategoriesResponse>() {
        @Override
        public FaqCategoriesResponse createFromParcel(Parcel source) {
            return new FaqCategoriesResponse(source);
        }

        @Override
        public FaqCategoriesResponse[] newArray(int size) {
            return new FaqCategoriesResponse[size];
        }
    };
}
