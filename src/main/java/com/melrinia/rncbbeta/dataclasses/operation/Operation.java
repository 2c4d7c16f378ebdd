/*
 * Base document model: its fields map to JSON keys through SerializedName, and its string
 * constants name document type codes and state codes. Instances move between Android components as
 * Parcelables: writeToParcel writes every field in a fixed order, the protected Parcel constructor
 * reads them back in that same order, and CREATOR calls that constructor. Subclasses such as
 * MoneySendOperation call super.writeToParcel and super(in) first and then append their own
 * fields, so the layout written here is the leading part of every subclass layout. The nested
 * content object is parceled as its own Parcelable.
 */
package com.melrinia.rncbbeta.dataclasses.operation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Класс документа.
 */
public class Operation implements Parcelable{

    /**
     * Тип документа «Перевод между своими счетами в PRQ».
     * @hide
     */
    public static final String INTRABANK_TRANSFER = "intrabank_transfer";

    /**
     * Тип документа «Перевод между своими счетами».
     * @hide
     */
    public static final String INT_FUND_TRANSFER_DOC_TYPE = "int_fund_transfer";

    /**
     * Тип документа «Перевод другон(у) физическон(у) лицы(у)».
     * @hide
     */
    public static final String RUR_EXT_FUND_TRANSFER_DOC_TYPE = "rur_ext_fund_transfer";

    /**
     * Тип документа «Платёж».
     * @hide
     */
    public static final String STRUCT_PAYMENT_DOC_TYPE = "struct_payment";

    /**
     * Тип документа «Погашение кредита».
     * @hide
     */
    public static final String CREDIT_REPAYMENT_DOC_TYPE = "credit_repayment";

    /**
     * Тип документа «Открытие счета».
     * @hide
     */
    public static final String OPEN_ACCOUNT_ORDER_TYPE = "open_account_order";

    /**
     * Тип документа «Закрытие счета».
     * @hide
     */
    public static final String CLOSE_ACCOUNT_ORDER_DOC_TYPE = "close_account_order";

    /**
     * Статус документа "Отложен"
     */
    public static final String STATE_CODE_SCHEDULED = "SCHEDULED";

    /**
     * Статус документа "На исполнении"
     */
    public static final String ON_EXECUTE = "ON_EXECUTE";

    /**
     * Статус документа "Исполнен"
     */
    public static final String EXECUTED = "EXECUTED";

    /**
     * Статус документа "Отклонен"
     */
    public static final String REJECTED = "REJECTED";


    @Expose
    @SerializedName("comment")
    private String comment;

    /**
     * Numeric and boolean fields use boxed types, so a value that is never set stays null instead
     * of becoming 0 or false; writeToParcel and the Parcel constructor go through writeValue and
     * readValue so that this null survives parceling.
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

    /**
     * stateCode is a plain string; nothing in this class checks it against the state constants
     * above.
     */
    @Expose
    @SerializedName("stateCode")
    private String stateCode;

    @Expose
    @SerializedName("stateTime")
    private Long stateTime;

    @Expose
    @SerializedName("signGroupsMask")
    private Long signGroupsMask;

    @Expose
    @SerializedName("attachments")
    private String attachments;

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

    /**
     * type is a plain string code; nothing in this class restricts it to the document type
     * constants above.
     */
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("statusMotive")
    private String statusMotive;

    /**
     * Nested content object, written with writeParcelable, which also records its class, so
     * readParcelable can rebuild the same concrete type; a null content comes back as null.
     */
    @Expose
    @SerializedName("content")
    private OperationContent content;

    /**
     * Every field starts null and is filled later through the setters or from JSON.
     */
    public Operation() {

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

    public OperationContent getContent() {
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

    public void setContent(OperationContent content) {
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
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these 21 writes is the parcel format: the Parcel constructor reads in
        // exactly this order and subclass data follows right after the last write, so inserting,
        // removing or reordering a line here must be matched there.
        dest.writeString(this.comment);
        // writeValue stores a type tag before the value, which lets a null Long, Boolean or
        // Integer be written and read back as null; writeLong with a null Long would throw when
        // unboxing.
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
        // The incoming flags are passed on so that content is written under the same flags as this
        // object.
        dest.writeParcelable(this.content, flags);
    }

    protected Operation(Parcel in) {
        // Reads in the same sequence as writeToParcel, one read per write.
        this.comment = in.readString();
        // readValue returns an object of whatever type was tagged at this position, so each cast
        // holds only while reads line up with writes; a mismatch surfaces as a ClassCastException
        // or as wrong values in the following fields.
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
        // The OperationContent class loader is used to find the class whose name writeParcelable
        // stored in the parcel.
        this.content = in.readParcelable(OperationContent.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR when unparceling an Operation; subclasses declare their
     * own so that their extra fields are read as well.
     */
    public static final Creator<Operation> CREATOR = new Creator<Operation>() {
        @Override
        public Operation createFromParcel(Parcel source) {
            return new Operation(source);
        }

        @Override
        public Operation[] newArray(int size) {
            // Used when a typed array of Operation is read from a parcel; the new array's elements
            // start null.
            return new Operation[size];
        }
    };
}
