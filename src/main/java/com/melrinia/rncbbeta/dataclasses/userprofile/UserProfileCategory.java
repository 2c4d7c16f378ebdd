/*
 * Groups a list of profile documents under a display name and lets the group travel through
 * Parcels. The four title constants are read once through FieldConverter from string resources
 * when the class is first initialized. writeToParcel writes the name and then the document list,
 * and the Parcel constructor reads them back in the same order using UserProfileDocument.CREATOR.
 */
package com.melrinia.rncbbeta.dataclasses.userprofile;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.FieldConverter;

import java.util.List;

public class UserProfileCategory implements Parcelable {

    /**
     * Because these are static final, their text is fixed at class initialization, and a later
     * change of resources or locale is not picked up.
     */
    public static final String DOCUMENTS = FieldConverter.getString(R.string.profile_document_title);
    public static final String ADDRESSES = FieldConverter.getString(R.string.profile_address_title);
    public static final String TRANSPORT = FieldConverter.getString(R.string.profile_transport_title);
    public static final String BIOMETRY = FieldConverter.getString(R.string.profile_biometrics_title);

    private String name;
    private List<UserProfileDocument> documents;

    public UserProfileCategory(String name, List<UserProfileDocument> documents) {
        this.name = name;
        this.documents = documents;
    }

    public List<UserProfileDocument> getDocuments() {
        return documents;
    }

    public String getName() {
        return name;
    }

    public void setDocuments(List<UserProfileDocument> documents) {
        this.documents = documents;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // A null documents list, which the no-arg constructor leaves, is written as -1 and read
        // back as null rather than as an empty list.
        dest.writeTypedList(this.documents);
    }

    public UserProfileCategory() {
    }

    protected UserProfileCategory(Parcel in) {
        this.name = in.readString();
        // This must follow readString, matching the write order, or the name's bytes would be
        // misread as the list header.
        this.documents = in.createTypedArrayList(UserProfileDocument.CREATOR);
    }

    public static final Parcelable.Creator<UserProfileCategory> CREATOR = new Parcelable.Creator<UserProfileCategory>() {
        @Override
        public UserProfileCategory createFromParcel(Parcel source) {
            return new UserProfileCategory(source);
        }

        @Override
        public UserProfileCategory[] newArray(int size) {
            return new UserProfileCategory[size];
        }
    };
}
