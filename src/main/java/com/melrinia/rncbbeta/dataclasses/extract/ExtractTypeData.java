/*
 * Describes one spending category of an extract: color and drawable ids, a position, an amount and
 * a total amount, a label string and the Extract entries belonging to it. All instance fields
 * carry @Expose for Gson, while the label constants are static strings loaded from resources.
 * Parcelling writes seven values in a fixed order, and the Parcel constructor reads them back one
 * for one.
 */
package com.melrinia.rncbbeta.dataclasses.extract;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExtractTypeData implements Parcelable {

  @Expose
  @SerializedName("amount")
  private double amount;
  @Expose
  @SerializedName("color")
  private int color;
  @Expose
  @SerializedName("drawable")
  private int drawable;
  @Expose
  @SerializedName("extractList")
  private ArrayList<Extract> extractList;
  @Expose
  @SerializedName("position")
  private int position;
  @Expose
  @SerializedName("totalAmount")
  private double totalAmount;
  /**
   * Gson reads and writes this label under the key given here rather than under "type", so JSON
   * must use that key for the value to arrive in this field.
   */
  @Expose
  @SerializedName("inputAtypemount")
  private String type;

  /**
   * Each label is resolved through FieldConverter once, when this class is first initialised, and
   * is final after that, so it keeps the text the resources gave at that moment.
   */
  public static final String OTHER = FieldConverter.getString(R.string.extract_type_other);
  public static final String AVOCATION = FieldConverter.getString(R.string.extract_type_avocation);
  public static final String MARKETS = FieldConverter.getString(R.string.extract_type_markets);
  public static final String HEALTH = FieldConverter.getString(R.string.extract_type_health);
  public static final String BEAUTY = FieldConverter.getString(R.string.extract_type_beauty);
  public static final String SPORT = FieldConverter.getString(R.string.extract_type_sport);
  public static final String CAR = FieldConverter.getString(R.string.extract_type_car);
  public static final String CASH_OUTPUT = FieldConverter
    .getString(R.string.extract_type_cash_output);
  public static final String UTILITIES = FieldConverter.getString(R.string.extract_type_utilities);
  public static final String PAYMENT_AND_TRANSFER = FieldConverter
    .getString(R.string.extract_type_payment_and_transfer);
  public static final String DRESS = FieldConverter.getString(R.string.extract_type_dress);
  public static final String HOME = FieldConverter.getString(R.string.extract_type_home);
  public static final String ANIMAL = FieldConverter.getString(R.string.extract_type_animal);

  public ExtractTypeData() {
  }

  public double getAmount() {
    return amount;
  }

  public int getColor() {
    return color;
  }

  public int getDrawable() {
    return drawable;
  }

  public ArrayList<Extract> getExtractList() {
    return extractList;
  }

  public int getPosition() {
    return position;
  }

  public double getTotalAmount() {
    return totalAmount;
  }

  public String getType() {
    return type;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public void setDrawable(int drawable) {
    this.drawable = drawable;
  }

  public void setExtractList(ArrayList<Extract> extractList) {
    this.extractList = extractList;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setTotalAmount(double totalAmount) {
    this.totalAmount = totalAmount;
  }

  public void setType(String type) {
    this.type = type;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ExtractTypeData> CREATOR = new Creator<ExtractTypeData>() {
    @Override
    public ExtractTypeData createFromParcel(Parcel in) {
      return new ExtractTypeData(in);
    }

    @Override
    public ExtractTypeData[] newArray(int size) {
      return new ExtractTypeData[size];
    }
  };

  /**
   * The order is position, type, color, drawable, extract list, amount, totalAmount; the Parcel
   * constructor reads in the same sequence, so a new field must be added at the same point in
   * both.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(position);
    parcel.writeString(type);
    parcel.writeInt(color);
    parcel.writeInt(drawable);
    parcel.writeTypedList(extractList);
    parcel.writeDouble(amount);
    parcel.writeDouble(totalAmount);
  }

  protected ExtractTypeData(Parcel parcel) {
    position = parcel.readInt();
    type = parcel.readString();
    color = parcel.readInt();
    drawable = parcel.readInt();
    // The list is rebuilt through Extract.CREATOR, so each element must have been written by
    // Extract's own writeToParcel through writeTypedList.
    extractList = parcel.createTypedArrayList(Extract.CREATOR);
    amount = parcel.readDouble();
    totalAmount = parcel.readDouble();
  }
}
