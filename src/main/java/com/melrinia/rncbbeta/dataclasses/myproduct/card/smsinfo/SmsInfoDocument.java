/*
 * Wraps one SmsInfoContent with document metadata such as id, state code, version and counters,
 * which Gson maps through the @SerializedName keys. Every field is a boxed type or String, so a
 * missing JSON value stays null. The Parcelable code carries those nulls through a parcel by
 * writing boxed values with type tags, the nested content as its own Parcelable and the strings
 * directly.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.card.smsinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmsInfoDocument implements Parcelable {

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("content")
    private SmsInfoContent content;

    @Expose
    @SerializedName("stateCode")
    private String stateCode;

    @Expose
    @SerializedName("version")
    private Long version;

    @Expose
    @SerializedName("attachmentsCount")
    private Long attachmentsCount;

    /**
     * An Integer, not a Boolean like observable, so it is parceled and read back as an Integer;
     * the cast in the Parcel constructor depends on that.
     */
    @Expose
    @SerializedName("readed")
    private Integer readed;

    @Expose
    @SerializedName("observable")
    private Boolean observable;

    @Expose
    @SerializedName("recipientCount")
    private Long recipientCount;

    @Expose
    @SerializedName("readCount")
    private Long readCount;

    /**
     * Kept as the Long received; this class does not interpret its bits.
     */
    @Expose
    @SerializedName("signGroupsMask")
    private Long signGroupsMask;

    @Expose
    @SerializedName("type")
    private String type;

    public SmsInfoDocument() {
    }

    /**
     *
     * @return
     * The id
     */
    public Long getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The content
     */
    public SmsInfoContent getContent() {
        return content;
    }

    /**
     *
     * @param content
     * The content
     */
    public void setContent(SmsInfoContent content) {
        this.content = content;
    }

    /**
     *
     * @return
     * The stateCode
     */
    public String getStateCode() {
        return stateCode;
    }

    /**
     *
     * @param stateCode
     * The stateCode
     */
    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    /**
     *
     * @return
     * The version
     */
    public Long getVersion() {
        return version;
    }

    /**
     *
     * @param version
     * The version
     */
    public void setVersion(Long version) {
        this.version = version;
    }

    /**
     *
     * @return
     * The attachmentsCount
     */
    public Long getAttachmentsCount() {
        return attachmentsCount;
    }

    /**
     *
     * @param attachmentsCount
     * The attachmentsCount
     */
    public void setAttachmentsCount(Long attachmentsCount) {
        this.attachmentsCount = attachmentsCount;
    }

    /**
     *
     * @return
     * The readed
     */
    public Integer getReaded() {
        return readed;
    }

    /**
     *
     * @param readed
     * The readed
     */
    public void setReaded(Integer readed) {
        this.readed = readed;
    }

    /**
     *
     * @return
     * The observable
     */
    public Boolean getObservable() {
        return observable;
    }

    /**
     *
     * @param observable
     * The observable
     */
    public void setObservable(Boolean observable) {
        this.observable = observable;
    }

    /**
     *
     * @return
     * The recipientCount
     */
    public Long getRecipientCount() {
        return recipientCount;
    }

    /**
     *
     * @param recipientCount
     * The recipientCount
     */
    public void setRecipientCount(Long recipientCount) {
        this.recipientCount = recipientCount;
    }

    /**
     *
     * @return
     * The readCount
     */
    public Long getReadCount() {
        return readCount;
    }

    /**
     *
     * @param readCount
     * The readCount
     */
    public void setReadCount(Long readCount) {
        this.readCount = readCount;
    }

    /**
     *
     * @return
     * The signGroupsMask
     */
    public Long getSignGroupsMask() {
        return signGroupsMask;
    }

    /**
     *
     * @param signGroupsMask
     * The signGroupsMask
     */
    public void setSignGroupsMask(Long signGroupsMask) {
        this.signGroupsMask = signGroupsMask;
    }

    /**
     *
     * @return
     * The type
     */
    public String getType() {
        return type;
    }

    /**
     *
     * @param type
     * The type
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is id, content, stateCode, version, attachmentsCount, readed, observable,
     * recipientCount, readCount, signGroupsMask, type, and reading must follow it exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each boxed value, which lets a null id, version or
        // counter survive the round trip; unboxing it for a primitive write would throw instead.
        dest.writeValue(this.id);
        // writeParcelable records the class name and then the object's own fields, or a null
        // marker when content is null; flags are passed on unchanged.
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

    protected SmsInfoDocument(Parcel in) {
        // readValue returns whatever type was tagged on write, so each cast must match the field's
        // boxed type, and a changed field type needs both sides changed together.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        // The class loader lets readParcelable find SmsInfoContent.CREATOR; a null content written
        // above comes back as null.
        this.content = in.readParcelable(SmsInfoContent.class.getClassLoader());
        this.stateCode = in.readString();
        this.version = (Long) in.readValue(Long.class.getClassLoader());
        this.attachmentsCount = (Long) in.readValue(Long.class.getClassLoader());
        this.readed = (Integer) in.readValue(Integer.class.getClassLoader());
        this.observable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.recipientCount = (Long) in.readValue(Long.class.getClassLoader());
        this.readCount = (Long) in.readValue(Long.class.getClassLoader());
        this.signGroupsMask = (Long) in.readValue(Long.class.getClassLoader());
        this.type = in.readString();
    }

    /**
     * The creator Android calls to rebuild a document from a parcel; newArray only allocates an
     * empty array.
     */
    public static final Parcelable.Creator<SmsInfoDocument> CREATOR = new Parcelable.Creator<SmsInfoDocument>() {
        @Override
        public SmsInfoDocument createFromParcel(Parcel source) {
            return new SmsInfoDocument(source);
        }

        @Override
        public SmsInfoDocument[] newArray(int size) {
            return new SmsInfoDocument[size];
        }
    };
}
