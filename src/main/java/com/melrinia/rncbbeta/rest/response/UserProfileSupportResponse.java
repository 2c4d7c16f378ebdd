/*
 * Extends the base support response with the user profile object found under the JSON "data" key.
 * Parceling puts the base class fields first and the nested UserProfileSupport after them. The
 * Parcel constructor calls super(in) before reading the profile, and the two methods must stay in
 * step or the profile would be read from the wrong position.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileSupportResponse extends BaseSupportApiResponse {

    @Expose
    @SerializedName("data")
    private UserProfileSupport userProfileSupport;

    public UserProfileSupport getUserProfileSupport() {
        return userProfileSupport;
    }

    public void setUserProfileSupport(UserProfileSupport userProfileSupport) {
        this.userProfileSupport = userProfileSupport;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.userProfileSupport, flags);
    }

    public UserProfileSupportResponse() {
    }

    protected UserProfileSupportResponse(Parcel in) {
        super(in);
        // The profile's class loader is passed so the Parcel can create UserProfileSupport, whose
        // own constructor then reads the avatar and the subscriptions.
        this.userProfileSupport = in.readParcelable(UserProfileSupport.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserProfileSupportResponse> CREATOR = new Parcelable.Creator<UserProfileSupportResponse>() {
        @Override
        public UserProfileSupportResponse createFromParcel(Parcel source) {
            return new UserProfileSupportResponse(source);
        }

        @Override
        public UserProfileSupportResponse[] newArray(int size) {
            return new UserProfileSupportResponse[size];
        }
    };
}
