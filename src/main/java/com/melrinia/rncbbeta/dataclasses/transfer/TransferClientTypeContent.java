/*
 * Holds a type flag plus an optional OperationContent, matching the JSON shape in the class
 * comment, and carries both as a Parcelable. Gson fills the fields through @SerializedName.
 * writeToParcel and the Parcel constructor must stay in the same field order.
 */
package com.melrinia.rncbbeta.dataclasses.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.operation.OperationContent;
import com.google.gson.annotations.SerializedName;

/**
 * {
 * "type":0
 * }
 */

public class TransferClientTypeContent implements Parcelable {

    /**
     * When the JSON omits "type", the int field keeps its default 0, which equals TYPE_TEMPLATE.
     */
    public static final int TYPE_OPERATION = 1;
    public static final int TYPE_TEMPLATE = 0;

    public TransferClientTypeContent(){

    }

    @SerializedName("type")
    private int type;
    /**
     * Stays null when the key is absent. writeParcelable then writes a null marker, and
     * readParcelable gives back null.
     */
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
        dest.writeInt(this.type);
        dest.writeParcelable(this.operationContent, flags);
    }

    /**
     * Reads type before operationContent, matching writeToParcel. The OperationContent class
     * loader lets readParcelable resolve the class name it reads.
     */
    protected TransferClientTypeContent(Parcel in) {
        this.type = in.readInt();
        this.operationContent = in.readParcelable(OperationContent.class.getClassLoader());
    }

    /**
     * The Parcelable framework finds this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<TransferClientTypeContent> CREATOR = new Creator<TransferClientTypeContent>() {
        @Override
        public TransferClientTypeContent createFromParcel(Parcel source) {
            return new TransferClientTypeContent(source);
        }

        @Override
        public TransferClientTypeContent[] newArray(int size) {
            return new TransferClientTypeContent[size];
        }
    };
}
