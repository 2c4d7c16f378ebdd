/*
 * Holds a question-and-answer pair that Gson writes under the question and answer keys, and that
 * can be passed between screens as a Parcel.
 */
package com.melrinia.rncbbeta.dataclasses.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A security question with the user's answer, sent in the submit_answers body.
 */
public class AnswerData implements Parcelable {

    @Expose
    @SerializedName("question")
    private String question;

    @Expose
    @SerializedName("answer")
    private String answer;

    /**
     * Both values are stored as given and nothing is checked, so a null or empty answer passes
     * through unchanged.
     */
    public AnswerData(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The question is written first and read first in the Parcel constructor, so these two
        // writes must stay in this order.
        dest.writeString(this.question);
        dest.writeString(this.answer);
    }

    protected AnswerData(Parcel in) {
        this.question = in.readString();
        this.answer = in.readString();
    }

    public static final Parcelable.Creator<AnswerData> CREATOR = new Parcelable.Creator<AnswerData>() {
        @Override
        public AnswerData createFromParcel(Parcel source) {
            return new AnswerData(source);
        }

        @Override
        public AnswerData[] newArray(int size) {
            return new AnswerData[size];
        }
    };
}
