/*
 * Wraps the list found under the "slq:parameter" key and parcels it as a typed list of Parameter,
 * rebuilt through Parameter.CREATOR.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Parameters implements Parcelable {


    @Expose
    @SerializedName("slq:parameter")
    private List<Parameter> parameterList;

    protected Parameters(Parcel in) {
        // createTypedArrayList returns a new ArrayList built element by element through
        // Parameter.CREATOR. It returns null when the writer stored a null list, so parameterList
        // can be null after unparcelling.
        parameterList = in.createTypedArrayList(Parameter.CREATOR);
    }

    public List<Parameter> getParameterList() {
        return parameterList;
    }

    public void setParameterList(List<Parameter> parameterList) {
        this.parameterList = parameterList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Pairs with the constructor above, and both sides must use the Parameter element type.
        dest.writeTypedList(parameterList);
    }

    public static final Creator<Parameters> CREATOR = new Creator<Parameters>() {
        @Override
        public Parameters createFromParcel(Parcel in) {
            return new Parameters(in);
        }

        @Override
        public Parameters[] newArray(int size) {
            return new Parameters[size];
        }
    };
}
