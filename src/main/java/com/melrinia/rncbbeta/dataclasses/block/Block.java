/*
 * Stores per-block layout settings as a Room row in table_block, keyed by blockType, and also maps
 * from JSON through Gson and moves between components as a Parcelable. Each row holds on/off flags
 * and positions kept apart for the authorized and unauthorized modes, plus a category id. Three
 * more flags record whether the block appears in unauthorized, authorized and activate modes. Room
 * builds rows through the nine-argument constructor because the no-arg one is marked @Ignore. The
 * parcel form stores the booleans as single bytes.
 */
package com.melrinia.rncbbeta.dataclasses.block;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.melrinia.rncbbeta.rest.ssl.SymbolUtils;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "table_block")
public class Block implements Parcelable {
    /**
     * Known blockType values. blockType is the primary key, so the table holds at most one row per
     * type.
     */
    public static final int BLOCK_OFFERS = 1;
    public static final int BLOCK_NEWS = 2;
    public static final int BLOCK_EXCHANGE = 3;
    public static final int BLOCK_ATM = 4;
    public static final int BLOCK_MY_PRODUCTS = 5;
    public static final int BLOCK_FUNCTION = 6;
    public static final int BLOCK_AUTH = 7;
    public static final int BLOCK_AUTH_CHILD = 8;

    /**
     * Joins three SymbolUtils strings and parses the result as an int. It throws
     * NumberFormatException if the joined text is not numeric.
     */
    public static int getNum5(){
        return Integer.parseInt(SymbolUtils.getOne() + SymbolUtils.getSeven() + SymbolUtils.getFive());
    }

    @NonNull
    @ColumnInfo(name = "blockType")
    @PrimaryKey
    @SerializedName("blockType")
    private int blockType;

    @ColumnInfo(name = "blockAuthIsOn")
    @SerializedName("isAuthBlockOn")
    private boolean isAuthBlockOn;

    @ColumnInfo(name = "blockUnAuthIsOn")
    @SerializedName("isUnAuthBlockOn")
    private boolean isUnAuthBlockOn;

    @ColumnInfo(name = "blockAuthorizedPosition")
    @SerializedName("authorizedPosition")
    private int authorizedPosition;

    @ColumnInfo(name = "blockUnAuthorizedPosition")
    @SerializedName("unAuthorizedPosition")
    private int unAuthorizedPosition;

    @ColumnInfo(name = "blockCategoryId")
    @SerializedName("categoryId")
    private int categoryId;

    @ColumnInfo(name = "block_is_present_in_unauthorized_mode")
    @SerializedName("isPresentInUnAuthorizedMode")
    private boolean isPresentInUnAuthorizedMode;

    @ColumnInfo(name = "block_is_present_in_authorized_mode")
    @SerializedName("isPresentInAuthorizedMode")
    private boolean isPresentInAuthorizedMode;

    @ColumnInfo(name = "block_is_present_activate_mode")
    @SerializedName("isPresentActivateMode")
    private boolean isPresentActivateMode;

    @Ignore
    public Block() {
    }

    public Block(@NonNull int blockType, boolean isAuthBlockOn, boolean isUnAuthBlockOn, int authorizedPosition, int unAuthorizedPosition, int categoryId, boolean isPresentInUnAuthorizedMode, boolean isPresentInAuthorizedMode, boolean isPresentActivateMode) {
        this.blockType = blockType;
        this.isAuthBlockOn = isAuthBlockOn;
        this.isUnAuthBlockOn = isUnAuthBlockOn;
        this.authorizedPosition = authorizedPosition;
        this.unAuthorizedPosition = unAuthorizedPosition;
        this.categoryId = categoryId;
        this.isPresentInUnAuthorizedMode = isPresentInUnAuthorizedMode;
        this.isPresentInAuthorizedMode = isPresentInAuthorizedMode;
        this.isPresentActivateMode = isPresentActivateMode;
    }

    /**
     * Reads the nine values in the order writeToParcel wrote them. Each boolean arrives as a byte,
     * and any non-zero byte reads as true.
     */
    protected Block(Parcel in) {
        blockType = in.readInt();
        isAuthBlockOn = in.readByte() != 0;
        isUnAuthBlockOn = in.readByte() != 0;
        authorizedPosition = in.readInt();
        unAuthorizedPosition = in.readInt();
        categoryId = in.readInt();
        isPresentInUnAuthorizedMode = in.readByte() != 0;
        isPresentInAuthorizedMode = in.readByte() != 0;
        isPresentActivateMode = in.readByte() != 0;
    }

    public static final Creator<Block> CREATOR = new Creator<Block>() {
        @Override
        public Block createFromParcel(Parcel in) {
            return new Block(in);
        }

        @Override
        public Block[] newArray(int size) {
            return new Block[size];
        }
    };

    public int getAuthorizedPosition() {
        return authorizedPosition;
    }

    @NonNull
    public int getBlockType() {
        return blockType;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getUnAuthorizedPosition() {
        return unAuthorizedPosition;
    }

    public boolean isAuthBlockOn() {
        return isAuthBlockOn;
    }

    public boolean isPresentActivateMode() {
        return isPresentActivateMode;
    }

    public boolean isPresentInAuthorizedMode() {
        return isPresentInAuthorizedMode;
    }

    public boolean isPresentInUnAuthorizedMode() {
        return isPresentInUnAuthorizedMode;
    }

    public boolean isUnAuthBlockOn() {
        return isUnAuthBlockOn;
    }

    public void setAuthBlockOn(boolean authBlockOn) {
        isAuthBlockOn = authBlockOn;
    }

    public void setAuthorizedPosition(int authorizedPosition) {
        this.authorizedPosition = authorizedPosition;
    }

    public void setBlockType(@NonNull int blockType) {
        this.blockType = blockType;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setPresentActivateMode(boolean presentActivateMode) {
        isPresentActivateMode = presentActivateMode;
    }

    public void setPresentInAuthorizedMode(boolean presentInAuthorizedMode) {
        isPresentInAuthorizedMode = presentInAuthorizedMode;
    }

    public void setPresentInUnAuthorizedMode(boolean presentInUnAuthorizedMode) {
        isPresentInUnAuthorizedMode = presentInUnAuthorizedMode;
    }

    public void setUnAuthBlockOn(boolean unAuthBlockOn) {
        isUnAuthBlockOn = unAuthBlockOn;
    }

    public void setUnAuthorizedPosition(int unAuthorizedPosition) {
        this.unAuthorizedPosition = unAuthorizedPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each boolean as a 1 or 0 byte. The order of writes here sets the layout that the
     * parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(blockType);
        dest.writeByte((byte) (isAuthBlockOn ? 1 : 0));
        dest.writeByte((byte) (isUnAuthBlockOn ? 1 : 0));
        dest.writeInt(authorizedPosition);
        dest.writeInt(unAuthorizedPosition);
        dest.writeInt(categoryId);
        dest.writeByte((byte) (isPresentInUnAuthorizedMode ? 1 : 0));
        dest.writeByte((byte) (isPresentInAuthorizedMode ? 1 : 0));
        dest.writeByte((byte) (isPresentActivateMode ? 1 : 0));
    }
}
