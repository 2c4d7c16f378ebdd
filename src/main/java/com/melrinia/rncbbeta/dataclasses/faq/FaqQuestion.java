/*
 * A FAQ question that adds a category id, a position, an image and a color string to the base
 * fields. Its parcel form is the nine FaqBaseClass values followed by these four, written and read
 * in the same order. The base class's questions list rebuilds its elements through the CREATOR
 * declared here.
 */
package com.melrinia.rncbbeta.dataclasses.faq;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FaqQuestion extends FaqBaseClass implements Parcelable {

  @SerializedName("category_id")
  private int categoryId;
  @SerializedName("position")
  private int position;
  @SerializedName("image")
  private String image;
  @SerializedName("color")
  private String color;

  public FaqQuestion() {
  }

  public int getCategoryId() {
    return categoryId;
  }

  public String getColor() {
    return color;
  }

  public String getImage() {
    return image;
  }

  public int getPosition() {
    return position;
  }

  public void setCategoryId(int categoryId) {
    this.categoryId = categoryId;
  }

  public void setColor(String color) {
    this.color = color;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Declared here so that createFromParcel returns the subclass. FaqBaseClass.CREATOR would stop
   * after the base fields and leave these four unread.
   */
  public static final Creator<FaqQuestion> CREATOR = new Creator<FaqQuestion>() {
    @Override
    public FaqQuestion createFromParcel(Parcel in) {
      return new FaqQuestion(in);
    }

    @Override
    public FaqQuestion[] newArray(int size) {
      return new FaqQuestion[size];
    }
  };

  /**
   * super must run first because the Parcel constructor calls super(parcel) before reading
   * categoryId. Both sides then see the base fields, then categoryId, position, image and color.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    super.writeToParcel(parcel, i);
    parcel.writeInt(categoryId);
    parcel.writeInt(position);
    parcel.writeString(image);
    parcel.writeString(color);
  }

  protected FaqQuestion(Parcel parcel) {
    super(parcel);
    categoryId = parcel.readInt();
    position = parcel.readInt();
    image = parcel.readString();
    color = parcel.readString();
  }
}
