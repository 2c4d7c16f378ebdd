/*
 * Pairs an int kind, one of the TYPE_ constants, with an optional OperationContent. Both pass
 * through a Parcel in the order type, then content.
 */
package com.melrinia.rncbbeta.dataclasses.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.operation.OperationContent;
import com.google.gson.annotations.SerializedName;

public class RubleTypeContent implements Parcelable {

    /**
     * An int field defaults to 0, so an instance whose type was never set reads as TYPE_QR.
     */
    public static final int TYPE_QR = 0;
    public static final int TYPE_FINE_OR_TAX = 1;
    public static final int TYPE_TEMPLATE = 2;
    public static final int TYPE_OPERATION = 3;

    @SerializedName("type")
    private int type;

    @SerializedName("operationContent")
    private OperationContent operationContent;

    public OperationContent getOperationContent() {
        return operationContent;
    }

    public int getType() {
        return type;
    }

    public void setOperationContent(OperationContent operationContent) {
        this.operationContent = operationContent;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type is a primitive, so writeInt is enough. operationContent may be null, which
        // writeParcelable records and readParcelable returns as null.
        dest.writeInt(this.type);
        dest.writeParcelable(this.operationContent, flags);
    }

    public RubleTypeContent() {
    }

    protected RubleTypeContent(Parcel in) {
        this.type = in.readInt();
        // OperationContent's class loader lets the class name written by writeParcelable be
        // resolved on read.
        this.operationContent = in.readParcelable(OperationContent.class.getClassLoader());
    }

    public static final Parcelable.Creator<RubleTypeContent> CREATOR = new Parcelable.Creator<RubleTypeContent>() {
        @Override
        public RubleTypeContent createFromParcel(Parcel source) {
            return new RubleTypeContent(source);
        }

        @Override
        public RubleTypeContent[] newArray(int size) {
            return new RubleTypeContent[size];
        }
    };
}
