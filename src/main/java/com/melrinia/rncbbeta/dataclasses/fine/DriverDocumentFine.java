/*
 * Holds a fine that is looked up by a driver document, as a BaseChargeObject. Both constructors
 * pass the same three values to the superclass: an id and a title read from string resources
 * through FieldConverter.getString, and Constants.DRIVER_LICENSE_CODE. The document string is the
 * class's only state of its own. It is optional at construction and can be set later.
 */
package com.melrinia.rncbbeta.dataclasses.fine;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.dataclasses.charge.BaseChargeObject;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class DriverDocumentFine extends BaseChargeObject implements Parcelable {
    private String driverDocument;

    public DriverDocumentFine() {
        super(FieldConverter.getString(R.string.fine_driver_document_id),
                Constants.DRIVER_LICENSE_CODE,
                FieldConverter.getString(R.string.fine_driver_document_title));
    }

    /**
     * Uses the same resources as the no-arg constructor and stores the argument as given, null
     * included.
     */
    public DriverDocumentFine(String driverDocument) {
        super(FieldConverter.getString(R.string.fine_driver_document_id),
                Constants.DRIVER_LICENSE_CODE,
                FieldConverter.getString(R.string.fine_driver_document_title));
        this.driverDocument = driverDocument;
    }

    /**
     * The superclass fields must be read first, because writeToParcel calls super.writeToParcel
     * before writing driverDocument; reading the string earlier would shift every later field.
     */
    protected DriverDocumentFine(Parcel in) {
        super(in);
        driverDocument = in.readString();
    }

    public static final Creator<DriverDocumentFine> CREATOR = new Creator<DriverDocumentFine>() {
        @Override
        public DriverDocumentFine createFromParcel(Parcel in) {
            return new DriverDocumentFine(in);
        }

        @Override
        public DriverDocumentFine[] newArray(int size) {
            return new DriverDocumentFine[size];
        }
    };

    public String getDriverDocument() {
        return driverDocument;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(driverDocument);
    }

    public void setDriverDocument(String driverDocument) {
        this.driverDocument = driverDocument;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and superclass data, with no file
        // descriptors.
        return 0;
    }
}
