/*
 * Holds one payment document as Gson reads it from JSON: numeric and flag fields, a state code, a
 * type and a nested PaymentContent. The @Expose marks take effect only when Gson is set to exclude
 * unmarked fields; here every field carries one. The same object can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep identical field
 * order and identical write and read methods per field. All fields are boxed or reference types,
 * so any of them may be null after parsing when the JSON lacks that key.
 */
package com.melrinia.rncbbeta.dataclasses.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDocument implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("content")
    private PaymentContent content;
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

    public PaymentDocument() {
    }

    public Integer getAttachmentsCount() {
        return attachmentsCount;
    }

    public PaymentContent getContent() {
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

    public void setContent(PaymentContent content) {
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed Integer and Boolean fields go through writeValue, which writes a type tag before
        // the value and so can carry null. writeInt or writeByte would fail on null when unboxing.
        dest.writeValue(this.id);
        // The nested content is written with its class name, so the reader must supply a class
        // loader that can find PaymentContent. A null content is written as a null marker and read
        // back as null.
        dest.writeParcelable(this.content, flags);
        // stateCode and type use writeString, which also carries null. Their position between the
        // writeValue calls must match the constructor exactly, or later fields read the wrong
        // bytes.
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
     * Mirrors writeToParcel field for field. Adding, removing or reordering a field in one method
     * without the other shifts every later read and corrupts the rebuilt document.
     */
    protected PaymentDocument(Parcel in) {
        // readValue returns Object, so each result is cast back to the field's boxed type. A null
        // written by writeValue comes back as null and the cast passes.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.content = in.readParcelable(PaymentContent.class.getClassLoader());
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

    public static final Creator<PaymentDocument> CREATOR = new Creator<PaymentDocument>() {
        @Override
        public PaymentDocument createFromParcel(Parcel source) {
            return new PaymentDocument(source);
        }

        @Override
        public PaymentDocument[] newArray(int size) {
            return new PaymentDocument[size];
        }
    };
}
