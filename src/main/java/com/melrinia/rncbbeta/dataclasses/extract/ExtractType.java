/*
 * Wraps a single int category code, which Gson stores under "type" and the Parcel holds as one
 * int. The constants name the codes 1 to 4, though the constructor and setter accept any int.
 */
package com.melrinia.rncbbeta.dataclasses.extract;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtractType implements Parcelable {

  public static final int ACCOUNT_TYPE = 1;
  public static final int DEBIT_TYPE = 2;
  public static final int BONUS_TYPE = 3;
  public static final int CARD_TYPE = 4;

  @Expose
  @SerializedName("type")
  private int type;

  public ExtractType(int type) {
    this.type = type;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android finds this field by name and rebuilds instances through the protected Parcel
   * constructor.
   */
  public static final Creator<ExtractType> CREATOR = new Creator<ExtractType>() {
    @Override
    public ExtractType createFromParcel(Parcel in) {
      return new ExtractType(in);
    }

    @Override
    public ExtractType[] newArray(int size) {
      return new ExtractType[size];
    }
  };

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(type);
  }

  /**
   * Reads back the single int that writeToParcel wrote.
   */
  protected ExtractType(Parcel parcel) {
    type = parcel.readInt();
  }
}
