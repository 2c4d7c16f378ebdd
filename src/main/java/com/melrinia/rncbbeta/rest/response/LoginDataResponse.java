/*
 * Holds the security questions of a login step and the number of answers required, parsed from
 * "requiredAnswers" and "questions", and makes both Parcelable without a base class. writeToParcel
 * writes the long first and the typed list second. The Parcel constructor must read them in that
 * order, since a Parcel holds no field names and a swapped read would take list bytes as the
 * count.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.auth.Questions;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LoginDataResponse implements Parcelable {

    /**
     * A primitive long, so a missing key leaves it at 0.
     */
    @Expose
    @SerializedName("requiredAnswers")
    private long requiredAnswers;

    @Expose
    @SerializedName("questions")
    private ArrayList<Questions> questionsList;


    public ArrayList<Questions> getQuestionsList() {
        return questionsList;
    }

    public long getRequiredAnswers() {
        return requiredAnswers;
    }

    public void setQuestionsList(ArrayList<Questions> questionsList) {
        this.questionsList = questionsList;
    }

    public void setRequiredAnswers(long requiredAnswers) {
        this.requiredAnswers = requiredAnswers;
    }

    /* Parcelable */
    public LoginDataResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.requiredAnswers);
        // A null question list is written as the count -1.
        dest.writeTypedList(this.questionsList);
    }

    protected LoginDataResponse(Parcel in) {
        this.requiredAnswers = in.readLong();
        // Questions.CREATOR rebuilds each entry, and a list written as -1 reads back as null.
        this.questionsList = in.createTypedArrayList(Questions.CREATOR);
    }

    public static final Creator<LoginDataResponse> CREATOR = new Creator<LoginDataResponse>() {
        @Override
        public LoginDataResponse createFromParcel(Parcel source) {
            return new LoginDataResponse(source);
        }

        @Override
        public LoginDataResponse[] newArray(int size) {
            return new LoginDataResponse[size];
        }
    };
}
