/*
 * Describes one entry with a two-language name, two nullable flags and a text, mapped from JSON by
 * Gson and moved through a Parcel. The name is a NamePaymentType that is parcelled whole inside
 * this object.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.opendebit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActionsList implements Parcelable {

    @Expose
    @SerializedName("name")
    private NamePaymentType name;
    /**
     * Boxed Boolean rather than boolean, so a missing JSON key leaves null, which is distinct from
     * false; code that unboxes it must handle null.
     */
    @Expose
    @SerializedName("onAccount")
    private Boolean onAccount;
    @Expose
    @SerializedName("onCard")
    private Boolean onCard;
    @Expose
    @SerializedName("printedText")
    private String printedText;

    public NamePaymentType getName() {
        return name;
    }

    public Boolean getOnAccount() {
        return onAccount;
    }

    public Boolean getOnCard() {
        return onCard;
    }

    public String getPrintedText() {
        return printedText;
    }

    public void setName(NamePaymentType name) {
        this.name = name;
    }

    public void setOnAccount(Boolean onAccount) {
        this.onAccount = onAccount;
    }

    public void setOnCard(Boolean onCard) {
        this.onCard = onCard;
    }

    public void setPrintedText(String printedText) {
        this.printedText = printedText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.name, flags);
        // writeValue tags each value with its type, which lets a null Boolean survive the round
        // trip; readValue in the constructor restores either null or the boxed value.
        dest.writeValue(this.onAccount);
        dest.writeValue(this.onCard);
        dest.writeString(this.printedText);
    }

    public ActionsList() {
    }

    /**
     * Reads in the order writeToParcel wrote: name, onAccount, onCard, printedText. The class
     * loader lets the parcel load NamePaymentType from the class name that writeParcelable stored.
     */
    protected ActionsList(Parcel in) {
        this.name = in.readParcelable(NamePaymentType.class.getClassLoader());
        this.onAccount = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.onCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.printedText = in.readString();
    }

    public static final Parcelable.Creator<ActionsList> CREATOR = new Parcelable.Creator<ActionsList>() {
        @Override
        public ActionsList createFromParcel(Parcel source) {
            return new ActionsList(source);
        }

        @Override
        public ActionsList[] newArray(int size) {
            return new ActionsList[size];
        }
    };
}
