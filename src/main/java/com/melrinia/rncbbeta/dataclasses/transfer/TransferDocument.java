/*
 * Wraps a TransferContent body with the document's identity and status values (id, stateCode,
 * version, counters, signGroupsMask, type) as Gson reads them from JSON, and lets the pair travel
 * between Android components as one Parcelable. writeToParcel nests the content through
 * writeParcelable, and the Parcel constructor reads it back with TransferContent's class loader.
 * The Parcel order of both classes must therefore stay intact for a document to round-trip.
 */
package com.melrinia.rncbbeta.dataclasses.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.rest.ssl.SymbolUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferDocument implements Parcelable {
    /**
     * Numeric and flag fields use boxed Integer and Boolean, so a key missing from the JSON stays
     * null instead of becoming 0 or false.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("content")
    @Expose
    private TransferContent content;

    @SerializedName("stateCode")
    @Expose
    private String stateCode;

    @SerializedName("version")
    @Expose
    private Integer version;

    @SerializedName("attachmentsCount")
    @Expose
    private Integer attachmentsCount;

    @SerializedName("readed")
    @Expose
    private Integer readed; //Прочитан или нет

    @SerializedName("observable")
    @Expose
    private Boolean observable;

    @SerializedName("recipientCount")
    @Expose
    private Integer recipientCount;

    @SerializedName("readCount")
    @Expose
    private Integer readCount;

    @SerializedName("signGroupsMask")
    @Expose
    private Integer signGroupsMask;

    @SerializedName("type")
    @Expose
    private String type;

    public TransferDocument() {
        super();
    }


    /**
     * Parses the text formed from the three SymbolUtils values as a decimal int and reads no
     * instance state. If that text is not a valid int in range, Integer.parseInt throws
     * NumberFormatException.
     */
    public static int getNum14() {
        return Integer.parseInt(SymbolUtils.getTwo()+SymbolUtils.getThree()+SymbolUtils.getSix());
    }

    public Integer getAttachmentsCount() {
        return attachmentsCount;
    }

    public TransferContent getContent() {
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

    public void setContent(TransferContent content) {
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

    /**
     * Boxed fields go through writeValue, which writes a type tag before each value so that a null
     * is kept as null. The two Strings use writeString. The content object uses writeParcelable,
     * which records its class name and then lets TransferContent write its own 44 strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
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

    protected TransferDocument(Parcel in) {
        // Reads in the same order as writeToParcel and casts each readValue result back to its
        // boxed type. A mismatch in order would make a cast throw ClassCastException or put values
        // into the wrong fields.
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

    /**
     * Lets Android rebuild a TransferDocument, including its nested content, from a Parcel.
     */
    public static final Creator<TransferDocument> CREATOR = new Creator<TransferDocument>() {
        @Override
        public TransferDocument createFromParcel(Parcel source) {
            return new TransferDocument(source);
        }

        @Override
        public TransferDocument[] newArray(int size) {
            return new TransferDocument[size];
        }
    };
}
