/*
 * Carries an old and a new password, which Gson maps under the keys oldPassword and password, and
 * can be parcelled between Android components with the new password written first and the old one
 * second. It also has a static helper that builds an int from three SymbolUtils pieces.
 */
package com.melrinia.rncbbeta.dataclasses.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.rest.ssl.SymbolUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordObject implements Parcelable {

    @SerializedName("oldPassword")
    @Expose
    private String oldPassword;

    @SerializedName("password")
    @Expose
    private String password;

    public String getOldPassword() {
        return oldPassword;
    }

    public String getPassword() {
        return password;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public ChangePasswordObject() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor below reads new then old, so these two writes must stay in step with
     * it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.password);
        dest.writeString(this.oldPassword);
    }

    protected ChangePasswordObject(Parcel in) {
        this.password = in.readString();
        this.oldPassword = in.readString();
    }

    public static final Creator<ChangePasswordObject> CREATOR = new Creator<ChangePasswordObject>() {
        @Override
        public ChangePasswordObject createFromParcel(Parcel source) {
            return new ChangePasswordObject(source);
        }

        @Override
        public ChangePasswordObject[] newArray(int size) {
            return new ChangePasswordObject[size];
        }
    };

    /**
     * Joins the three SymbolUtils strings in this order and parses the result as a decimal int;
     * parseInt throws NumberFormatException if the joined text is not a valid int.
     */
    public static int getNum17() {
        return Integer.parseInt(SymbolUtils.getTwo() + SymbolUtils.getThree() + SymbolUtils.getSix());
    }
}
