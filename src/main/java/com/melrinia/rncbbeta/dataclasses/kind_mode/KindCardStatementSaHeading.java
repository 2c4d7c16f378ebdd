/*
 * Holds the heading of a card statement: contract number, account number and currency, a nested
 * balances holder and a 3-D Secure flag. Gson fills them from "sa:"-prefixed keys. In the parcel
 * the nested balances sit between the account currency and the flag, so the order must stay the
 * same in both directions.
 */
package com.melrinia.rncbbeta.dataclasses.kind_mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KindCardStatementSaHeading implements Parcelable {

    @Expose
    @SerializedName("sa:mainContractNumber")
    private String mainContractNumber;

    @Expose
    @SerializedName("sa:accountNumber")
    private String accountNumber;

    @Expose
    @SerializedName("sa:accountCurrency")
    private String accountCurrency;

    @Expose
    @SerializedName("sa:balances")
    private KindCardStatementSaBalance balances;

    /**
     * Kept as the raw String from the JSON rather than a boolean, so callers compare the text
     * themselves and must handle null when the key is missing.
     */
    @Expose
    @SerializedName("sa:is3DSecure")
    private String is3DSecure;

    public KindCardStatementSaHeading() {

    }

    public String getAccountCurrency() {
        return accountCurrency;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public KindCardStatementSaBalance getBalances() {
        return balances;
    }

    public String getIs3DSecure() {
        return is3DSecure;
    }

    public String getMainContractNumber() {
        return mainContractNumber;
    }


    public void setAccountCurrency(String accountCurrency) {
        this.accountCurrency = accountCurrency;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBalances(KindCardStatementSaBalance balances) {
        this.balances = balances;
    }

    public void setIs3DSecure(String is3DSecure) {
        this.is3DSecure = is3DSecure;
    }

    public void setMainContractNumber(String mainContractNumber) {
        this.mainContractNumber = mainContractNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mainContractNumber);
        dest.writeString(this.accountNumber);
        dest.writeString(this.accountCurrency);
        // writeParcelable writes the class name and then the contents, or a null marker when
        // balances is null, and passes the flags on to the nested object.
        dest.writeParcelable(this.balances, flags);
        dest.writeString(this.is3DSecure);
    }

    protected KindCardStatementSaHeading(Parcel in) {
        this.mainContractNumber = in.readString();
        this.accountNumber = in.readString();
        this.accountCurrency = in.readString();
        // The class loader resolves the class name stored by writeParcelable, and a null marker
        // gives back a null balances field.
        this.balances = in.readParcelable(KindCardStatementSaBalance.class.getClassLoader());
        // Read last, matching its position after the nested balances in writeToParcel.
        this.is3DSecure = in.readString();
    }

    public static final Parcelable.Creator<KindCardStatementSaHeading> CREATOR = new Parcelable.Creator<KindCardStatementSaHeading>() {
        @Override
        public KindCardStatementSaHeading createFromParcel(Parcel source) {
            return new KindCardStatementSaHeading(source);
        }

        @Override
        public KindCardStatementSaHeading[] newArray(int size) {
            return new KindCardStatementSaHeading[size];
        }
    };
}
