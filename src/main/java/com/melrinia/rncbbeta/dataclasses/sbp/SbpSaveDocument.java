/*
 * Holds a saved document record: a numeric id, a nested SbpRequestContent, a state code, a type,
 * and several counters and flags kept as boxed Longs, all filled by Gson from the listed keys. As
 * a Parcelable it writes the eight fields in one fixed order and rebuilds them in the same order.
 * The boxed numbers go through writeValue and readValue, so null survives the round trip.
 */
package com.melrinia.rncbbeta.dataclasses.sbp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SbpSaveDocument implements Parcelable  {
    public static final Creator<SbpSaveDocument> CREATOR = new Creator<SbpSaveDocument>() {
        @Override
        public SbpSaveDocument createFromParcel(Parcel in) {
            return new SbpSaveDocument(in);
        }

        @Override
        public SbpSaveDocument[] newArray(int size) {
            return new SbpSaveDocument[size];
        }
    };
    /**
     * A boxed Long, unlike a long, lets a key that is absent or null in the JSON stay null, so
     * callers must check it before unboxing.
     */
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("content")
    private SbpRequestContent content;
    @Expose
    @SerializedName("stateCode")
    private String stateCode;
    @Expose
    @SerializedName("version")
    private Long version;
    @Expose
    @SerializedName("attachmentsCount")
    private Long attachmentsCount;
    @Expose
    @SerializedName("readed")
    private Long readed;
    @Expose
    @SerializedName("signGroupsMask")
    private Long signGroupsMask;
    @Expose
    @SerializedName("type")
    private String type;

    public SbpSaveDocument() {
    }

    protected SbpSaveDocument(Parcel in) {
        // readValue returns Object, so each number is cast back to Long. A value written as null
        // comes back as null, and the cast passes it through.
        id = (Long) in.readValue(Long.class.getClassLoader());
        // content is read with SbpRequestContent's class loader and is null if null was written.
        content = in.readParcelable(SbpRequestContent.class.getClassLoader());
        stateCode = in.readString();
        version = (Long) in.readValue(Long.class.getClassLoader());
        attachmentsCount = (Long) in.readValue(Long.class.getClassLoader());
        readed = (Long) in.readValue(Long.class.getClassLoader());
        signGroupsMask = (Long) in.readValue(Long.class.getClassLoader());
        type = in.readString();
    }

    public Long getId() {
        return id;
    }

    public SbpRequestContent getContent() {
        return content;
    }

    public String getStateCode() {
        return stateCode;
    }

    public Long getVersion() {
        return version;
    }

    public Long getAttachmentsCount() {
        return attachmentsCount;
    }

    public Long getReaded() {
        return readed;
    }

    public Long getSignGroupsMask() {
        return signGroupsMask;
    }

    public String getType() {
        return type;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setContent(SbpRequestContent content) {
        this.content = content;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public void setAttachmentsCount(Long attachmentsCount) {
        this.attachmentsCount = attachmentsCount;
    }

    public void setReaded(Long readed) {
        this.readed = readed;
    }

    public void setSignGroupsMask(Long signGroupsMask) {
        this.signGroupsMask = signGroupsMask;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each number, so the reader needs no separate null
        // marker. The order here must stay id, content, stateCode, version, attachmentsCount,
        // readed, signGroupsMask, type.
        dest.writeValue(id);
        dest.writeParcelable(content,flags);
        dest.writeString(stateCode);
        dest.writeValue(version);
        dest.writeValue(attachmentsCount);
        dest.writeValue(readed);
        dest.writeValue(signGroupsMask);
        dest.writeString(type);
    }
}
