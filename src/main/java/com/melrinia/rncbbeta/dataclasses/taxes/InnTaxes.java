/*
 * Extends BaseChargeObject with an inn string. Both public constructors pass the base class an id
 * and a title looked up from R.string ids through FieldConverter, plus Constants.INN_CODE. In the
 * Parcel form the inn comes after the base data: writeToParcel calls super first and the Parcel
 * constructor calls super(in) first, so both sides handle the base fields before inn.
 */
package com.melrinia.rncbbeta.dataclasses.taxes;

import android.os.Parcel;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.dataclasses.charge.BaseChargeObject;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class InnTaxes extends BaseChargeObject {

    private String inn;

    public InnTaxes() {
        super(FieldConverter.getString(R.string.taxes_inn_id), Constants.INN_CODE, FieldConverter.getString(R.string.taxes_inn_title));
    }

    public String getInn() {
        return inn;
    }

    public void setInn(String inn) {
        this.inn = inn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.inn);
    }

    /**
     * Passes the same base arguments as the no-argument constructor, but sets inn at once instead
     * of through setInn.
     */
    public InnTaxes(String inn) {
        super(FieldConverter.getString(R.string.taxes_inn_id), Constants.INN_CODE, FieldConverter.getString(R.string.taxes_inn_title));
        this.inn = inn;
    }

    protected InnTaxes(Parcel in) {
        super(in);
        this.inn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InnTaxes> CREATOR = new Creator<InnTaxes>() {
        @Override
        public InnTaxes createFromParcel(Parcel source) {
            return new InnTaxes(source);
        }

        @Override
        public InnTaxes[] newArray(int size) {
            return new InnTaxes[size];
        }
    };
}
