/*
 * Holds one credit repayment operation as returned in JSON: twenty plain header fields (ids,
 * version, state, counters, recipient and comment strings) plus a nested
 * CreditRepaymentOperationContent. Gson fills it through the no-argument constructor, and it is
 * passed between Android components as a Parcelable. writeToParcel flattens all twenty-one fields
 * in a fixed order, and the Parcel constructor reads them back in that same order. The nested
 * content goes to its own CREATOR via readParcelable, so any field added on one side must be added
 * at the same position on the other.
 */
package com.melrinia.rncbbeta.dataclasses.operation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Класс, хранящий информацию о погашение кредита</p>.
 *
 */

public class CreditRepaymentOperation implements Parcelable {

    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * Boxed numeric and Boolean fields stay null when their key is absent from the JSON, which is
     * why they are parceled with writeValue rather than primitive writes.
     */
    @SerializedName("version")
    @Expose
    private Long version;
    @SerializedName("branchId")
    @Expose
    private Long branchId;
    @SerializedName("attachmentsCount")
    @Expose
    private Long attachmentsCount;
    /**
     * Boolean rather than boolean, so there are three states: true, false, or null when not sent.
     */
    @SerializedName("observable")
    @Expose
    private Boolean observable;
    @SerializedName("observeAddresses")
    @Expose
    private String observeAddresses;
    @SerializedName("stateCode")
    @Expose
    private String stateCode;
    @SerializedName("stateTime")
    @Expose
    private Long stateTime;
    @SerializedName("signGroupsMask")
    @Expose
    private Long signGroupsMask;
    @SerializedName("attachments")
    @Expose
    private String attachments;
    /**
     * Integer while the similar counters are Long; it is read back with an Integer cast, so
     * changing its type means changing that cast as well.
     */
    @SerializedName("readed")
    @Expose
    private Integer readed;
    @SerializedName("recipient")
    @Expose
    private String recipient;
    @SerializedName("clientComment")
    @Expose
    private String clientComment;
    @SerializedName("stateDesc")
    @Expose
    private String stateDesc;
    @SerializedName("recipientCount")
    @Expose
    private Long recipientCount;
    @SerializedName("readCount")
    @Expose
    private Long readCount;
    @SerializedName("extContent")
    @Expose
    private String extContent;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("statusMotive")
    @Expose
    private String statusMotive;
    /**
     * The value under the content key is parsed by the adapter declared on
     * CreditRepaymentOperationContent.
     */
    @SerializedName("content")
    @Expose
    private CreditRepaymentOperationContent content;

    /**
     * Static, so Gson ignores it and it is not part of the parcel.
     */
    public static final String CREDIT_REPAYMENT_DOC_TYPE = "credit_repayment";


    /**
     * Gson calls this no-argument constructor, so fields it finds no key for keep their null
     * defaults.
     */
    public CreditRepaymentOperation() {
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

    /**
     * May be null when the JSON had no content or it was null; readParcelable also restores null.
     */
    public CreditRepaymentOperationContent getContent() {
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

    public void setAttachments(String value) {
        attachments = value;
    }

    public void setAttachmentsCount(Long value) {
        attachmentsCount = value;
    }

    public void setBranchId(Long value) {
        branchId = value;
    }

    public void setClientComment(String value) {
        clientComment = value;
    }

    public void setComment(String value) {
        comment = value;
    }

    /**
     * Stores the reference as given, so later changes to the passed object show through here.
     */
    public void setContent(CreditRepaymentOperationContent value) {
        content = value;
    }

    public void setExtContent(String value) {
        extContent = value;
    }

    public void setId(Long value) {
        id = value;
    }

    public void setObservable(Boolean value) {
        observable = value;
    }

    public void setObserveAddresses(String value) {
        observeAddresses = value;
    }

    public void setReadCount(Long value) {
        readCount = value;
    }

    public void setReaded(Integer value) {
        readed = value;
    }

    public void setRecipient(String value) {
        recipient = value;
    }

    public void setRecipientCount(Long value) {
        recipientCount = value;
    }

    public void setSignGroupsMask(Long value) {
        signGroupsMask = value;
    }

    public void setStateCode(String value) {
        stateCode = value;
    }

    public void setStateDesc(String value) {
        stateDesc = value;
    }

    public void setStateTime(Long value) {
        stateTime = value;
    }

    public void setStatusMotive(String value) {
        statusMotive = value;
    }

    public void setType(String value) {
        type = value;
    }

    public void setVersion(Long value) {
        version = value;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the parceled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.comment);
        // writeValue prefixes a type tag and writes a null Long as a null marker; for example
        // version=null reads back as null, and version=3 reads back as Long 3.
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
        // writeParcelable records the content's class name before its fields and passes flags
        // down; a null content writes only a null marker.
        dest.writeParcelable(this.content, flags);
    }

    /**
     * Reading must mirror writeToParcel step for step; the casts match the boxed types written, so
     * a mismatched order would fail with a ClassCastException or misassign later fields.
     */
    protected CreditRepaymentOperation(Parcel in) {
        this.comment = in.readString();
        this.version = (Long) in.readValue(Long.class.getClassLoader());
        this.branchId = (Long) in.readValue(Long.class.getClassLoader());
        this.attachmentsCount = (Long) in.readValue(Long.class.getClassLoader());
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
        // The class loader lets Android resolve the recorded class name back to
        // CreditRepaymentOperationContent.
        this.content = in.readParcelable(CreditRepaymentOperationContent.class.getClassLoader());
    }

    /**
     * Android looks this field up by name when unparceling, so it must keep the name CREATOR and
     * stay public static final.
     */
    public static final Creator<CreditRepaymentOperation> CREATOR = new Creator<CreditRepaymentOperation>() {
        @Override
        public CreditRepaymentOperation createFromParcel(Parcel source) {
            return new CreditRepaymentOperation(source);
        }

        @Override
        public CreditRepaymentOperation[] newArray(int size) {
            return new CreditRepaymentOperation[size];
        }
    };
}
