/*
 * Holds one document record as Gson maps it from JSON, with an id, nested content, state code,
 * counters and flags, and copies it to and from an Android Parcel. Every numeric and flag field is
 * boxed, so a key missing from the JSON leaves null rather than 0 or false. Because of that, the
 * parcel methods write them with writeValue, which keeps null. writeToParcel and the parcel
 * constructor walk the same eleven fields in the same order, and adding a field means adding it at
 * the same position in both.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitContent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implements Parcelable directly, without a base response class, so only its own fields go into
 * the parcel.
 */
public class OpenDebitDocument implements Parcelable {

    /**
     * Boxed Integer, so the caller has to check for null before unboxing it; a reply without "id"
     * leaves null here.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * Nested object mapped from "content". It is parcelled with writeParcelable, so its class is
     * itself Parcelable.
     */
    @Expose
    @SerializedName("content")
    private OpenDebitContent content;
    @Expose
    @SerializedName("stateCode")
    private String stateCode;
    @Expose
    @SerializedName("version")
    private Integer version;
    @Expose
    @SerializedName("attachmentsCount")
    private Integer attachmentsCount;
    /**
     * The JSON key "readed" is kept as it stands. The value is an Integer, not a Boolean.
     */
    @Expose
    @SerializedName("readed")
    private Integer readed;
    /**
     * Boxed Boolean, so it has three states, true, false and null when the key is absent, and the
     * parcel keeps all three.
     */
    @Expose
    @SerializedName("observable")
    private Boolean observable;
    @Expose
    @SerializedName("recipientCount")
    private Integer recipientCount;
    @Expose
    @SerializedName("readCount")
    private Integer readCount;
    @Expose
    @SerializedName("signGroupsMask")
    private Integer signGroupsMask;
    /**
     * The "type" and "stateCode" strings are stored as received; nothing here checks their values.
     */
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * No args constructor for use in serialization
     *
     */
    public OpenDebitDocument() {
    }

    /**
     *
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     *
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     *
     * @return
     *     The content
     */
    public OpenDebitContent getContent() {
        return content;
    }

    /**
     *
     * @param content
     *     The content
     */
    public void setContent(OpenDebitContent content) {
        this.content = content;
    }

    /**
     *
     * @return
     *     The stateCode
     */
    public String getStateCode() {
        return stateCode;
    }

    /**
     *
     * @param stateCode
     *     The stateCode
     */
    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    /**
     *
     * @return
     *     The version
     */
    public Integer getVersion() {
        return version;
    }

    /**
     *
     * @param version
     *     The version
     */
    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     *
     * @return
     *     The attachmentsCount
     */
    public Integer getAttachmentsCount() {
        return attachmentsCount;
    }

    /**
     *
     * @param attachmentsCount
     *     The attachmentsCount
     */
    public void setAttachmentsCount(Integer attachmentsCount) {
        this.attachmentsCount = attachmentsCount;
    }

    /**
     *
     * @return
     *     The readed
     */
    public Integer getReaded() {
        return readed;
    }

    /**
     *
     * @param readed
     *     The readed
     */
    public void setReaded(Integer readed) {
        this.readed = readed;
    }

    /**
     *
     * @return
     *     The observable
     */
    public Boolean getObservable() {
        return observable;
    }

    /**
     *
     * @param observable
     *     The observable
     */
    public void setObservable(Boolean observable) {
        this.observable = observable;
    }

    /**
     *
     * @return
     *     The recipientCount
     */
    public Integer getRecipientCount() {
        return recipientCount;
    }

    /**
     *
     * @param recipientCount
     *     The recipientCount
     */
    public void setRecipientCount(Integer recipientCount) {
        this.recipientCount = recipientCount;
    }

    /**
     *
     * @return
     *     The readCount
     */
    public Integer getReadCount() {
        return readCount;
    }

    /**
     *
     * @param readCount
     *     The readCount
     */
    public void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }

    public Integer getSignGroupsMask() {
        return signGroupsMask;
    }

    public void setSignGroupsMask(Integer signGroupsMask) {
        this.signGroupsMask = signGroupsMask;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value. A null Integer therefore round-trips as
        // null, where writeInt would throw when unboxing null.
        dest.writeValue(this.id);
        // writeParcelable stores the content's class name and then its data. A null content is
        // written as a null marker and comes back as null.
        dest.writeParcelable(this.content, flags);
        // writeString accepts null, and readString returns null for it, so missing strings survive
        // the round trip.
        dest.writeString(this.stateCode);
        dest.writeValue(this.version);
        dest.writeValue(this.attachmentsCount);
        dest.writeValue(this.readed);
        dest.writeValue(this.observable);
        dest.writeValue(this.recipientCount);
        dest.writeValue(this.readCount);
        dest.writeValue(this.signGroupsMask);
        dest.writeString(this.type);
    }

    protected OpenDebitDocument(Parcel in) {
        // readValue returns Object, so each cast must match the type written at the same position.
        // For example, reading "observable" where an Integer was written would throw
        // ClassCastException.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        // The class loader of OpenDebitContent lets the parcel find that class's CREATOR from the
        // stored class name.
        this.content = in.readParcelable(OpenDebitContent.class.getClassLoader());
        this.stateCode = in.readString();
        this.version = (Integer) in.readValue(Integer.class.getClassLoader());
        this.attachmentsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.readed = (Integer) in.readValue(Integer.class.getClassLoader());
        this.observable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.recipientCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.readCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.signGroupsMask = (Integer) in.readValue(Integer.class.getClassLoader());
        // "type" is the last value written, so it is the last value read.
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds the creator by reflection when unparcelling, so the field has to stay public
     * static final and keep the name CREATOR.
     */
    public static final Parcelable.Creator<OpenDebitDocument> CREATOR = new Parcelable.Creator<OpenDebitDocument>() {
        @Override
        public OpenDebitDocument createFromParcel(Parcel source) {
            return new OpenDebitDocument(source);
        }

        @Override
        public OpenDebitDocument[] newArray(int size) {
            return new OpenDebitDocument[size];
        }
    };
}
