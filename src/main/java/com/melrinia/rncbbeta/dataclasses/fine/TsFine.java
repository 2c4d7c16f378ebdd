/*
 * Holds a fine that is looked up by a "ts" string, as a BaseChargeObject. Both constructors give
 * the superclass the fine_ts_id and fine_ts_title resources, resolved through
 * FieldConverter.getString, together with Constants.STS_CODE. Parceling appends ts after the
 * superclass data, so the Parcel constructor reads it only after super(in).
 */
package com.melrinia.rncbbeta.dataclasses.fine;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.dataclasses.charge.BaseChargeObject;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class TsFine extends BaseChargeObject implements Parcelable {
    private String ts;

    public TsFine() {
        super(FieldConverter.getString(R.string.fine_ts_id),
                Constants.STS_CODE,
                FieldConverter.getString(R.string.fine_ts_title));
    }

    /**
     * Uses the same superclass arguments as the no-arg constructor and stores ts unchanged, null
     * included.
     */
    public TsFine(String ts) {
        super(FieldConverter.getString(R.string.fine_ts_id),
                Constants.STS_CODE,
                FieldConverter.getString(R.string.fine_ts_title));
        this.ts = ts;
    }

    /**
     * super(in) must run first, matching writeToParcel, which writes the superclass data before
     * ts.
     */
    protected TsFine(Parcel in) {
        super(in);
        ts = in.readString();
    }

    public static final Creator<TsFine> CREATOR = new Creator<TsFine>() {
        @Override
        public TsFine createFromParcel(Parcel in) {
            return new TsFine(in);
        }

        @Override
        public TsFine[] newArray(int size) {
            return new TsFine[size];
        }
    };

    public String getTs() {
        return ts;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(ts);
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
