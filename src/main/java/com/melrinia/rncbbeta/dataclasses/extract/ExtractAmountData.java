/*
 * Holds an incoming total, an outgoing total and a list of per-category ExtractTypeData. Gson sees
 * these under the same names as the fields, and Android components pass the object between them as
 * a Parcelable. writeToParcel and the Parcel constructor must agree on order: two doubles, input
 * first and then output, followed by the typed list, whose elements are rebuilt through
 * ExtractTypeData.CREATOR.
 */
package com.melrinia.rncbbeta.dataclasses.extract;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExtractAmountData implements Parcelable {
  @Expose
  @SerializedName("extractTypeDataList")
  private ArrayList<ExtractTypeData> extractTypeDataList;
  @Expose
  @SerializedName("inputAmount")
  private double inputAmount;
  @Expose
  @SerializedName("outputAmount")
  private double outputAmount;

  /**
   * Android looks up this static field by name to rebuild instances; createFromParcel hands the
   * Parcel to the protected constructor below.
   */
  public static final Creator<ExtractAmountData> CREATOR = new Creator<ExtractAmountData>() {
    @Override
    public ExtractAmountData createFromParcel(Parcel in) {
      return new ExtractAmountData(in);
    }

    @Override
    public ExtractAmountData[] newArray(int size) {
      return new ExtractAmountData[size];
    }
  };

  public ArrayList<ExtractTypeData> getExtractTypeDataList() {
    return extractTypeDataList;
  }

  public double getInputAmount() {
    return inputAmount;
  }

  public double getOutputAmount() {
    return outputAmount;
  }

  public void setExtractTypeDataList(ArrayList<ExtractTypeData> extractTypeDataList) {
    this.extractTypeDataList = extractTypeDataList;
  }

  public void setInputAmount(double inputAmount) {
    this.inputAmount = inputAmount;
  }

  public void setOutputAmount(double outputAmount) {
    this.outputAmount = outputAmount;
  }


  public ExtractAmountData(double inputAmount, double outputAmount, ArrayList<ExtractTypeData> extractTypeDataList) {
    this.inputAmount = inputAmount;
    this.outputAmount = outputAmount;
    this.extractTypeDataList = extractTypeDataList;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The flags argument is not used. writeTypedList lets each element write its own fields through
   * its own writeToParcel, and a null list is recorded as null.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeDouble(inputAmount);
    parcel.writeDouble(outputAmount);
    parcel.writeTypedList(extractTypeDataList);
  }

  public ExtractAmountData() {
  }

  /**
   * A Parcel carries no field names, so these reads must mirror writeToParcel exactly; swapping
   * the two readDouble calls would silently exchange the input and output totals.
   */
  protected ExtractAmountData(Parcel parcel) {
    inputAmount = parcel.readDouble();
    outputAmount = parcel.readDouble();
    extractTypeDataList = parcel.createTypedArrayList(ExtractTypeData.CREATOR);
  }
}
