/*
 * Holds a server status reply, made of a message and a description plus a numeric status code and
 * an HTTP status, which Gson maps from JSON and Android passes between components as a Parcelable.
 */
package com.melrinia.rncbbeta.dataclasses.kind_mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChildStatementStatus implements Parcelable {

    @SerializedName("message")
    private String message;

    @SerializedName("description")
    private String description;

    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("status_http")
    private int statusHttp;

    /**
     * Lets Gson create the object; both ints stay 0 until they are set.
     */
    public ChildStatementStatus() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. The two ints come back boxed as
     * Integer and are unboxed on assignment, so a null in either slot would throw
     * NullPointerException. writeToParcel always writes a boxed int there.
     */
    protected ChildStatementStatus(Parcel in) {
        message = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        statusCode = (Integer) in.readValue(int.class.getClassLoader());
        statusHttp = (Integer) in.readValue(int.class.getClassLoader());
    }

    public static final Creator<ChildStatementStatus> CREATOR = new Creator<ChildStatementStatus>() {
        @Override
        public ChildStatementStatus createFromParcel(Parcel in) {
            return new ChildStatementStatus(in);
        }

        @Override
        public ChildStatementStatus[] newArray(int size) {
            return new ChildStatementStatus[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getStatusHttp() {
        return statusHttp;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusHttp(int statusHttp) {
        this.statusHttp = statusHttp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes statusCode and statusHttp to Integer, which is the type the Parcel
        // constructor casts back to.
        dest.writeValue(message);
        dest.writeValue(description);
        dest.writeValue(statusCode);
        dest.writeValue(statusHttp);
    }
}
