/*
 * A FAQ sub-category that adds a parent id, a color string and an image to the base fields;
 * FaqCategory holds these in its list. Its parcel form is the nine base values, then parentId,
 * image and color.
 */
package com.melrinia.rncbbeta.dataclasses.faq;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FaqSubCategory extends FaqBaseClass implements Parcelable {

  @SerializedName("parent_id")
  private int parentId;
  @SerializedName("color")
  private String color;
  @SerializedName("image")
  private String image;

  public FaqSubCategory() {
  }

  public String getColor() {
    return color;
  }

  public String getImage() {
    return image;
  }

  public int getParentId() {
    return parentId;
  }

  public void setColor(String color) {
    this.color = color;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setParentId(int parentId) {
    this.parentId = parentId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<FaqSubCategory> CREATOR = new Creator<FaqSubCategory>() {
    @Override
    public FaqSubCategory createFromParcel(Parcel in) {
      return new FaqSubCategory(in);
    }

    @Override
    public FaqSubCategory[] newArray(int size) {
      return new FaqSubCategory[size];
    }
  };

  /**
   * image is written before color here, the reverse of the field declarations. The Parcel
   * constructor reads them in the same image-then-color order, so the two must change together.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    super.writeToParcel(parcel, i);
    parcel.writeInt(parentId);
    parcel.writeString(image);
    parcel.writeString(color);
  }

  protected FaqSubCategory(Parcel parcel) {
    super(parcel);
    parentId = parcel.readInt();
    image = parcel.readString();
    color = parcel.readString();
  }
}
