/*
 * Holds four address strings mapped by Gson from the JSON keys ACTUAL, LEGAL, UNKNOWN and POSTAL,
 * and parcels them as four strings in that order. getNum8 is a static helper that reads no
 * instance state; it concatenates three SymbolUtils strings and parses the result as an int.
 */
package com.melrinia.rncbbeta.dataclasses.charge;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.rest.ssl.SymbolUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecipientAddresses implements Parcelable {

    @SerializedName("ACTUAL")
    @Expose
    private String ACTUAL;

    @SerializedName("LEGAL")
    @Expose
    private String LEGAL;

    @SerializedName("UNKNOWN")
    @Expose
    private String UNKNOWN;

    @SerializedName("POSTAL")
    @Expose
    private String POSTAL;

    /**
     * Leaves all four addresses null until Gson or the setters assign them.
     */
    public RecipientAddresses() {
    }


    /**
     * Concatenates getNigth, getSix and getTwo, in that order, into decimal text and parses it, so
     * the order of the calls sets the digit order. For example, "1", "2" and "3" would give 123.
     * NumberFormatException is thrown if the joined text is not a valid int, including when a
     * later piece is null and appends the text "null".
     */
    public static int getNum8 () {
        String str = null;
        StringBuilder stringBuilder;
        str = SymbolUtils.getNigth();
        stringBuilder = new StringBuilder(str);
        str = SymbolUtils.getSix();
        stringBuilder = stringBuilder.append(str);
        str = SymbolUtils.getTwo();
        str = stringBuilder.append(str).toString();
        return Integer.parseInt(str);
    }

    public String getACTUAL() {
        return ACTUAL;
    }

    public String getLEGAL() {
        return LEGAL;
    }

    public String getPOSTAL() {
        return POSTAL;
    }

    public String getUNKNOWN() {
        return UNKNOWN;
    }

    public void setACTUAL(String ACTUAL) {
        this.ACTUAL = ACTUAL;
    }

    public void setLEGAL(String LEGAL) {
        this.LEGAL = LEGAL;
    }

    public void setPOSTAL(String POSTAL) {
        this.POSTAL = POSTAL;
    }

    public void setUNKNOWN(String UNKNOWN) {
        this.UNKNOWN = UNKNOWN;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order ACTUAL, LEGAL, UNKNOWN, POSTAL differs from the getter order; the Parcel
        // constructor depends on this exact sequence.
        dest.writeString(this.ACTUAL);
        dest.writeString(this.LEGAL);
        dest.writeString(this.UNKNOWN);
        dest.writeString(this.POSTAL);
    }

    /**
     * Reads the four strings back in the order they were written; swapping two lines here would
     * silently exchange the addresses.
     */
    protected RecipientAddresses(Parcel in) {
        this.ACTUAL = in.readString();
        this.LEGAL = in.readString();
        this.UNKNOWN = in.readString();
        this.POSTAL = in.readString();
    }

    /**
     * Android finds this field by name and uses it to rebuild RecipientAddresses from a Parcel.
     */
    public static final Parcelable.Creator<RecipientAddresses> CREATOR = new Parcelable.Creator<RecipientAddresses>() {
        @Override
        public RecipientAddresses createFromParcel(Parcel source) {
            return new RecipientAddresses(source);
        }

        @Override
        public RecipientAddresses[] newArray(int size) {
            return new RecipientAddresses[size];
        }
    };
}
