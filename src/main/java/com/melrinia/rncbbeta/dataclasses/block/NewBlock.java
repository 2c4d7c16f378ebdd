/*
 * Plain holder of a block type, a title and a height that Android can parcel. It has no Gson or
 * Room annotations, so it is built through its setters or from a Parcel.
 */
package com.melrinia.rncbbeta.dataclasses.block;

import android.os.Parcel;
import android.os.Parcelable;

public class NewBlock implements Parcelable {
    private int blockType;

    private String title;

    private int height;

    public NewBlock() {
    }

    public int getBlockType() {
        return blockType;
    }

    public int getHeight() {
        return height;
    }

    public String getTitle() {
        return title;
    }

    public void setBlockType(int blockType) {
        this.blockType = blockType;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final Creator<NewBlock> CREATOR = new Creator<NewBlock>() {
        @Override
        public NewBlock createFromParcel(Parcel in) {
            return new NewBlock(in);
        }

        @Override
        public NewBlock[] newArray(int size) {
            return new NewBlock[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes blockType, then title, then height. The parcel constructor must read them in this
     * order, or its int and string reads fall out of step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(blockType);
        dest.writeString(title);
        dest.writeInt(height);
    }

    protected NewBlock(Parcel in) {
        blockType = in.readInt();
        title = in.readString();
        height = in.readInt();
    }
}
