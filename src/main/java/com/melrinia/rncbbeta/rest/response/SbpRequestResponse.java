/*
 * Holds an SBP request reply that Gson reads from JSON: a nested content object and a default bank
 * member id, each under the key named on its field. It also implements Parcelable so it can travel
 * in Android Bundles or Intents. writeToParcel and the Parcel constructor must keep the same field
 * order, content first and then the id.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.sbp.SbpRequestContent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SbpRequestResponse implements Parcelable {

    @Expose
    @SerializedName("content")
    private SbpRequestContent content;

    @Expose
    @SerializedName("defaultBankMemberId")
    private String defaultBankMemberId;

    public SbpRequestContent getContent() {
        return content;
    }

    public String getDefaultBankMemberId() {
        return defaultBankMemberId;
    }

    public void setContent(SbpRequestContent content) {
        this.content = content;
    }

    public void setDefaultBankMemberId(String defaultBankMemberId) {
        this.defaultBankMemberId = defaultBankMemberId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back in exactly this order, so a new field has to be added
        // at the same position in both places.
        dest.writeParcelable(this.content, flags);
        dest.writeString(this.defaultBankMemberId);
    }

    public SbpRequestResponse() {
    }

    protected SbpRequestResponse(Parcel in) {
        this.content = in.readParcelable(SbpRequestContent.class.getClassLoader());
        this.defaultBankMemberId = in.readString();
    }

    public static final Creator<SbpRequestResponse> CREATOR = new Creator<SbpRequestResponse>() {
        @Override
        public SbpRequestResponse createFromParcel(Parcel source) {
            return new SbpRequestResponse(source);
        }

        @Override
        public SbpRequestResponse[] newArray(int size) {
            return new SbpRequestResponse[size];
        }
    };
}
