/*
 * Holds a list of News items from the JSON "data" key and an int from "count", both mapped by Gson
 * alongside the BaseSupportApiResponse fields. The response can be rebuilt from a Parcel.
 * writeToParcel writes the base part, then the list, then the count, and the Parcel constructor
 * reads them in that exact order.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.news.News;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewsResponse extends BaseSupportApiResponse {

    /**
     * A primitive int, so it is 0 when the JSON has no "count"; nothing here checks it against the
     * size of newsList.
     */
    @Expose
    @SerializedName("count")
    private int count;
    @Expose
    @SerializedName("data")
    private ArrayList<News> newsList;

    public NewsResponse() {
    }

    public int getCount() {
        return count;
    }

    public ArrayList<News> getNewsList() {
        return newsList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNewsList(ArrayList<News> newsList) {
        this.newsList = newsList;
    }

    public static final Parcelable.Creator<NewsResponse> CREATOR = new Parcelable.Creator<NewsResponse>() {
        @Override
        public NewsResponse createFromParcel(Parcel source) {
            return new NewsResponse(source);
        }

        @Override
        public NewsResponse[] newArray(int size) {
            return new NewsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list goes before the count, reversing the field order, and the constructor must read
        // them in this order.
        dest.writeTypedList(this.newsList);
        dest.writeInt(this.count);
    }

    protected NewsResponse(Parcel in) {
        super(in);
        this.newsList = in.createTypedArrayList(News.CREATOR);
        // Reading the int before the list would misalign the parcel and corrupt both values.
        this.count = in.readInt();
    }
}
