/*
 * Holds one bank entry of three strings: a member id and names in two forms. Gson fills it from
 * the memberId, name and nameEn keys, and Android components send it between them as a Parcelable.
 */
package com.melrinia.rncbbeta.dataclasses.sbp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SbpBankObject implements Parcelable {
    public static final Creator<SbpBankObject> CREATOR = new Creator<SbpBankObject>() {
        @Override
        public SbpBankObject createFromParcel(Parcel in) {
            return new SbpBankObject(in);
        }

        @Override
        public SbpBankObject[] newArray(int size) {
            return new SbpBankObject[size];
        }
    };
    @Expose
    @SerializedName("memberId")
    private String memberId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("nameEn")
    private String nameEn;

    public SbpBankObject() {
    }

    /**
     * Reads memberId, name and nameEn in the same order writeToParcel writes them; any of them may
     * be null.
     */
    protected SbpBankObject(Parcel in) {
        memberId = in.readString();
        name = in.readString();
        nameEn = in.readString();
    }

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor, because the parcel holds the
        // strings by position only.
        dest.writeString(memberId);
        dest.writeString(name);
        dest.writeString(nameEn);
    }
}
