/*
 * Models a legal support item as Gson reads it from JSON. It has three long ids, text such as
 * name, body, title and description, a double amount, image and url strings, and creation and
 * update timestamps kept as raw strings. It also holds two nested lists, of LegalSupportBodyFormat
 * and LegalSupportAdditional. The class adds no logic beyond accessors; writeToParcel writes
 * seventeen values in declaration order and the Parcel constructor reads them back in that same
 * order.
 */
package com.melrinia.rncbbeta.dataclasses.bankoffer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LegalSupport implements Parcelable {

    /**
     * Read as a long, so JSON numbers beyond the int range still fit; a missing key leaves 0.
     */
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

    /**
     * This is null if the JSON omits "body_format", while an empty JSON array gives an empty list.
     */
    @SerializedName("body_format")
    @Expose
    private List<LegalSupportBodyFormat> bodyFormat;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Kept as a double, so a value such as 0.1 is a binary approximation; writeDouble and
     * readDouble carry the exact same bits.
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

    @SerializedName("additionally")
    @Expose
    private List<LegalSupportAdditional> additionally;

    /**
     * The timestamps stay as the JSON strings; this class parses no dates.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Gson uses this no-arg constructor; the CREATOR calls the protected Parcel constructor
     * instead.
     */
    public LegalSupport() {
    }

    public List<LegalSupportAdditional> getAdditionally() {
        return additionally;
    }

    public void setAdditionally(List<LegalSupportAdditional> additionally) {
        this.additionally = additionally;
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

    public List<LegalSupportBodyFormat> getBodyFormat() {
        return bodyFormat;
    }

    public void setBodyFormat(List<LegalSupportBodyFormat> bodyFormat) {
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Primitive and reference writes share one stream. The three longs come first, and the two
        // typed lists sit at positions six and fifteen, so the reader must call
        // createTypedArrayList at exactly those points.
        dest.writeLong(this.id);
        dest.writeLong(this.certificateId);
        dest.writeLong(this.position);
        dest.writeString(this.name);
        dest.writeString(this.body);
        // Each list is written as a count, or -1 when it is null, followed by each element's own
        // writeToParcel. So LegalSupportBodyFormat decides the bytes between body and title.
        dest.writeTypedList(this.bodyFormat);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeDouble(this.amount);
        dest.writeString(this.catId);
        dest.writeString(this.rcptId);
        dest.writeString(this.image);
        dest.writeString(this.imageListed);
        dest.writeString(this.url);
        dest.writeTypedList(this.additionally);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
    }

    protected LegalSupport(Parcel in) {
        this.id = in.readLong();
        this.certificateId = in.readLong();
        this.position = in.readLong();
        this.name = in.readString();
        this.body = in.readString();
        // Relies on LegalSupportBodyFormat.CREATOR; the count prefix sets how many elements are
        // read, and -1 gives null.
        this.bodyFormat = in.createTypedArrayList(LegalSupportBodyFormat.CREATOR);
        this.title = in.readString();
        this.description = in.readString();
        this.amount = in.readDouble();
        this.catId = in.readString();
        this.rcptId = in.readString();
        this.image = in.readString();
        this.imageListed = in.readString();
        this.url = in.readString();
        // LegalSupportAdditional.CREATOR must read exactly what that class writes, or createdAt
        // and updatedAt would be read from the wrong bytes.
        this.additionally = in.createTypedArrayList(LegalSupportAdditional.CREATOR);
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
    }

    public static final Parcelable.Creator<LegalSupport> CREATOR = new Parcelable.Creator<LegalSupport>() {
        @Override
        public LegalSupport createFromParcel(Parcel source) {
            return new LegalSupport(source);
        }

        @Override
        public LegalSupport[] newArray(int size) {
            return new LegalSupport[size];
        }
    };
}
