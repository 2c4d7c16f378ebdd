/*
 * Describes a bonus program received as JSON through Gson, including Russian-language name and
 * description texts. It is Parcelable so it can be passed between Android components. Every field
 * is boxed, so absent JSON keys stay null. writeToParcel and the Parcel constructor handle the
 * same eleven fields in one fixed order.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BonusProgram  implements Parcelable{
    /**
     * Numeric fields use Long rather than long, so a missing or null JSON value is kept as null
     * rather than turned into 0.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("extId")
    @Expose
    private String extId;
    @SerializedName("state")
    @Expose
    private Long state;
    @SerializedName("unitType")
    @Expose
    private Long unitType;
    @SerializedName("unitDecimals")
    @Expose
    private Long unitDecimals;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("nameRu")
    @Expose
    private String nameRu;
    @SerializedName("shortDescriptionRu")
    @Expose
    private String shortDescriptionRu;
    @SerializedName("descriptionRu")
    @Expose
    private String descriptionRu;
    @SerializedName("appearanceId")
    @Expose
    private Long appearanceId;
    @SerializedName("active")
    @Expose
    private Boolean active;

    public Boolean getActive() {
        return active;
    }

    public Long getAppearanceId() {
        return appearanceId;
    }

    public String getDescriptionRu() {
        return descriptionRu;
    }

    public String getExtId() {
        return extId;
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getNameRu() {
        return nameRu;
    }

    public String getShortDescriptionRu() {
        return shortDescriptionRu;
    }

    public Long getState() {
        return state;
    }

    public Long getUnitDecimals() {
        return unitDecimals;
    }

    public Long getUnitType() {
        return unitType;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setAppearanceId(Long appearanceId) {
        this.appearanceId = appearanceId;
    }

    public void setDescriptionRu(String descriptionRu) {
        this.descriptionRu = descriptionRu;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNameRu(String nameRu) {
        this.nameRu = nameRu;
    }

    public void setShortDescriptionRu(String shortDescriptionRu) {
        this.shortDescriptionRu = shortDescriptionRu;
    }

    public void setState(Long state) {
        this.state = state;
    }

    public void setUnitDecimals(Long unitDecimals) {
        this.unitDecimals = unitDecimals;
    }

    public void setUnitType(Long unitType) {
        this.unitType = unitType;
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue prefixes a type tag and accepts null, which is why it carries the Long and
        // Boolean fields while writeString carries the strings. The sequence runs id, extId,
        // state, unitType, unitDecimals, image, nameRu, shortDescriptionRu, descriptionRu,
        // appearanceId, active, and the Parcel constructor must read it back identically.
        dest.writeValue(this.id);
        dest.writeString(this.extId);
        dest.writeValue(this.state);
        dest.writeValue(this.unitType);
        dest.writeValue(this.unitDecimals);
        dest.writeString(this.image);
        dest.writeString(this.nameRu);
        dest.writeString(this.shortDescriptionRu);
        dest.writeString(this.descriptionRu);
        dest.writeValue(this.appearanceId);
        dest.writeValue(this.active);
    }

    /**
     * Gson can use this no-argument constructor, which leaves every field null until JSON or a
     * setter fills it.
     */
    public BonusProgram() {
    }

    /**
     * readValue returns Object, so each result is cast back to the boxed type written at that
     * position. A change in order either throws ClassCastException or silently swaps same-typed
     * values, for example state and unitType.
     */
    protected BonusProgram(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.extId = in.readString();
        this.state = (Long) in.readValue(Long.class.getClassLoader());
        this.unitType = (Long) in.readValue(Long.class.getClassLoader());
        this.unitDecimals = (Long) in.readValue(Long.class.getClassLoader());
        this.image = in.readString();
        this.nameRu = in.readString();
        this.shortDescriptionRu = in.readString();
        this.descriptionRu = in.readString();
        this.appearanceId = (Long) in.readValue(Long.class.getClassLoader());
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * The framework finds this static field by name. createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of null slots.
     */
    public static final Parcelable.Creator<BonusProgram> CREATOR = new Parcelable.Creator<BonusProgram>() {
        @Override
        public BonusProgram createFromParcel(Parcel source) {
            return new BonusProgram(source);
        }

        @Override
        public BonusProgram[] newArray(int size) {
            return new BonusProgram[size];
        }
    };
}
