/*
 * Holds one transfer document as Gson fills it from the JSON keys named in @SerializedName, and
 * carries it between Android components as a Parcelable. A Parcel stores values by position, not
 * by name, so writeToParcel and the Parcel constructor must visit the fields in the same order.
 * CREATOR is the entry point the framework calls to rebuild an instance. The nested content object
 * travels inside the same Parcel through writeParcelable and readParcelable.
 */
package com.melrinia.rncbbeta.dataclasses.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RurTransferDocument implements Parcelable {

    /**
     * The fields use boxed types rather than primitives, so a JSON key that is missing or null
     * stays null instead of becoming 0 or false.
     */
    @Expose @SerializedName("id") private Integer id;
    @Expose @SerializedName("content") private RurTransferContent content;
    @Expose @SerializedName("stateCode") private String stateCode;
    @Expose @SerializedName("version") private Integer version;
    @Expose @SerializedName("attachmentsCount") private Integer attachmentsCount;
    @Expose @SerializedName("readed") private Integer readed;
    @Expose @SerializedName("observable") private Boolean observable;
    @Expose @SerializedName("recipientCount") private Integer recipientCount;
    @Expose @SerializedName("readCount") private Integer readCount;
    @Expose @SerializedName("signGroupsMask") private Integer signGroupsMask;
    @Expose @SerializedName("type") private String type;

    /**
     * Gson can use this no-argument constructor and then assign fields reflectively, so every
     * field starts as null.
     */
    public RurTransferDocument() {
    }

    public Integer getAttachmentsCount() {
        return attachmentsCount;
    }

    public RurTransferContent getContent() {
        return content;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getObservable() {
        return observable;
    }

    public Integer getReadCount() {
        return readCount;
    }

    public Integer getReaded() {
        return readed;
    }

    public Integer getRecipientCount() {
        return recipientCount;
    }

    public Integer getSignGroupsMask() {
        return signGroupsMask;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getType() {
        return type;
    }

    public Integer getVersion() {
        return version;
    }

    public void setAttachmentsCount(Integer attachmentsCount) {
        this.attachmentsCount = attachmentsCount;
    }

    public void setContent(RurTransferContent content) {
        this.content = content;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setObservable(Boolean observable) {
        this.observable = observable;
    }

    public void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }

    public void setReaded(Integer readed) {
        this.readed = readed;
    }

    public void setRecipientCount(Integer recipientCount) {
        this.recipientCount = recipientCount;
    }

    public void setSignGroupsMask(Integer signGroupsMask) {
        this.signGroupsMask = signGroupsMask;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed value with its type, so null survives the round trip and
        // readValue can return it. The order of these eleven writes is the layout the Parcel
        // constructor reads back.
        dest.writeValue(this.id);
        // writeParcelable records the content's class name before its data, and a null content is
        // written as a null marker.
        dest.writeParcelable(this.content, flags);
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

    /**
     * The framework calls createFromParcel when unmarshalling and newArray when it needs a typed
     * array. newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<RurTransferDocument> CREATOR = new Parcelable.Creator<RurTransferDocument>() {
        @Override
        public RurTransferDocument createFromParcel(Parcel source) {
            return new RurTransferDocument(source);
        }

        @Override
        public RurTransferDocument[] newArray(int size) {
            return new RurTransferDocument[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering a field on only one side shifts every later read onto the wrong value. Each cast
     * holds because that slot was written with writeValue from a field of the same boxed type.
     */
    protected RurTransferDocument(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.content = in.readParcelable(TransferContent.class.getClassLoader());
        this.stateCode = in.readString();
        this.version = (Integer) in.readValue(Integer.class.getClassLoader());
        this.attachmentsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.readed = (Integer) in.readValue(Integer.class.getClassLoader());
        this.observable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.recipientCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.readCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.signGroupsMask = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
    }
}
