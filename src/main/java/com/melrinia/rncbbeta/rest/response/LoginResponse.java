/*
 * Holds the result of a login call, made of scope, a list of phone strings, a session string and
 * an expiry value, read from the JSON keys in the annotations. It is Parcelable without a base
 * class. The four values are written as string, string list, string and int, and read back in
 * exactly that order, so changing one side alone shifts every later read.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LoginResponse implements Parcelable {

    @Expose
    @SerializedName("scope")
    private String scope;

    @Expose
    @SerializedName("phones")
    private ArrayList<String> phones;

    @Expose
    @SerializedName("session")
    private String session;

    /**
     * A primitive int, so it is 0 when the key is absent; the code applies no unit conversion to
     * it.
     */
    @Expose
    @SerializedName("expires_in")
    private int expiresIn;


    public int getExpiresIn() {
        return expiresIn;
    }

    public ArrayList<String> getPhones() {
        return phones;
    }

    public String getScope() {
        return scope;
    }

    public String getSession() {
        return session;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setPhones(ArrayList<String> phones) {
        this.phones = phones;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setSession(String session) {
        this.session = session;
    }

    /* Parcelable */
    public LoginResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.scope);
        // writeStringList writes -1 for a null list, otherwise the count followed by each string.
        dest.writeStringList(this.phones);
        dest.writeString(this.session);
        dest.writeInt(this.expiresIn);
    }

    protected LoginResponse(Parcel in) {
        this.scope = in.readString();
        // createStringArrayList pairs with writeStringList above and returns null for a list
        // written as null.
        this.phones = in.createStringArrayList();
        this.session = in.readString();
        this.expiresIn = in.readInt();
    }

    public static final Parcelable.Creator<LoginResponse> CREATOR = new Parcelable.Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(Parcel source) {
            return new LoginResponse(source);
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };
}
