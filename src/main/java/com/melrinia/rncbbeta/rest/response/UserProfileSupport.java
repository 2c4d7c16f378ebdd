/*
 * Holds a user profile from the support API: an avatar string and a list of MainSubscription items
 * under the "gis_subs" key. Parceling writes the avatar and then the list as a typed list. The
 * reading constructor rebuilds the list with MainSubscription.CREATOR, so the items must be
 * Parcelable.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfileSupport implements Parcelable {

    @Expose
    @SerializedName("avatar")
    private String avatar;

    @Expose
    @SerializedName("gis_subs")
    private List<MainSubscription> gisSubs = null;


    public String getAvatar() {
        return avatar;
    }

    public List<MainSubscription> getGisSubs() {
        return gisSubs;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGisSubs(List<MainSubscription> gisSubs) {
        this.gisSubs = gisSubs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        // writeTypedList records the size and then each element's fields without class names,
        // which is why the reader must name MainSubscription.CREATOR explicitly and cannot infer
        // the element type.
        dest.writeTypedList(this.gisSubs);
    }

    public UserProfileSupport() {
    }

    protected UserProfileSupport(Parcel in) {
        this.avatar = in.readString();
        this.gisSubs = in.createTypedArrayList(MainSubscription.CREATOR);
    }

    public static final Creator<UserProfileSupport> CREATOR = new Creator<UserProfileSupport>() {
        @Override
        public UserProfileSupport createFromParcel(Parcel source) {
            return new UserProfileSupport(source);
        }

        @Override
        public UserProfileSupport[] newArray(int size) {
            return new UserProfileSupport[size];
        }
    };
}
