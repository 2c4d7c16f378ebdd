package com.melrinia.rncbbeta.dataclasses.offers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product offer of the helpdesk API: its id (the web page is product/{id}), image path
 * relative to the web host and CRM id for feedback. The type is local to the offers carousel:
 * 0 an offer card (as every offer from the server), 1 the "see all" footer.
 */
public class Offer implements Parcelable {

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("crm_id")
    private String crmId;

    private transient int type;

    public Offer(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getCrmId() {
        return crmId;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.image);
        dest.writeString(this.crmId);
        dest.writeInt(this.type);
    }

    protected Offer(Parcel in) {
        this.id = in.readLong();
        this.image = in.readString();
        this.crmId = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel source) {
            return new Offer(source);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };
}
