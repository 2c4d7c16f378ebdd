/*
 * Carries one News object that Gson maps from the "data" key, next to the BaseSupportApiResponse
 * fields, and makes the response Parcelable. The base part is written first and then the News
 * object. The protected Parcel constructor reads them back in that order for CREATOR.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.news.News;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsDetailResponse extends BaseSupportApiResponse {

    @Expose
    @SerializedName("data")
    private News news;

    public NewsDetailResponse() {
    }

    public News getNews() {
        return news;
    }

    public void setNews(News news) {
        this.news = news;
    }

    public static final Parcelable.Creator<NewsDetailResponse> CREATOR = new Parcelable.Creator<NewsDetailResponse>() {
        @Override
        public NewsDetailResponse createFromParcel(Parcel source) {
            return new NewsDetailResponse(source);
        }

        @Override
        public NewsDetailResponse[] newArray(int size) {
            return new NewsDetailResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.news, flags);
    }

    protected NewsDetailResponse(Parcel in) {
        super(in);
        // The News class loader lets readParcelable resolve the stored class; a null news comes
        // back null.
        this.news = in.readParcelable(News.class.getClassLoader());
    }
}
