/*
 * A top-level FAQ grouping with a title, a color string and a list of FaqSubCategory entries read
 * from "sub_categories". It does not extend FaqBaseClass, so it has no type wrapper of its own and
 * its fields map to JSON directly.
 */
package com.melrinia.rncbbeta.dataclasses.faq;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FaqCategory implements Parcelable {
  @SerializedName("title")
  private String title;
  @SerializedName("color")
  private String color;
  @SerializedName("sub_categories")
  private ArrayList<FaqSubCategory> categories;

  public FaqCategory() {
  }

  public ArrayList<FaqSubCategory> getCategories() {
    return categories;
  }

  public String getColor() {
    return color;
  }

  public String getTitle() {
    return title;
  }

  public void setCategories(ArrayList<FaqSubCategory> categories) {
    this.categories = categories;
  }

  public void setColor(String color) {
    this.color = color;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<FaqCategory> CREATOR = new Creator<FaqCategory>() {
    @Override
    public FaqCategory createFromParcel(Parcel in) {
      return new FaqCategory(in);
    }

    @Override
    public FaqCategory[] newArray(int size) {
      return new FaqCategory[size];
    }
  };

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(title);
    parcel.writeString(color);
    parcel.writeTypedList(categories);
  }

  /**
   * Reads title, color and then the list, in the order writeToParcel wrote them. List elements
   * come back through FaqSubCategory.CREATOR, which reads the base fields before the sub-category
   * ones.
   */
  protected FaqCategory(Parcel parcel) {
    title = parcel.readString();
    color = parcel.readString();
    categories = parcel.createTypedArrayList(FaqSubCategory.CREATOR);
  }
}
