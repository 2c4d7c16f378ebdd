/*
 * Holds one name/value pair of strings that Gson maps to the "FIELD_NAME" and "FIELD_VALUE" JSON
 * keys, and that can be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor use one fixed order, value first and then name, and CREATOR rebuilds
 * instances from that stream.
 */
package com.melrinia.rncbbeta.dataclasses.operation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Prop implements Parcelable {

    @SerializedName("FIELD_VALUE")
    @Expose
    private String FIELDVALUE;

    @SerializedName("FIELD_NAME")
    @Expose
    private String FIELDNAME;

    /**
     * Takes the value first and the name second, so new Prop("v", "n") gives getFIELDNAME() "n"
     * and getFIELDVALUE() "v".
     */
    public Prop(String FIELD_VALUE, String FIELD_NAME) {
        this.FIELDVALUE = FIELD_VALUE;
        this.FIELDNAME = FIELD_NAME;
    }

    /**
     *
     * @return
     * The FIELDNAME
     */
    public String getFIELDNAME() {
        return FIELDNAME;
    }

    /**
     *
     * @return
     * The FIELDVALUE
     */
    public String getFIELDVALUE() {
        return FIELDVALUE;
    }

    /**
     * True only when both strings are null; an empty string counts as set, so new Prop() gives
     * true but new Prop("", null) gives false.
     */
    public boolean isEmptyObject(){
        return getFIELDNAME() == null && getFIELDVALUE() == null;
    }

    /**
     *
     * @param FIELDNAME
     * The FIELD_NAME
     */
    public void setFIELDNAME(String FIELDNAME) {
        this.FIELDNAME = FIELDNAME;
    }

    /**
     *
     * @param FIELDVALUE
     * The FIELD_VALUE
     */
    public void setFIELDVALUE(String FIELDVALUE) {
        this.FIELDVALUE = FIELDVALUE;
    }

    public static final String FIRST = "FIRST";
    public static final String MIDLE = "MIDLE";
    public static final String OWNER = "OWNER";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the value before the name; the Parcel constructor must read in the same order, or
        // the two fields come back swapped.
        dest.writeString(this.FIELDVALUE);
        dest.writeString(this.FIELDNAME);
    }

    /**
     * Leaves both fields null, which isEmptyObject reports as empty.
     */
    public Prop() {
    }

    protected Prop(Parcel in) {
        this.FIELDVALUE = in.readString();
        this.FIELDNAME = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to unparcel a Prop, including each
     * element of a list written with writeTypedList.
     */
    public static final Parcelable.Creator<Prop> CREATOR = new Parcelable.Creator<Prop>() {
        public Prop createFromParcel(Parcel source) {
            return new Prop(source);
        }

        public Prop[] newArray(int size) {
            return new Prop[size];
        }
    };
}
