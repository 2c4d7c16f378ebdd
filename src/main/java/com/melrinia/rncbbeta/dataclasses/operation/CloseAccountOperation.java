/*
 * Models one document record: state, counter and text fields mapped from JSON, plus a nested
 * CloseAccountOperationContent holding the document's own values. Numbers and the observable flag
 * are boxed types, so a missing key stays null instead of becoming 0 or false, and the parcel code
 * keeps that null. writeToParcel writes the flat fields and then the nested content. The Parcel
 * constructor reads them back in the same order, rebuilding the content through that class's
 * CREATOR.
 */
package com.melrinia.rncbbeta.dataclasses.operation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CloseAccountOperation implements Parcelable {

    /**
     * Public constant for the close-account document type string; the type field is not filled
     * from it here, only from JSON, setType or a parcel.
     */
    public static final String CLOSE_ACCOUNT_DOC_TYPE = "close_account_order";

    @Expose
    @SerializedName("comment")
    private String comment;

    /**
     * Boxed Long, like the other ids and counters below, so null means the value was absent;
     * unboxing it into a long without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("version")
    private Long version;

    @Expose
    @SerializedName("branchId")
    private Long branchId;

    @Expose
    @SerializedName("attachmentsCount")
    private Long attachmentsCount;

    @Expose
    @SerializedName("observable")
    private Boolean observable;

    @Expose
    @SerializedName("observeAddresses")
    private String observeAddresses;

    @Expose
    @SerializedName("stateCode")
    private String stateCode;

    @Expose
    @SerializedName("stateTime")
    private Long stateTime;

    /**
     * Carried as a raw Long; this class never inspects its bits and only passes it through JSON
     * and the parcel.
     */
    @Expose
    @SerializedName("signGroupsMask")
    private Long signGroupsMask;

    @Expose
    @SerializedName("attachments")
    private String attachments;

    /**
     * Boxed Integer, so its absence also survives as null rather than 0.
     */
    @Expose
    @SerializedName("readed")
    private Integer readed;

    @Expose
    @SerializedName("recipient")
    private String recipient;

    @Expose
    @SerializedName("clientComment")
    private String clientComment;

    @Expose
    @SerializedName("stateDesc")
    private String stateDesc;

    @Expose
    @SerializedName("recipientCount")
    private Long recipientCount;

    @Expose
    @SerializedName("readCount")
    private Long readCount;

    @Expose
    @SerializedName("extContent")
    private String extContent;

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("statusMotive")
    private String statusMotive;

    /**
     * Nested object that Gson builds from the JSON object under content; it is null when that key
     * is missing, and the parcel code carries the null through.
     */
    @Expose
    @SerializedName("content")
    private CloseAccountOperationContent content;

    /**
     * Leaves every field null so that Gson or the setters can fill it afterwards.
     */
    public CloseAccountOperation() {
    }

    public String getAttachments() {
        return attachments;
    }

    public Long getAttachmentsCount() {
        return attachmentsCount;
    }

    public Long getBranchId() {
        return branchId;
    }

    public String getClientComment() {
        return clientComment;
    }

    public String getComment() {
        return comment;
    }

    public CloseAccountOperationContent getContent() {
        return content;
    }

    public String getExtContent() {
        return extContent;
    }

    public Long getId() {
        return id;
    }

    public Boolean getObservable() {
        return observable;
    }

    public String getObserveAddresses() {
        return observeAddresses;
    }

    public Long getReadCount() {
        return readCount;
    }

    public Integer getReaded() {
        return readed;
    }

    public String getRecipient() {
        return recipient;
    }

    public Long getRecipientCount() {
        return recipientCount;
    }

    public Long getSignGroupsMask() {
        return signGroupsMask;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public Long getStateTime() {
        return stateTime;
    }

    public String getStatusMotive() {
        return statusMotive;
    }

    public String getType() {
        return type;
    }

    public Long getVersion() {
        return version;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public void setAttachmentsCount(Long attachmentsCount) {
        this.attachmentsCount = attachmentsCount;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public void setClientComment(String clientComment) {
        this.clientComment = clientComment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContent(CloseAccountOperationContent content) {
        this.content = content;
    }

    public void setExtContent(String extContent) {
        this.extContent = extContent;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setObservable(Boolean observable) {
        this.observable = observable;
    }

    public void setObserveAddresses(String observeAddresses) {
        this.observeAddresses = observeAddresses;
    }

    public void setReadCount(Long readCount) {
        this.readCount = readCount;
    }

    public void setReaded(Integer readed) {
        this.readed = readed;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setRecipientCount(Long recipientCount) {
        this.recipientCount = recipientCount;
    }

    public void setSignGroupsMask(Long signGroupsMask) {
        this.signGroupsMask = signGroupsMask;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public void setStateTime(Long stateTime) {
        this.stateTime = stateTime;
    }

    public void setStatusMotive(String statusMotive) {
        this.statusMotive = statusMotive;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither this object nor its nested content holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.comment);
        // writeValue tags each boxed value with its type before the data, so a null is written as
        // a null tag and read back as null; writeLong would have no way to express it.
        dest.writeValue(this.version);
        dest.writeValue(this.branchId);
        dest.writeValue(this.attachmentsCount);
        dest.writeValue(this.observable);
        dest.writeString(this.observeAddresses);
        dest.writeString(this.stateCode);
        dest.writeValue(this.stateTime);
        dest.writeValue(this.signGroupsMask);
        dest.writeString(this.attachments);
        dest.writeValue(this.readed);
        dest.writeString(this.recipient);
        dest.writeString(this.clientComment);
        dest.writeString(this.stateDesc);
        dest.writeValue(this.recipientCount);
        dest.writeValue(this.readCount);
        dest.writeString(this.extContent);
        dest.writeValue(this.id);
        dest.writeString(this.type);
        dest.writeString(this.statusMotive);
        // writeParcelable writes the nested object's class name and then calls its own
        // writeToParcel, passing the flags through; a null content writes only a null marker.
        dest.writeParcelable(this.content, flags);
    }

    protected CloseAccountOperation(Parcel in) {
        this.comment = in.readString();
        // The cast relies on reading the same position that writeValue filled with a Long; Long's
        // class loader is enough here since no custom class is involved.
        this.version = (Long) in.readValue(Long.class.getClassLoader());
        this.branchId = (Long) in.readValue(Long.class.getClassLoader());
        this.attachmentsCount = (Long) in.readValue(Long.class.getClassLoader());
        // Boolean read the same way, so an absent observable stays null instead of false.
        this.observable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.observeAddresses = in.readString();
        this.stateCode = in.readString();
        this.stateTime = (Long) in.readValue(Long.class.getClassLoader());
        this.signGroupsMask = (Long) in.readValue(Long.class.getClassLoader());
        this.attachments = in.readString();
        this.readed = (Integer) in.readValue(Integer.class.getClassLoader());
        this.recipient = in.readString();
        this.clientComment = in.readString();
        this.stateDesc = in.readString();
        this.recipientCount = (Long) in.readValue(Long.class.getClassLoader());
        this.readCount = (Long) in.readValue(Long.class.getClassLoader());
        this.extContent = in.readString();
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.type = in.readString();
        this.statusMotive = in.readString();
        // readParcelable uses this class loader to find CloseAccountOperationContent and its
        // CREATOR, then reads the nested fields in that class's own order; it must stay last
        // because writeToParcel writes the content last.
        this.content = in.readParcelable(CloseAccountOperationContent.class.getClassLoader());
    }

    /**
     * Public static CREATOR that Android uses to rebuild this object, including when an enclosing
     * parcel reads it with readParcelable.
     */
    public static final Parcelable.Creator<CloseAccountOperation> CREATOR = new Parcelable.Creator<CloseAccountOperation>() {
        @Override
        public CloseAccountOperation createFromParcel(Parcel source) {
            return new CloseAccountOperation(source);
        }

        @Override
        public CloseAccountOperation[] newArray(int size) {
            return new CloseAccountOperation[size];
        }
    };
}
