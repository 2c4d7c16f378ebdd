/*
 * Carries the FAQ slides from the "data" key of the reply and makes them Parcelable after the base
 * response fields. The Parcel constructor reads the base part through super(in) before the list,
 * in the same order writeToParcel wrote them.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FaqPageResponse extends BaseSupportApiResponse {

    @SerializedName("data")
    private ArrayList<FaqSlide> slides;

    public ArrayList<FaqSlide> getSlides() {
        return slides;
    }

    public void setSlides(ArrayList<FaqSlide> slides) {
        this.slides = slides;
    }

    /* Parcelable */
    public FaqPageResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.slides);
    }

    protected FaqPageResponse(Parcel in) {
        super(in);
        // The list was written without class names, so FaqSlide.CREATOR is needed to rebuild each
        // slide; a null list reads back as null.
        this.slides = in.createTypedArrayList(FaqSlide.CREATOR);
    }

    public static final Parcelable.Creator<FaqPageResponse> CREATOR = new Parcelable.Creator<FaqPageResponse>() {
        @Override
        public FaqPageResponse createFromParcel(Parcel source) {
            return new FaqPageResponse(source);
        }

        @Override
        public FaqPageResponse[] newArray(int size) {
            return new FaqPageResponse[size];
        }
    };
}
