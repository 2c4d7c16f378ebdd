/*
 * Holds a Gson-mapped pair of id and name that ProviderField embeds as its ref. It passes through
 * a Parcel by writing id and then name, and reading them back in that same order.
 */
package com.melrinia.rncbbeta.dataclasses.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ref implements Parcelable {

    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("name")
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id as null, which a plain writeLong could not represent.
        dest.writeValue(this.id);
        dest.writeString(this.name);
    }

    public Ref() {
    }

    /**
     * Must read id before name, mirroring writeToParcel, because a Parcel holds values by
     * position.
     */
    protected Ref(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Ref> CREATOR = new Parcelable.Creator<Ref>() {
        @Override
        public Ref createFromParcel(Parcel source) {
            return new Ref(source);
        }

        @Override
        public Ref[] newArray(int size) {
            return new Ref[size];
        }
    };
}
