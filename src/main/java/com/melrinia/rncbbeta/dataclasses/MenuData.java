/*
 * Describes one navigation menu entry: an id, an optional drawable resource, a title, a screen
 * title and a row type. The entry can be passed between components as a Parcel. The int constants
 * supply the row types and entry ids that callers pass to the constructors and compare against
 * getId and getType.
 */
package com.melrinia.rncbbeta.dataclasses;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.rest.ssl.SymbolUtils;

public class MenuData implements Parcelable {
    public static final int AUTH = 1;
    public static final int LOGOUT = 6;
    private int mId;
    private int mDrawable;
    private String mTitle;
    private String mScreenTitle;
    /**
     * Expected to be ITEM_TYPE, SEPARATOR_TYPE or HEADER_TYPE, though nothing here checks it.
     */
    private int mType;

    public static final int ITEM_TYPE = 0;
    public static final int SEPARATOR_TYPE = 1;
    public static final int HEADER_TYPE = 2;

    public static final int MAIN = 2;
    public static final int MY_PRODUCT = 3;
    public static final int APP_VERSION = 3;
    public static final int SUPPORT = 4;
    public static final int SETTINGS = 5;
    public static final int MONEY_SEND = 7;
    public static final int BRANCHES_ATM = 8;
    public static final int MY_DOCS = 10;
    public static final int FAQ = 11;
    public static final int REFERENCES = 12;
    public static final int USER_PROFILE = 13;
    public static final int CREDIT_REQUEST = 9;

    /**
     * Leaves mDrawable at 0, so entries built this way carry no drawable resource id.
     */
    public MenuData(int id, String title, String screenTitle, int type) {
        mId = id;
        mTitle = title;
        // A null screen title falls back to the title, so right after construction getScreenTitle
        // is null only if the title is null too.
        mScreenTitle = screenTitle == null ? title : screenTitle;
        mType = type;
    }

    public MenuData(int id, int drawable, String title, String screenTitle, int type) {
        mId = id;
        mDrawable = drawable;
        mTitle = title;
        mScreenTitle = screenTitle == null ? title : screenTitle;
        mType = type;
    }

    /**
     * Builds a string from the three SymbolUtils results with + and parses it as a decimal int.
     * parseInt throws NumberFormatException if that text is not a valid int.
     */
    public static int getNum16() {
        return Integer.parseInt(SymbolUtils.getFive() + SymbolUtils.getTwo() + SymbolUtils.getOne());
    }

    public int getDrawable() {
        return mDrawable;
    }

    public int getId() {
        return mId;
    }

    public String getScreenTitle() {
        return mScreenTitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getType() {
        return mType;
    }

    public void setDrawable(int drawable) {
        mDrawable = drawable;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setScreenTitle(String screenTitle) {
        mScreenTitle = screenTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor's reads one for one.
        dest.writeInt(this.mId);
        dest.writeInt(this.mDrawable);
        dest.writeString(this.mTitle);
        dest.writeString(this.mScreenTitle);
        dest.writeInt(this.mType);
    }

    protected MenuData(Parcel in) {
        this.mId = in.readInt();
        this.mDrawable = in.readInt();
        this.mTitle = in.readString();
        this.mScreenTitle = in.readString();
        this.mType = in.readInt();
    }

    public static final Parcelable.Creator<MenuData> CREATOR = new Parcelable.Creator<MenuData>() {
        @Override
        public MenuData createFromParcel(Parcel source) {
            return new MenuData(source);
        }

        @Override
        public MenuData[] newArray(int size) {
            return new MenuData[size];
        }
    };
}
