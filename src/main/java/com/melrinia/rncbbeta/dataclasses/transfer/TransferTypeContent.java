/*
 * Pairs an int type with an OperationContent, filled by Gson from the keys type and
 * operationContent and passed between Android components as a Parcelable. The constants
 * TYPE_TEMPLATE (0) and TYPE_OPERATION (1) name the type values.
 */
package com.melrinia.rncbbeta.dataclasses.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.operation.OperationContent;
import com.google.gson.annotations.SerializedName;

public class TransferTypeContent implements Parcelable {
    public static final int TYPE_TEMPLATE = 0;
    public static final int TYPE_OPERATION = 1;

    /**
     * The primitive int defaults to 0, so JSON without a type key, or an instance made with the
     * empty constructor, reads as TYPE_TEMPLATE. setType accepts any int, not only the two
     * constants.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("operationContent")
    private OperationContent operationContent;

    public TransferTypeContent() {
    }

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
        // The int is written first and the nested OperationContent second, and the Parcel
        // constructor must read them back in that same order.
        dest.writeInt(this.type);
        dest.writeParcelable(this.operationContent, flags);
    }

    protected TransferTypeContent(Parcel in) {
        this.type = in.readInt();
        this.operationContent = in.readParcelable(OperationContent.class.getClassLoader());
    }

    public static final Parcelable.Creator<TransferTypeContent> CREATOR = new Parcelable.Creator<TransferTypeContent>() {
        @Override
        public TransferTypeContent createFromParcel(Parcel source) {
            return new TransferTypeContent(source);
        }

        @Override
        public TransferTypeContent[] newArray(int size) {
            return new TransferTypeContent[size];
        }
    };
}
