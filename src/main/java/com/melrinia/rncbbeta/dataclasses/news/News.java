/*
 * Carries one news item parsed from JSON by Gson, which reads only the @Expose fields under the
 * given names, and passes it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor handle the four fields in one fixed order: id, title, image, createdAt.
 * CREATOR rebuilds items from that stream.
 */
package com.melrinia.rncbbeta.dataclasses.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One news item of the helpdesk API: its id (the web page is news/{id}), title, image path
 * relative to the web host and creation time.
 */
public class News implements Parcelable {

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in exactly this write order, since a Parcel stores no
        // field names. A new field has to be added at the same place on both sides.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeString(this.createdAt);
    }

    protected News(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.image = in.readString();
        this.createdAt = in.readString();
    }

    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel source) {
            return new News(source);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };
}
