/*
 * A FAQ slide that adds a question id, a position and an image to the base fields. Its parcel form
 * is the nine base values followed by questionId, position and image. The base class's slides list
 * is rebuilt element by element through the CREATOR here.
 */
package com.melrinia.rncbbeta.dataclasses.faq;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FaqSlide extends FaqBaseClass implements Parcelable {

  @SerializedName("question_id")
  private int questionId;
  @SerializedName("position")
  private int position;
  @SerializedName("image")
  private String image;

  public FaqSlide() {
  }

  public String getImage() {
    return image;
  }

  public int getPosition() {
    return position;
  }

  public int getQuestionId() {
    return questionId;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setQuestionId(int questionId) {
    this.questionId = questionId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<FaqSlide> CREATOR = new Creator<FaqSlide>() {
    @Override
    public FaqSlide createFromParcel(Parcel in) {
      return new FaqSlide(in);
    }

    @Override
    public FaqSlide[] newArray(int size) {
      return new FaqSlide[size];
    }
  };

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    super.writeToParcel(parcel, i);
    parcel.writeInt(questionId);
    parcel.writeInt(position);
    parcel.writeString(image);
  }

  /**
   * super(parcel) runs first so the Parcel's read position has passed the base fields before
   * questionId is read. The three reads that follow match the write order exactly.
   */
  protected FaqSlide(Parcel parcel) {
    super(parcel);
    questionId = parcel.readInt();
    position = parcel.readInt();
    image = parcel.readString();
  }
}
