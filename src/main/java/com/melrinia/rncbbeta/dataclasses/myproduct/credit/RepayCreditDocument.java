/*
 * A plain data holder for a credit repayment document, filled by Gson from JSON and passed between
 * Android components as a Parcelable. Gson maps each JSON key named in @SerializedName onto its
 * field, and the setters let calling code build or change an instance by hand. For passing between
 * components, writeToParcel flattens the eleven fields into a Parcel, and CREATOR rebuilds the
 * object through the protected Parcel constructor. Those two methods must handle the fields in
 * exactly the same order.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.credit;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.operation.OperationContent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RepayCreditDocument implements Parcelable {

    @SerializedName("id")                   @Expose  private Integer id;
    /**
     * The JSON key is "content", not the field name, so the getter and setter are named
     * getContent/setContent to match the key rather than the field.
     */
    @SerializedName("content")              @Expose  private OperationContent operationContent;
    @SerializedName("stateCode")            @Expose  private String stateCode;
    @SerializedName("version")              @Expose  private Integer version;
    @SerializedName("attachmentsCount")     @Expose  private Integer attachmentsCount;
    @SerializedName("readed")               @Expose  private Integer readed;
    @SerializedName("observable")           @Expose  private Boolean observable;
    @SerializedName("recipientCount")       @Expose  private Integer recipientCount;
    @SerializedName("readCount")            @Expose  private Integer readCount;
    @SerializedName("signGroupsMask")       @Expose  private Integer signGroupsMask;
    @SerializedName("type")                 @Expose  private String type;

    /**
     * Gson and callers can create an empty instance with this constructor, which leaves every
     * field null until it is parsed or set.
     */
    public RepayCreditDocument() {
    }

    /**
     * Android looks up this static field by name to recreate instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<RepayCreditDocument> CREATOR = new Creator<RepayCreditDocument>() {
        @Override
        public RepayCreditDocument createFromParcel(Parcel in) {
            return new RepayCreditDocument(in);
        }

        @Override
        public RepayCreditDocument[] newArray(int size) {
            return new RepayCreditDocument[size];
        }
    };

    public Integer getAttachmentsCount() {
        return attachmentsCount;
    }

    public OperationContent getContent() {
        return operationContent;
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

    public void setContent(OperationContent operationContent) {
        this.operationContent = operationContent;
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
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue stores a type tag before each boxed value, so a null Integer or Boolean
        // survives the round trip as null instead of turning into 0 or false.
        parcel.writeValue(id);
        // The nested OperationContent is flattened by its own writeToParcel, and the flags given
        // to this method are passed on to it.
        parcel.writeParcelable(operationContent, i);
        parcel.writeString(stateCode);
        parcel.writeValue(version);
        parcel.writeValue(attachmentsCount);
        parcel.writeValue(readed);
        parcel.writeValue(observable);
        parcel.writeValue(recipientCount);
        parcel.writeValue(readCount);
        parcel.writeValue(signGroupsMask);
        parcel.writeString(type);
    }

    /**
     * Reads fields in the same sequence writeToParcel wrote them. If a write is added, removed or
     * moved without the matching read here, every later field picks up the wrong value or the cast
     * throws ClassCastException.
     */
    protected RepayCreditDocument(Parcel parcel) {
        id = (Integer) parcel.readValue(Integer.class.getClassLoader());
        // The OperationContent class loader is handed to readParcelable so it can find that type's
        // CREATOR when it rebuilds the nested object.
        operationContent = (OperationContent) parcel.readParcelable(OperationContent.class.getClassLoader());
        stateCode = parcel.readString();
        version = (Integer) parcel.readValue(Integer.class.getClassLoader());
        attachmentsCount = (Integer) parcel.readValue(Integer.class.getClassLoader());
        readed = (Integer) parcel.readValue(Integer.class.getClassLoader());
        observable = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        recipientCount = (Integer) parcel.readValue(Integer.class.getClassLoader());
        readCount = (Integer) parcel.readValue(Integer.class.getClassLoader());
        signGroupsMask = (Integer) parcel.readValue(Integer.class.getClassLoader());
        type = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
