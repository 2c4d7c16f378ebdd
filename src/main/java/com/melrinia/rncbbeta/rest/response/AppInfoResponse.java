/*
 * Holds the "data" object of an app-info API reply as an AppInfo, on top of the fields
 * BaseSupportApiResponse carries, and makes the whole reply Parcelable so it can move between
 * Android components. writeToParcel stores the base fields first and then the nested AppInfo. The
 * protected Parcel constructor reads them back in that same order, so the two must change
 * together.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.engineering.AppInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppInfoResponse extends BaseSupportApiResponse {

    /**
     * Gson fills this from the JSON "data" key and leaves it null when the key is absent.
     */
    @SerializedName("data")
    @Expose
    private AppInfo appInfo;

    public AppInfoResponse() {
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields because the constructor below reads it only after
        // super(in) has consumed them.
        dest.writeParcelable(this.appInfo, flags);
    }

    protected AppInfoResponse(Parcel in) {
        super(in);
        // A null written above comes back as null, and AppInfo's class loader lets the Parcel find
        // AppInfo's Creator.
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AppInfoResponse> CREATOR = new Parcelable.Creator<AppInfoResponse>() {
        @Override
        public AppInfoResponse createFromParcel(Parcel source) {
            return new AppInfoResponse(source);
        }

        @Override
        public AppInfoResponse[] newArray(int size) {
            return new AppInfoResponse[size];
        }
    };
}
