/*
 * Holds one transfer-client document record that Gson fills from JSON, with each @SerializedName
 * key mapped to the field below it. It also travels between Android components as a Parcelable,
 * with the nested TransferClientContent written through its own Parcelable code. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order with matching read and
 * write calls. CREATOR rebuilds instances through that constructor.
 */
package com.melrinia.rncbbeta.dataclasses.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferClientDocument implements Parcelable {
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("content")
    private TransferClientContent content;

    @Expose
    @SerializedName("stateCode")
    private String stateCode;

    @Expose
    @SerializedName("version")
    private Integer version;

    @Expose
    @SerializedName("attachmentsCount")
    private Integer attachmentsCount;

    @Expose
    @SerializedName("readed")
    private Integer readed;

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

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Leaves every field null, so getters return null until a setter or Gson fills them in.
     */
    public TransferClientDocument() {
    }


    public Integer getAttachmentsCount() {
        return attachmentsCount;
    }

    public TransferClientContent getContent() {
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

    public void setContent(TransferClientContent content) {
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

    @Override
    public int describeContents() {
        // Returning 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields use writeValue, which writes a type tag before the value and accepts null.
        // writeInt would throw on unboxing a null Integer.
        dest.writeValue(this.id);
        // Writes the content's class name and then its data, or a null marker when content is
        // null.
        dest.writeParcelable(this.content, flags);
        // writeString accepts null, and readString returns it as null.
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
     * Reads fields in exactly the order writeToParcel wrote them. Moving, adding or dropping a
     * field on one side only shifts every later read onto the wrong data.
     */
    protected TransferClientDocument(Parcel in) {
        // readValue returns null for a value written as null, so the cast is safe in that case. It
        // fails with ClassCastException if the tag read belongs to another type.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        // The class loader resolves the class name that writeParcelable recorded for the content.
        this.content = in.readParcelable(TransferClientContent.class.getClassLoader());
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

    /**
     * The Parcelable framework looks up this static field by name to unmarshal instances.
     */
    public static final Creator<TransferClientDocument> CREATOR = new Creator<TransferClientDocument>() {
        @Override
        public TransferClientDocument createFromParcel(Parcel source) {
            return new TransferClientDocument(source);
        }

        @Override
        public TransferClientDocument[] newArray(int size) {
            return new TransferClientDocument[size];
        }
    };
}
