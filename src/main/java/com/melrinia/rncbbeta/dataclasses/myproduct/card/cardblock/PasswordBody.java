/*
 * Holds one string that Gson writes under the JSON key "password" and lets Android pass it between
 * components as a Parcelable. writeToParcel stores the single string, and the Parcel constructor,
 * called by CREATOR, reads it back.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.card.cardblock;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PasswordBody implements Parcelable {

    @SerializedName("password")
    @Expose
    private String password;

    public PasswordBody(String password) {
        this.password = password;
    }


    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }


    /**
     * Writes only the password. A null value is written as null and comes back as null from
     * readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(password);
    }

    protected PasswordBody(Parcel in) {
        password = in.readString();
    }

    public static final Creator<PasswordBody> CREATOR = new Creator<PasswordBody>() {
        @Override
        public PasswordBody createFromParcel(Parcel in) {
            return new PasswordBody(in);
        }

        @Override
        public PasswordBody[] newArray(int size) {
            return new PasswordBody[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
