/*
 * Holds a mutable pair of a completion flag and an optional Uri that can be passed between Android
 * components as a Parcelable. The flag is written to the parcel first and the Uri second, and they
 * are read back in that order.
 */
package com.melrinia.rncbbeta.dataclasses.operation;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ShareEventObject implements Parcelable {
    private boolean isComplete;
    private Uri uri;

    public ShareEventObject(){}

    public boolean isComplete(){
        return isComplete;
    }

    public Uri getUri(){
        return uri;
    }

    public void setComplete(boolean val){
        isComplete = val;
    }

    public void setUri(Uri val){
        uri = val;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.isComplete ? (byte) 1 : (byte) 0);
        // A null uri is written as a null parcelable and reads back as null.
        dest.writeParcelable(this.uri, flags);
    }

    protected ShareEventObject(Parcel in) {
        this.isComplete = in.readByte() != 0;
        // Uri's class loader is passed so readParcelable can find the Uri subclass that was
        // written.
        this.uri = in.readParcelable(Uri.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShareEventObject> CREATOR = new Parcelable.Creator<ShareEventObject>() {
        public ShareEventObject createFromParcel(Parcel source) {
            return new ShareEventObject(source);
        }

        public ShareEventObject[] newArray(int size) {
            return new ShareEventObject[size];
        }
    };
}
