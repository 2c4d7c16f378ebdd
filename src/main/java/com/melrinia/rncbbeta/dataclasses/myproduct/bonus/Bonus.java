/*
 * Holds one bonus account record that Gson fills from JSON keys named in the annotations, and
 * carries it between Android components as a Parcelable. Data comes in through Gson or the setters
 * and leaves through writeToParcel. The Parcel constructor, called by CREATOR, rebuilds the object
 * and must read the fields in exactly the order they were written.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.bonus;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.myproduct.BonusProgram;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bonus implements Parcelable {

    /**
     * All fields are boxed or objects, so a key missing from the JSON leaves the field null rather
     * than 0 or false, and any getter may return null.
     */
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("bonusProgramId")
    private Long bonusProgramId;
    @Expose
    @SerializedName("accountNumber")
    private String accountNumber;
    @Expose
    @SerializedName("active")
    private Boolean active;
    @Expose
    @SerializedName("balance")
    private Double balance;
    @Expose
    @SerializedName("card")
    private Boolean card;
    /**
     * Nested object from the JSON "bonusProgram" key, written with writeParcelable, so
     * BonusProgram's own parceling decides what survives a round trip.
     */
    @Expose
    @SerializedName("bonusProgram")
    private BonusProgram bonusProgram;

    /**
     * No args constructor for use in serialization
     *
     */
    public Bonus() {
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Boolean getActive() {
        return active;
    }

    public Double getBalance() {
        return balance;
    }

    public BonusProgram getBonusProgram() {
        return bonusProgram;
    }

    public Long getBonusProgramId() {
        return bonusProgramId;
    }

    public Boolean getCard() {
        return card;
    }

    public Long getId() {
        return id;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setBonusProgram(BonusProgram bonusProgram) {
        this.bonusProgram = bonusProgram;
    }

    public void setBonusProgramId(Long bonusProgramId) {
        this.bonusProgramId = bonusProgramId;
    }

    public void setCard(Boolean card) {
        this.card = card;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each boxed value and accepts null, so a null id or
        // flag comes back as null.
        dest.writeValue(this.id);
        dest.writeValue(this.bonusProgramId);
        dest.writeString(this.accountNumber);
        dest.writeValue(this.active);
        dest.writeValue(this.balance);
        dest.writeValue(this.card);
        dest.writeParcelable(this.bonusProgram, flags);
    }

    /**
     * Reads the seven values in writeToParcel's order; reading a Boolean slot into the Long cast,
     * for example, would throw ClassCastException.
     */
    protected Bonus(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.bonusProgramId = (Long) in.readValue(Long.class.getClassLoader());
        this.accountNumber = in.readString();
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.balance = (Double) in.readValue(Double.class.getClassLoader());
        this.card = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.bonusProgram = in.readParcelable(BonusProgram.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild Bonus objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<Bonus> CREATOR = new Parcelable.Creator<Bonus>() {
        @Override
        public Bonus createFromParcel(Parcel source) {
            return new Bonus(source);
        }

        @Override
        public Bonus[] newArray(int size) {
            return new Bonus[size];
        }
    };
}
