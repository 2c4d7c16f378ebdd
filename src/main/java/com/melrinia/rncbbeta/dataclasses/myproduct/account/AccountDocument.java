/*
 * Holds one document linked to an account as Gson decodes it from JSON, with each field filled
 * from the key in its @SerializedName and an OperationContent object nested under "content". It is
 * a plain holder with getters and setters and no logic, and unlike Account it does not implement
 * Parcelable.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.account;

import com.melrinia.rncbbeta.dataclasses.operation.OperationContent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountDocument {

    /**
     * Every field is boxed, so a key absent from the JSON leaves the field null rather than 0 or
     * false, and callers must check before unboxing.
     */
    @Expose
    @SerializedName("attachmentsCount")
    private Integer attachmentsCount;
    /**
     * Gson decodes this nested object into an OperationContent, so its JSON keys must match that
     * class's serialized names.
     */
    @Expose
    @SerializedName("content")
    private OperationContent content;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("observable")
    private Boolean observable;
    @Expose
    @SerializedName("readCount")
    private Integer readCount;
    /**
     * readed is an Integer separate from readCount; nothing here derives one from the other.
     */
    @Expose
    @SerializedName("readed")
    private Integer readed;
    @Expose
    @SerializedName("recipientCount")
    private Integer recipientCount;
    /**
     * Kept as the raw Integer from the JSON; this class interprets none of its bits.
     */
    @Expose
    @SerializedName("signGroupsMask")
    private Integer signGroupsMask;
    @Expose
    @SerializedName("stateCode")
    private String stateCode;
    /**
     * The document's own type code; this class does not compare it with Account's type constants.
     */
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("version")
    private Integer version;

    public Integer getAttachmentsCount() {
        return attachmentsCount;
    }

    public void setAttachmentsCount(Integer attachmentsCount) {
        this.attachmentsCount = attachmentsCount;
    }

    public OperationContent getContent() {
        return content;
    }

    public void setContent(OperationContent content) {
        this.content = content;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getObservable() {
        return observable;
    }

    public void setObservable(Boolean observable) {
        this.observable = observable;
    }

    public Integer getReadCount() {
        return readCount;
    }

    public void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }

    public Integer getReaded() {
        return readed;
    }

    public void setReaded(Integer readed) {
        this.readed = readed;
    }

    public Integer getRecipientCount() {
        return recipientCount;
    }

    public void setRecipientCount(Integer recipientCount) {
        this.recipientCount = recipientCount;
    }

    public Integer getSignGroupsMask() {
        return signGroupsMask;
    }

    public void setSignGroupsMask(Integer signGroupsMask) {
        this.signGroupsMask = signGroupsMask;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
