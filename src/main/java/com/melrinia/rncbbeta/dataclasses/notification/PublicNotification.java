/*
 * Models a public notification record, with an id, title, image, body, link, start and finish
 * strings and a crm_id, built on top of BaseSupportApiStatusResponse. Parceling chains to the
 * superclass: writeToParcel calls super first and the Parcel constructor calls super(in) first.
 * The parent's data therefore sits at the front of the stream, and this class's fields follow in a
 * fixed order. getNum7 is a static helper that does not touch instance state.
 */
package com.melrinia.rncbbeta.dataclasses.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiStatusResponse;
import com.melrinia.rncbbeta.rest.ssl.SymbolUtils;
import com.google.gson.annotations.SerializedName;

public class PublicNotification extends BaseSupportApiStatusResponse {
    /**
     * These codes are kept as strings, so they must be compared with equals against string values,
     * not as numbers.
     */
    public static final String CRM_STATUS_CODE_POSITIVE = "3";
    public static final String CRM_STATUS_CODE_NEGATIVE = "4";

    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("body")
    private String body;
    @SerializedName("link")
    private String link;
    @SerializedName("start")
    private String start;
    @SerializedName("finish")
    private String finish;
    @SerializedName("crm_id")
    private String crmId;

    /**
     * Joins the strings from three SymbolUtils getters and parses the result as an int. A
     * non-numeric or out-of-range result makes Integer.parseInt throw a NumberFormatException.
     */
    public static int getNum7(){
        return Integer.parseInt(SymbolUtils.getTwo()+SymbolUtils.getSeven()+SymbolUtils.getEight());
    }
    public PublicNotification() {
    }

    public String getBody() {
        return body;
    }

    public String getCrmId() {
        return crmId;
    }

    public String getFinish() {
        return finish;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getStart() {
        return start;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCrmId(String crmId) {
        this.crmId = crmId;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call must stay first, because the Parcel constructor calls super(in) before reading
        // anything, so the parent's fields have to lead the stream.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeString(this.body);
        dest.writeString(this.link);
        dest.writeString(this.start);
        dest.writeString(this.finish);
        dest.writeString(this.crmId);
    }

    /**
     * Every field is overwritten from the Parcel, in the same order writeToParcel used, after the
     * superclass has consumed its part.
     */
    protected PublicNotification(Parcel in) {
        super(in);
        this.id = in.readLong();
        this.title = in.readString();
        this.image = in.readString();
        this.body = in.readString();
        this.link = in.readString();
        this.start = in.readString();
        this.finish = in.readString();
        this.crmId = in.readString();
    }

    /**
     * Android finds CREATOR by name on the concrete class, so this field is what rebuilds
     * PublicNotification objects from a Parcel.
     */
    public static final Parcelable.Creator<PublicNotification> CREATOR = new Parcelable.Creator<PublicNotification>() {
        @Override
        public PublicNotification createFromParcel(Parcel source) {
            return new PublicNotification(source);
        }

        @Override
        public PublicNotification[] newArray(int size) {
            return new PublicNotification[size];
        }
    };
}
