/*
 * Extends BaseChargeObject with a uin string. Both public constructors give the base class an id
 * and a title looked up from R.string ids through FieldConverter, plus Constants.UIN_CODE. The
 * Parcel form appends uin after the base data. A static helper builds an int from three
 * SymbolUtils pieces.
 */
package com.melrinia.rncbbeta.dataclasses.taxes;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.dataclasses.charge.BaseChargeObject;
import com.melrinia.rncbbeta.rest.ssl.SymbolUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class UinTaxes extends BaseChargeObject implements Parcelable{

    private String uin;

    public UinTaxes() {
        super(FieldConverter.getString(R.string.taxes_uin_id), Constants.UIN_CODE, FieldConverter.getString(R.string.taxes_uin_title));
    }

    public String getUin() {
        return uin;
    }

    public void setUin(String uin) {
        this.uin = uin;
    }

    /**
     * super must write first, because the Parcel constructor reads the base fields before uin.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.uin);
    }

    public UinTaxes(String uin) {
        super(FieldConverter.getString(R.string.taxes_uin_id), Constants.UIN_CODE, FieldConverter.getString(R.string.taxes_uin_title));
        this.uin = uin;
    }

    /**
     * super(in) runs first so the base fields are read before uin, mirroring writeToParcel.
     */
    protected UinTaxes(Parcel in) {
        super(in);
        this.uin = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UinTaxes> CREATOR = new Creator<UinTaxes>() {
        @Override
        public UinTaxes createFromParcel(Parcel source) {
            return new UinTaxes(source);
        }

        @Override
        public UinTaxes[] newArray(int size) {
            return new UinTaxes[size];
        }
    };

    /**
     * Joins three SymbolUtils strings in order and parses the result as a decimal int; parseInt
     * throws NumberFormatException if the joined text is not a valid int.
     */
    public static int getNum11() {
        return Integer.parseInt(SymbolUtils.getFour()+SymbolUtils.getSeven()+SymbolUtils.getFive());
    }
}
