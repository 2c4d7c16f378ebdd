/*
 * Holds a fine that is looked up by a uin string, as a BaseChargeObject. Both constructors pass
 * the fine_uin_id and fine_uin_title resources, resolved through FieldConverter.getString, plus
 * Constants.UIN_CODE. Parceling places uin after the superclass data, so the order of writes and
 * reads has to match.
 */
package com.melrinia.rncbbeta.dataclasses.fine;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.dataclasses.charge.BaseChargeObject;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class UinFine extends BaseChargeObject implements Parcelable {
    private String uin;

    public UinFine() {
        super(FieldConverter.getString(R.string.fine_uin_id),
                Constants.UIN_CODE,
                FieldConverter.getString(R.string.fine_uin_title));
    }

    /**
     * Sets up the same superclass values as the no-arg constructor, then stores uin as given, null
     * included.
     */
    public UinFine(String uin) {
        super(FieldConverter.getString(R.string.fine_uin_id),
                Constants.UIN_CODE,
                FieldConverter.getString(R.string.fine_uin_title));
        this.uin = uin;
    }

    /**
     * Reads the superclass fields before uin, mirroring writeToParcel; reversing the order would
     * misread every field.
     */
    protected UinFine(Parcel in) {
        super(in);
        uin = in.readString();
    }

    public static final Creator<UinFine> CREATOR = new Creator<UinFine>() {
        @Override
        public UinFine createFromParcel(Parcel in) {
            return new UinFine(in);
        }

        @Override
        public UinFine[] newArray(int size) {
            return new UinFine[size];
        }
    };

    public String getUin() {
        return uin;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(uin);
    }

    public void setUin(String uin) {
        this.uin = uin;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
