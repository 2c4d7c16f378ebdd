/*
 * Pairs an int typeId with a string type and carries the pair between Android components as a
 * Parcelable. It also declares three int id constants and three string constants. A static helper
 * builds an int from three SymbolUtils values.
 */
package com.melrinia.rncbbeta.dataclasses.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.rest.ssl.SymbolUtils;

public class TransferClientType implements Parcelable {

    public static final int PHONE_TYPE = 0;
    public static final int ACCOUNT_TYPE = 1;
    public static final int CARD_TYPE = 2;

    public static final String RCPT_ACCOUNT_NUMBER = "RCPT_ACCOUNT_NUMBER";
    public static final String RCPT_PHONE_NUMBER = "RCPT_PHONE_NUMBER";
    public static final String RCPT_CARD_NUMBER = "RCPT_CARD_NUMBER";

    private int typeId;
    private String type;

    /**
     * Joins the three values as text in this order and parses the result as a decimal int.
     * Integer.parseInt throws NumberFormatException if the joined text is not a valid integer.
     */
    public static int getNum15() {
        return Integer.parseInt("" + SymbolUtils.getOne() + SymbolUtils.getSeven() + SymbolUtils.getNigth());
    }

    /**
     * typeId starts at 0, which equals PHONE_TYPE, and type starts as null.
     */
    public TransferClientType() {

    }

    public String getType() {
        return type;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public TransferClientType(int typeId, String type) {
        this.typeId = typeId;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // typeId is a primitive, so writeInt needs no null handling. The constructor below must
        // read the fields in this same order.
        dest.writeInt(this.typeId);
        dest.writeString(this.type);
    }

    protected TransferClientType(Parcel in) {
        this.typeId = in.readInt();
        this.type = in.readString();
    }

    public static final Creator<TransferClientType> CREATOR = new Creator<TransferClientType>() {
        @Override
        public TransferClientType createFromParcel(Parcel source) {
            return new TransferClientType(source);
        }

        @Override
        public TransferClientType[] newArray(int size) {
            return new TransferClientType[size];
        }
    };
}
