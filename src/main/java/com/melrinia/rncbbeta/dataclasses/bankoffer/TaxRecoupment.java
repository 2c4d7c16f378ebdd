/*
 * Models an item read by Gson from JSON that has the same fields as LegalSupport plus two boolean
 * flags, declarations and taxDoc. Its nested lists use TaxRecoupmentBodyFormat and
 * TaxRecoupmentAdditional. writeToParcel writes nineteen values in declaration order, with the
 * booleans as single bytes between description and amount. The Parcel constructor must read back
 * the same sequence.
 */
package com.melrinia.rncbbeta.dataclasses.bankoffer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaxRecoupment implements Parcelable {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("certificate_id")
    @Expose
    private long certificateId;

    @SerializedName("position")
    @Expose
    private long position;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("body")
    @Expose
    private String body;

    @SerializedName("body_format")
    @Expose
    private List<TaxRecoupmentBodyFormat> bodyFormat;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * A missing key leaves false, the default for a primitive boolean, so an absent flag and false
     * look the same.
     */
    @SerializedName("declarations")
    @Expose
    private boolean declarations;

    @SerializedName("tax_doc")
    @Expose
    private boolean taxDoc;

    /**
     * writeDouble and readDouble move the exact bits of the amount, so nothing is rounded across
     * the Parcel.
     */
    @SerializedName("amount")
    @Expose
    private double amount;

    @SerializedName("cat_id")
    @Expose
    private String catId;

    @SerializedName("rcpt_id")
    @Expose
    private String rcptId;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("image_listed")
    @Expose
    private String imageListed;

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * The JSON key is "additionally" while the field is named additionallList, so only the
     * annotation ties the two together.
     */
    @SerializedName("additionally")
    @Expose
    private List<TaxRecoupmentAdditional> additionallList;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Gson creates instances through this no-arg constructor; the longs, the double and the
     * booleans start at 0 or false.
     */
    public TaxRecoupment() {
    }

    public List<TaxRecoupmentAdditional> getAdditionallList() {
        return additionallList;
    }

    public void setAdditionallList(List<TaxRecoupmentAdditional> additionallList) {
        this.additionallList = additionallList;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public List<TaxRecoupmentBodyFormat> getBodyFormat() {
        return bodyFormat;
    }

    public void setBodyFormat(List<TaxRecoupmentBodyFormat> bodyFormat) {
        this.bodyFormat = bodyFormat;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public long getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(long certificateId) {
        this.certificateId = certificateId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isDeclarations() {
        return declarations;
    }

    public void setDeclarations(boolean declarations) {
        this.declarations = declarations;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageListed() {
        return imageListed;
    }

    public void setImageListed(String imageListed) {
        this.imageListed = imageListed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public String getRcptId() {
        return rcptId;
    }

    public void setRcptId(String rcptId) {
        this.rcptId = rcptId;
    }

    public boolean isTaxDoc() {
        return taxDoc;
    }

    public void setTaxDoc(boolean taxDoc) {
        this.taxDoc = taxDoc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no names or types, only a sequence. The constructor follows the same
        // nineteen steps, so any new field must go in at the same index on both sides.
        dest.writeLong(this.id);
        dest.writeLong(this.certificateId);
        dest.writeLong(this.position);
        dest.writeString(this.name);
        dest.writeString(this.body);
        dest.writeTypedList(this.bodyFormat);
        dest.writeString(this.title);
        dest.writeString(this.description);
        // Each flag is written as one byte, 1 for true and 0 for false. For example,
        // declarations=true and taxDoc=false write 1 and then 0.
        dest.writeByte(this.declarations ? (byte) 1 : (byte) 0);
        dest.writeByte(this.taxDoc ? (byte) 1 : (byte) 0);
        // amount comes after both flag bytes; reading it before them would misalign every later
        // value.
        dest.writeDouble(this.amount);
        dest.writeString(this.catId);
        dest.writeString(this.rcptId);
        dest.writeString(this.image);
        dest.writeString(this.imageListed);
        dest.writeString(this.url);
        // A null list writes -1 and reads back as null; an empty list writes 0 and reads back as
        // an empty ArrayList.
        dest.writeTypedList(this.additionallList);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
    }

    protected TaxRecoupment(Parcel in) {
        this.id = in.readLong();
        this.certificateId = in.readLong();
        this.position = in.readLong();
        this.name = in.readString();
        this.body = in.readString();
        // createTypedArrayList returns an ArrayList, or null for a -1 count, whatever List
        // implementation was stored before parceling.
        this.bodyFormat = in.createTypedArrayList(TaxRecoupmentBodyFormat.CREATOR);
        this.title = in.readString();
        this.description = in.readString();
        // Any nonzero byte reads as true, so the 1 written above comes back as true and 0 as
        // false.
        this.declarations = in.readByte() != 0;
        this.taxDoc = in.readByte() != 0;
        this.amount = in.readDouble();
        this.catId = in.readString();
        this.rcptId = in.readString();
        this.image = in.readString();
        this.imageListed = in.readString();
        this.url = in.readString();
        // TaxRecoupmentAdditional.CREATOR must read exactly what its writeToParcel writes, or
        // createdAt and updatedAt are taken from the wrong bytes.
        this.additionallList = in.createTypedArrayList(TaxRecoupmentAdditional.CREATOR);
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel the class; newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<TaxRecoupment> CREATOR = new Parcelable.Creator<TaxRecoupment>() {
        @Override
        public TaxRecoupment createFromParcel(Parcel source) {
            return new TaxRecoupment(source);
        }

        @Override
        public TaxRecoupment[] newArray(int size) {
            return new TaxRecoupment[size];
        }
    };
}
