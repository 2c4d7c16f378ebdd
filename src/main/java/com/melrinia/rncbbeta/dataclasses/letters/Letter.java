/*
 * Holds one letter as Gson reads it from JSON and lets it cross Android component boundaries as a
 * Parcelable. Scalar fields are boxed, so absent JSON keys stay null, and the Parcel constructor
 * reads each field in the exact order writeToParcel writes it. The letter's text lives in a nested
 * LettersContent and its recipient in a LettersRecipient, and both, like the attachment list, are
 * written as Parcelables too. mergeLettersContent combines the content of two letters field by
 * field into a fresh LettersContent without changing either input.
 */
package com.melrinia.rncbbeta.dataclasses.letters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Letter implements Parcelable {

    /**
     * Boxed types throughout keep a key missing from JSON (null) distinct from a zero or false
     * value.
     */
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("branchId")
    private Integer branchId;
    @Expose
    @SerializedName("content")
    private LettersContent content;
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
    @SerializedName("attachments")
    private List<LetterAttachment> attachments;
    /**
     * Integer from the JSON key readed, kept exactly as received; nothing in this class interprets
     * it.
     */
    @Expose
    @SerializedName("readed")
    private Integer readed;
    @Expose
    @SerializedName("recipient")
    private LettersRecipient recipient;
    @Expose
    @SerializedName("stateTime")
    private Long stateTime;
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

    public Letter() {
    }

    /**
     * readValue is paired with writeValue so that null boxed values survive the round trip; each
     * cast matches the type written at the same position, and inserting or moving a field on only
     * one side shifts every later read and breaks the cast or the value.
     */
    protected Letter(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        branchId = (Integer) in.readValue(Integer.class.getClassLoader());
        content = in.readParcelable(LettersContent.class.getClassLoader());
        stateCode = in.readString();
        version = (Integer) in.readValue(Integer.class.getClassLoader());
        attachmentsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // Uses LetterAttachment.CREATOR to rebuild the list written by writeTypedList; a null list
        // is written as a -1 length and comes back as null, not as an empty list.
        attachments = in.createTypedArrayList(LetterAttachment.CREATOR);
        readed = (Integer) in.readValue(Integer.class.getClassLoader());
        // Rebuilt with its class's loader; a null recipient written by writeParcelable reads back
        // as null.
        recipient = in.readParcelable(LettersRecipient.class.getClassLoader());
        stateTime = (Long) in.readValue(Long.class.getClassLoader());
        observable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        recipientCount = (Integer) in.readValue(Integer.class.getClassLoader());
        readCount = (Integer) in.readValue(Integer.class.getClassLoader());
        signGroupsMask = (Integer) in.readValue(Integer.class.getClassLoader());
        type = in.readString();
    }

    public static final Creator<Letter> CREATOR = new Creator<Letter>() {
        @Override
        public Letter createFromParcel(Parcel in) {
            return new Letter(in);
        }

        @Override
        public Letter[] newArray(int size) {
            return new Letter[size];
        }
    };

    public List<LetterAttachment> getAttachments() {
        return attachments;
    }

    public Integer getAttachmentsCount() {
        return attachmentsCount;
    }

    public Integer getBranchId() {
        return branchId;
    }

    public LettersContent getContent() {
        return content;
    }

    public Long getId() {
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

    public LettersRecipient getRecipient() {
        return recipient;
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

    public Long getStateTime() {
        return stateTime;
    }

    public String getType() {
        return type;
    }

    public Integer getVersion() {
        return version;
    }

    /**
     * Reads only its two arguments, not this letter. For each of the eleven content fields it
     * takes letterMerged's value when non-null and otherwise letterExpired's, so an empty string
     * in letterMerged still wins. Example: letterMerged has letterBody "Hi" and numDoc null, and
     * letterExpired has numDoc "42", so the result has letterBody "Hi" and numDoc "42".
     * letterMerged must have content; letterExpired's content is read only when some field of
     * letterMerged's is null. isExpired is not copied and stays false.
     */
    public LettersContent mergeLettersContent(Letter letterMerged, Letter letterExpired) {
        LettersContent mergedContent = new LettersContent();
        mergedContent.setLetterBody(
                letterMerged.getContent().getLetterBody() != null
                        ? letterMerged.getContent().getLetterBody()
                        : letterExpired.getContent().getLetterBody()
        );
        mergedContent.setNumDoc(
                letterMerged.getContent().getNumDoc() != null
                        ? letterMerged.getContent().getNumDoc()
                        : letterExpired.getContent().getNumDoc()
        );
        mergedContent.setSender(
                letterMerged.getContent().getSender() != null
                        ? letterMerged.getContent().getSender()
                        : letterExpired.getContent().getSender()
        );
        mergedContent.setRef(
                letterMerged.getContent().getRef() != null
                        ? letterMerged.getContent().getRef()
                        : letterExpired.getContent().getRef()
        );
        mergedContent.setDateDoc(
                letterMerged.getContent().getDateDoc() != null
                        ? letterMerged.getContent().getDateDoc()
                        : letterExpired.getContent().getDateDoc()
        );
        mergedContent.setSubjLetter(
                letterMerged.getContent().getSubjLetter() != null
                        ? letterMerged.getContent().getSubjLetter()
                        : letterExpired.getContent().getSubjLetter()
        );
        mergedContent.setRecipient(
                letterMerged.getContent().getRecipient() != null
                        ? letterMerged.getContent().getRecipient()
                        : letterExpired.getContent().getRecipient()
        );
        mergedContent.setWhereProvided(
                letterMerged.getContent().getWhereProvided() != null
                        ? letterMerged.getContent().getWhereProvided()
                        : letterExpired.getContent().getWhereProvided()
        );
        mergedContent.setShelfLife(
                letterMerged.getContent().getShelfLife() != null
                        ? letterMerged.getContent().getShelfLife()
                        : letterExpired.getContent().getShelfLife()
        );
        mergedContent.setOrderPeriod(
                letterMerged.getContent().getOrderPeriod() != null
                        ? letterMerged.getContent().getOrderPeriod()
                        : letterExpired.getContent().getOrderPeriod()
        );
        mergedContent.setFullName(
                letterMerged.getContent().getFullName() != null
                        ? letterMerged.getContent().getFullName()
                        : letterExpired.getContent().getFullName()
        );
        // Returned as a new object that neither letter holds; the caller must call setContent to
        // attach it to a letter.
        return mergedContent;
    }

    public void setAttachments(List<LetterAttachment> attachments) {
        this.attachments = attachments;
    }

    public void setAttachmentsCount(Integer attachmentsCount) {
        this.attachmentsCount = attachmentsCount;
    }

    public void setBranchId(Integer branchId) {
        this.branchId = branchId;
    }

    public void setContent(LettersContent content) {
        this.content = content;
    }

    public void setId(Long id) {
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

    public void setRecipient(LettersRecipient recipient) {
        this.recipient = recipient;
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

    public void setStateTime(Long stateTime) {
        this.stateTime = stateTime;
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
     * Writes fields in the order the Parcel constructor reads them; writeValue records a type tag
     * before each boxed value and writeParcelable records the class name, so the reader can
     * restore both the right type and nulls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(branchId);
        // flags is passed on so the nested content and recipient are written with the same flags
        // as the letter.
        dest.writeParcelable(content, flags);
        dest.writeString(stateCode);
        dest.writeValue(version);
        dest.writeValue(attachmentsCount);
        dest.writeTypedList(attachments);
        dest.writeValue(readed);
        dest.writeParcelable(recipient, flags);
        dest.writeValue(stateTime);
        dest.writeValue(observable);
        dest.writeValue(recipientCount);
        dest.writeValue(readCount);
        dest.writeValue(signGroupsMask);
        dest.writeString(type);
    }
}
