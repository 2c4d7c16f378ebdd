/*
 * Holds a name and a description string for one search result and passes them between Android
 * components as a Parcelable. The class carries no Gson annotations.
 */
package com.melrinia.rncbbeta.dataclasses.atm;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchResultObject implements Parcelable {

    private String searchName;
    private String searchDescription;

    /**
     * Either argument may be null; nothing here checks them, and writeString and readString carry
     * a null through the Parcel unchanged.
     */
    public SearchResultObject(String searchName, String searchDescription) {
        this.searchName = searchName;
        this.searchDescription = searchDescription;
    }

    public String getSearchDescription() {
        return searchDescription;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchDescription(String searchDescription) {
        this.searchDescription = searchDescription;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name is written before the description and the Parcel constructor reads them in that
        // order; changing only one side would swap the two values on the receiving end.
        dest.writeString(this.searchName);
        dest.writeString(this.searchDescription);
    }

    protected SearchResultObject(Parcel in) {
        this.searchName = in.readString();
        this.searchDescription = in.readString();
    }

    public static final Parcelable.Creator<SearchResultObject> CREATOR = new Parcelable.Creator<SearchResultObject>() {
        @Override
        public SearchResultObject createFromParcel(Parcel source) {
            return new SearchResultObject(source);
        }

        @Override
        public SearchResultObject[] newArray(int size) {
            return new SearchResultObject[size];
        }
    };
}
