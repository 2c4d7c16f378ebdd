/*
 * Carries the registration data that the confirmation screen sends to the server. Gson maps each
 * field to its JSON name, and Parcelable lets the presenter store the object in a Bundle and read
 * it back after the screen is recreated. The presenter fills pass with the SMS code just before
 * each confirmation request and reads phone when it asks for a new code.
 */
package com.melrinia.rncbbeta.main.tour_bonus.confirm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TurBonusConfirmBody implements Parcelable {

    /**
     * The presenter sets this from the entered SMS code right before the confirmation request,
     * which overwrites any earlier value.
     */
    @SerializedName("pass")
    @Expose
    private String pass;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("cardMask")
    @Expose
    private String cardMask;

    @SerializedName("cardHash")
    @Expose
    private String cardHash;

    public TurBonusConfirmBody(String pass, String phone, String firstName, String cardMask, String cardHash) {
        this.pass = pass;
        this.phone = phone;
        this.firstName = firstName;
        this.cardMask = cardMask;
        this.cardHash = cardHash;
    }

    public String getCardHash() {
        return cardHash;
    }

    public String getCardMask() {
        return cardMask;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPass() {
        return pass;
    }

    public String getPhone() {
        return phone;
    }

    public void setCardHash(String cardHash) {
        this.cardHash = cardHash;
    }

    public void setCardMask(String cardMask) {
        this.cardMask = cardMask;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order, and the Parcel constructor must read them back in
        // exactly that order; reordering only one side would shift values between fields.
        // writeString accepts null, so unset fields survive the round trip.
        dest.writeString(this.pass);
        dest.writeString(this.phone);
        dest.writeString(this.firstName);
        dest.writeString(this.cardMask);
        dest.writeString(this.cardHash);
    }

    public TurBonusConfirmBody() {
    }

    protected TurBonusConfirmBody(Parcel in) {
        this.pass = in.readString();
        this.phone = in.readString();
        this.firstName = in.readString();
        this.cardMask = in.readString();
        this.cardHash = in.readString();
    }

    /**
     * Bundle.getParcelable uses this during restore to rebuild the object through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<TurBonusConfirmBody> CREATOR = new Parcelable.Creator<TurBonusConfirmBody>() {
        @Override
        public TurBonusConfirmBody createFromParcel(Parcel source) {
            return new TurBonusConfirmBody(source);
        }

        @Override
        public TurBonusConfirmBody[] newArray(int size) {
            return new TurBonusConfirmBody[size];
        }
    };
}
