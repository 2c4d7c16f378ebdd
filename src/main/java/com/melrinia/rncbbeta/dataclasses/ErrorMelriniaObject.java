/*
 * Holds an error body parsed by Gson, with each field bound to the JSON key in its SerializedName
 * annotation, and passes it between components as a Parcel. Only getDescription changes its value;
 * the other getters return the stored strings as they are.
 */
package com.melrinia.rncbbeta.dataclasses;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;

import com.google.gson.annotations.SerializedName;

public class ErrorMelriniaObject implements Parcelable {

    @SerializedName("error")
    private String error;

    @SerializedName("error_description")
    private String errorDescription;

    @SerializedName("description")
    private String description;

    @SerializedName("remaining_attempts_count")
    private String remainingAttemptsCount;

    /**
     * Gson fills the fields after calling this empty constructor.
     */
    public ErrorMelriniaObject() {
    }

    /**
     * Renders the stored description as HTML and returns its plain text, so tags and entities are
     * removed. A null or empty string comes back unchanged because there is nothing to render.
     */
    public String getDescription() {
        if (description != null && !description.isEmpty()) {
            return Html.fromHtml(description).toString();
        }
        return description;
    }

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getRemainingAttemptsCount() {
        return remainingAttemptsCount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setRemainingAttemptsCount(String remainingAttemptsCount) {
        this.remainingAttemptsCount = remainingAttemptsCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.error);
        dest.writeString(this.errorDescription);
        // Stores the raw description, so a copy rebuilt from the Parcel still applies the HTML
        // conversion on each getDescription call.
        dest.writeString(this.description);
        dest.writeString(this.remainingAttemptsCount);
    }

    protected ErrorMelriniaObject(Parcel in) {
        this.error = in.readString();
        this.errorDescription = in.readString();
        this.description = in.readString();
        this.remainingAttemptsCount = in.readString();
    }

    public static final Parcelable.Creator<ErrorMelriniaObject> CREATOR = new Parcelable.Creator<ErrorMelriniaObject>() {
        @Override
        public ErrorMelriniaObject createFromParcel(Parcel source) {
            return new ErrorMelriniaObject(source);
        }

        @Override
        public ErrorMelriniaObject[] newArray(int size) {
            return new ErrorMelriniaObject[size];
        }
    };
}
