/*
 * Maps a credit ID to an int drawable choice so that one image per credit can be stored in the
 * Room table credit_image. The same fields are also named for Gson and are carried through a
 * Parcel as an int followed by a long.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.credit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "credit_image")
public class CreditImage implements Parcelable {

    @SuppressWarnings("unused")
    @ColumnInfo(name = "credit_image_id")
    @Expose
    @SerializedName("creditImage")
    private int creditImage;

    /**
     * As the primary key, creditId allows at most one stored image row per credit. How a second
     * insert for the same ID is handled depends on the DAO's conflict strategy.
     */
    @PrimaryKey
    @ColumnInfo(name = "credit_id")
    @Expose
    @SerializedName("creditId")
    private long creditId;

    //Основной конструктор
    public CreditImage(@NonNull int creditImage,long creditId) {
        this.creditImage = creditImage;
        this.creditId = creditId;
    }

    public long getCreditId() {
        return creditId;
    }
    @SuppressWarnings("unused")
    public int getCreditImage() { return creditImage; }

    public void setCreditId(long creditId) {
        this.creditId = creditId;
    }
    @SuppressWarnings("unused")
    public void setCreditImage(int creditImage) { this.creditImage = creditImage; }


    public static final Creator<CreditImage> CREATOR = new Creator<CreditImage>() {
        @Override
        public CreditImage createFromParcel(Parcel in) {
            return new CreditImage(in);
        }

        @Override
        public CreditImage[] newArray(int size) {
            return new CreditImage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The int is written before the long, and the Parcel constructor must read them in that
        // same order.
        parcel.writeInt(creditImage);
        parcel.writeLong(creditId);
    }

    //Конструктор для работы с Parcel
    protected CreditImage(Parcel in) {
        creditImage = in.readInt();
        creditId = in.readLong();
    }
}
