/*
 * Wraps a list of AnswerData items for passing through Parcels. It has no Gson annotations, and
 * its only public constructor requires the list.
 */
package com.melrinia.rncbbeta.dataclasses.auth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SubmitAnswer implements Parcelable {
    public SubmitAnswer(List<AnswerData> answerDataList) {
        this.answerDataList = answerDataList;
    }

    private List<AnswerData> answerDataList;

    public List<AnswerData> getAnswerDataList() {
        return answerDataList;
    }

    public void setAnswerDataList(List<AnswerData> answerDataList) {
        this.answerDataList = answerDataList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written as a size followed by each element, so AnswerData must itself be
        // Parcelable with a CREATOR, which the constructor below uses to rebuild it; a null list
        // comes back null.
        dest.writeTypedList(this.answerDataList);
    }

    protected SubmitAnswer(Parcel in) {
        this.answerDataList = in.createTypedArrayList(AnswerData.CREATOR);
    }

    public static final Parcelable.Creator<SubmitAnswer> CREATOR = new Parcelable.Creator<SubmitAnswer>() {
        @Override
        public SubmitAnswer createFromParcel(Parcel source) {
            return new SubmitAnswer(source);
        }

        @Override
        public SubmitAnswer[] newArray(int size) {
            return new SubmitAnswer[size];
        }
    };
}
