/*
 * Holds one onboarding entry as a plain mutable bean. Gson fills the six annotated fields from
 * their JSON keys. infoText and tryText carry no key annotation, so any JSON mapping for them
 * depends on how the Gson instance names fields. The object also crosses component boundaries as a
 * Parcelable: writeToParcel and the Parcel constructor must walk all eight fields in one shared
 * order.
 */
package com.melrinia.rncbbeta.dataclasses.onboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OnBoardItem implements Parcelable {
    @SerializedName("id")
    private long id;

    @SerializedName("position")
    private int position;

    @SerializedName("title")
    private String title;

    @SerializedName("body")
    private String body;

    @SerializedName("image")
    private String image;

    @SerializedName("version")
    private String version;

    private String infoText;

    private String tryText;

    /**
     * Leaves id and position at 0 and every string null until Gson or the setters fill them.
     */
    public OnBoardItem() {

    }

    public String getBody() {
        return body;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getInfoText() {
        return infoText;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getTryText() {
        return tryText;
    }

    public String getVersion() {
        return version;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTryText(String tryText) {
        this.tryText = tryText;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only numbers and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, so this order is the format. The Parcel constructor must
        // read in exactly the same sequence; otherwise later values land in the wrong fields.
        dest.writeLong(this.id);
        dest.writeInt(this.position);
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeString(this.image);
        dest.writeString(this.version);
        dest.writeString(this.infoText);
        dest.writeString(this.tryText);
    }

    /**
     * Restores the fields in the order writeToParcel wrote them; strings written as null come back
     * as null.
     */
    protected OnBoardItem(Parcel in) {
        this.id = in.readLong();
        this.position = in.readInt();
        this.title = in.readString();
        this.body = in.readString();
        this.image = in.readString();
        this.version = in.readString();
        this.infoText = in.readString();
        this.tryText = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR when unmarshalling, so it must stay public,
     * static and named this way.
     */
    public static final Parcelable.Creator<OnBoardItem> CREATOR = new Parcelable.Creator<OnBoardItem>() {
        @Override
        public OnBoardItem createFromParcel(Parcel source) {
            return new OnBoardItem(source);
        }

        @Override
        public OnBoardItem[] newArray(int size) {
            return new OnBoardItem[size];
        }
    };
}
