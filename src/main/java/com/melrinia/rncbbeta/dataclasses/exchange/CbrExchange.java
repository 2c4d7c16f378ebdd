/*
 * Holds one rate entry as parsed by Gson: a group date, a value, a name, a character code and a
 * nested CreatedAt timestamp. It travels inside CbrDataExchange lists and is parcelled field by
 * field, with CreatedAt nested through its own Parcelable code.
 */
package com.melrinia.rncbbeta.dataclasses.exchange;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CbrExchange implements Parcelable {
    @Expose
    @SerializedName("group_date")
    private String groupDate;
    /**
     * The value is kept as the JSON string, with no number parsing here, so any conversion to a
     * number happens in the code that reads it.
     */
    @Expose
    @SerializedName("Value")
    private String value;
    /**
     * Nested object from the "created_at" key; it is null when the key is absent.
     */
    @Expose
    @SerializedName("created_at")
    private CreatedAt createdAt;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("CharCode")
    private String charCode;

    public CbrExchange() {
    }

    public String getCharCode() {
        return charCode;
    }

    public CreatedAt getCreatedAt() {
        return createdAt;
    }

    public String getGroupDate() {
        return groupDate;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setCharCode(String charCode) {
        this.charCode = charCode;
    }

    public void setCreatedAt(CreatedAt createdAt) {
        this.createdAt = createdAt;
    }

    public void setGroupDate(String groupDate) {
        this.groupDate = groupDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupDate);
        dest.writeString(this.value);
        // writeParcelable records the class name before the nested data, so the reader can rebuild
        // the nested object with that class's CREATOR; a null createdAt is written as a null name
        // and comes back as null.
        dest.writeParcelable(this.createdAt, flags);
        dest.writeString(this.name);
        dest.writeString(this.charCode);
    }

    /**
     * Reads the five fields in the order writeToParcel wrote them. The CreatedAt class loader is
     * passed so readParcelable can resolve that type by name.
     */
    protected CbrExchange(Parcel in) {
        this.groupDate = in.readString();
        this.value = in.readString();
        this.createdAt = in.readParcelable(CreatedAt.class.getClassLoader());
        this.name = in.readString();
        this.charCode = in.readString();
    }

    public static final Parcelable.Creator<CbrExchange> CREATOR = new Parcelable.Creator<CbrExchange>() {
        @Override
        public CbrExchange createFromParcel(Parcel source) {
            return new CbrExchange(source);
        }

        @Override
        public CbrExchange[] newArray(int size) {
            return new CbrExchange[size];
        }
    };
}
