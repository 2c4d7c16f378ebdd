/*
 * Carries an informational banner's status, image, url and count as mapped by Gson from the named
 * JSON fields, and moves it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order (status, image, url, count), with
 * CREATOR linking the two.
 */
package com.melrinia.rncbbeta.dataclasses.informationalbanner;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InformationalBanner implements Parcelable {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("count")
    private Integer count;

    public Integer getCount() {
        return count;
    }

    public String getImage() {
        return image;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * count goes through writeValue rather than writeInt, so a null Integer is kept.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.image);
        dest.writeString(this.url);
        dest.writeValue(this.count);
    }

    public InformationalBanner() {
    }

    /**
     * Reads in the exact write order; the cast restores count as an Integer, or as null when null
     * was written.
     */
    protected InformationalBanner(Parcel in) {
        this.status = in.readString();
        this.image = in.readString();
        this.url = in.readString();
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android uses this to recreate banners and typed arrays from parcels.
     */
    public static final Creator<InformationalBanner> CREATOR = new Creator<InformationalBanner>() {
        @Override
        public InformationalBanner createFromParcel(Parcel source) {
            return new InformationalBanner(source);
        }

        @Override
        public InformationalBanner[] newArray(int size) {
            return new InformationalBanner[size];
        }
    };
}
