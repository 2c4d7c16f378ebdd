/*
 * Holds a boxed attachment id from JSON and parcels it with writeValue, so a missing id stays
 * null.
 */
package com.melrinia.rncbbeta.dataclasses.letters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A file attached to a letter; its id picks it in letters/attach/{letterId}/{attachId}.
 */
public class LetterAttachment implements Parcelable {

    /**
     * The type is Long rather than long, so an id absent from the JSON is null instead of 0.
     */
    @Expose
    @SerializedName("id")
    private Long id;

    public Long getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
    }

    protected LetterAttachment(Parcel in) {
        // readValue uses the type tag that writeValue wrote to return a Long or null; the cast
        // relies on that tag.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<LetterAttachment> CREATOR = new Creator<LetterAttachment>() {
        @Override
        public LetterAttachment createFromParcel(Parcel source) {
            return new LetterAttachment(source);
        }

        @Override
        public LetterAttachment[] newArray(int size) {
            return new LetterAttachment[size];
        }
    };
}
