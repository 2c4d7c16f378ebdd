/*
 * Holds a charge type string, a numeric type code and a title, with getters, setters and a no-arg
 * constructor generated by Lombok. It is filled by Gson through the serialized names and is
 * parcelled as string, int, string in that order. The document-type code constants are exposed for
 * callers; this class does not reference them.
 */
package com.melrinia.rncbbeta.dataclasses.charge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Lombok generates accessors for all three fields; the no-arg constructor leaves type and title
 * null and typeCode 0.
 */
@Getter @Setter
@NoArgsConstructor
public class BaseChargeObject implements Parcelable {

    /**
     * Коды для различных типов документов.
     * */
    public static final String INN = "inn";
    /**
     * Each code is a fixed lowercase string; this class only declares them and does not read them.
     */
    public static final String UIN = "uin";
    public static final String DRIVER_DOCUMENT = "driver_license";
    public static final String TS = "sts";
    public static final String NUMBER = "resolution_number";

    /**
     * Тип задолженности
     * */
    @SerializedName("type")
    private String type;

    /**
     * Код типа задолженности
     * */
    @SerializedName("typeCode")
    private int typeCode;

    /**
     * Заголовок задолженности
     * */
    @SerializedName("title")
    private String title;

    /**
     * Stores the values as given, without checks; null strings are kept and parcel as null.
     */
    public BaseChargeObject(String type, int typeCode, String title) {
        this.type = type;
        this.typeCode = typeCode;
        this.title = title;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Order is type, typeCode, title; the Parcel constructor below must read in the same order,
     * because Parcel values carry no names.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeInt(this.typeCode);
        dest.writeString(this.title);
    }

    /**
     * Reads a string, an int and a string, matching writeToParcel; if the order differed, the int
     * would be read from string data.
     */
    protected BaseChargeObject(Parcel in) {
        this.type = in.readString();
        this.typeCode = in.readInt();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<BaseChargeObject> CREATOR = new Parcelable.Creator<BaseChargeObject>() {
        public BaseChargeObject createFromParcel(Parcel source) {
            return new BaseChargeObject(source);
        }

        public BaseChargeObject[] newArray(int size) {
            return new BaseChargeObject[size];
        }
    };
}
