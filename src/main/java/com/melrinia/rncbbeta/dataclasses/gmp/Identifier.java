/*
 * Holds one client identifier document, filled from JSON through Gson field names and passed
 * between Android components as a Parcelable. Its type string, one of the three constants below,
 * drives a set of lookup methods that map it to drawable resources, localized labels from
 * FieldConverter and an input mask. Each lookup first matches type by hash code and confirms with
 * equals, records a small index, then switches on that index; unknown types fall to a default.
 * type must be set before any lookup, and the parcel write and read orders must stay in step.
 */
package com.melrinia.rncbbeta.dataclasses.gmp;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Identifier implements Parcelable {
    /**
     * Fixed type strings and their matching masks, assigned in the static block at the end; the
     * mask strings are the same literals that getMaskedInput returns.
     */
    public static final String DRIVER_LICENSE;
    public static final String DRIVER_LICENSE_MASK;
    public static final String INN;
    public static final String INN_MASK;
    public static final String STS;
    public static final String STS_MASK;
    /**
     * Used by Android to rebuild instances from a Parcel through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<Identifier> CREATOR;

    private boolean isMyDocument = false;

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("clientId")
    private Long clientId;

    @Expose
    @SerializedName("alias")
    private String alias;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("value")
    private String value;

    @Expose
    @SerializedName("gmp")
    private Boolean gmp;

    public Identifier() {
    }

    public String getAlias() {
        return this.alias;
    }

    /**
     * Returns the category drawable: sts and driver_license share ic_roadster_line, while inn and
     * any other type both get ic_fine_category_new. A null type throws NullPointerException at
     * hashCode.
     */
    public int getCategoryImage() {
        // 65535 is the char maximum and matches no case below, so it marks that no type matched
        // and leads to the default branch.
        char typeIndex = 65535;
        // Hash cases narrow the candidates cheaply; equals confirms the match because distinct
        // strings can share a hash code, and on a mismatch the index stays 65535.
        switch(this.type.hashCode()) {
            case 104425:
                if (this.type.equals("inn")) {
                    typeIndex = 0;
                }
                break;
            case 114226:
                if (this.type.equals("sts")) {
                    typeIndex = 2;
                }
                break;
            case 943069994:
                if (this.type.equals("driver_license")) {
                    typeIndex = 1;
                }
        }

        switch(typeIndex) {
            case 0:
                return R.drawable.ic_fine_category_new;
            case 1:
            case 2:
                return R.drawable.ic_roadster_line;
            default:
                return R.drawable.ic_fine_category_new;
        }
    }

    /**
     * Maps inn to the tax category label and both sts and driver_license to the fine category
     * label; unknown types return null, so callers must handle a missing label.
     */
    public String getCategoryName() {
        char typeIndex = 65535;
        switch(this.type.hashCode()) {
            case 104425:
                if (this.type.equals("inn")) {
                    typeIndex = 0;
                }
                break;
            case 114226:
                if (this.type.equals("sts")) {
                    typeIndex = 1;
                }
                break;
            case 943069994:
                if (this.type.equals("driver_license")) {
                    typeIndex = 2;
                }
        }

        switch(typeIndex) {
            case 0:
                return FieldConverter.getString(R.string.gmp_identifier_category_tax);
            case 1:
            case 2:
                return FieldConverter.getString(R.string.gmp_identifier_category_fine);
            default:
                return null;
        }
    }

    public Long getClientId() {
        return this.clientId;
    }

    /**
     * Title for editing; it differs from getTypeName only for driver_license, which uses the
     * gmp_identifier_dl string instead.
     */
    public String getEditTitle() {
        char typeIndex = 65535;
        switch(this.type.hashCode()) {
            case 104425:
                if (this.type.equals("inn")) {
                    typeIndex = 0;
                }
                break;
            case 114226:
                if (this.type.equals("sts")) {
                    typeIndex = 1;
                }
                break;
            case 943069994:
                if (this.type.equals("driver_license")) {
                    typeIndex = 2;
                }
        }

        switch(typeIndex) {
            case 0:
                return FieldConverter.getString(R.string.gmp_identifier_inn);
            case 1:
                return FieldConverter.getString(R.string.gmp_identifier_sts);
            case 2:
                return FieldConverter.getString(R.string.gmp_identifier_dl);
            default:
                return null;
        }
    }

    public Boolean getGmp() {
        return this.gmp;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Gives each of the three types its own icon and ic_empty_icon for anything else.
     */
    public int getImage() {
        char typeIndex = 65535;
        switch(this.type.hashCode()) {
            case 104425:
                if (this.type.equals("inn")) {
                    typeIndex = 0;
                }
                break;
            case 114226:
                if (this.type.equals("sts")) {
                    typeIndex = 1;
                }
                break;
            case 943069994:
                if (this.type.equals("driver_license")) {
                    typeIndex = 2;
                }
        }

        switch(typeIndex) {
            case 0:
                return R.drawable.ic_inn_icon;
            case 1:
                return R.drawable.ic_sts_icon;
            case 2:
                return R.drawable.ic_driver_license_icon;
            default:
                return R.drawable.ic_empty_icon;
        }
    }

    /**
     * Returns the input mask for entering value, identical to INN_MASK, STS_MASK or
     * DRIVER_LICENSE_MASK; unknown types get null, so callers must check before applying a mask.
     */
    public String getMaskedInput() {
        char typeIndex = 65535;
        switch(this.type.hashCode()) {
            case 104425:
                if (this.type.equals("inn")) {
                    typeIndex = 0;
                }
                break;
            case 114226:
                if (this.type.equals("sts")) {
                    typeIndex = 1;
                }
                break;
            case 943069994:
                if (this.type.equals("driver_license")) {
                    typeIndex = 2;
                }
        }

        switch(typeIndex) {
            case 0:
                return "[000000000099]";
            case 1:
                return "[00] [--] [000000]";
            case 2:
                return "[00--] [000000]";
            default:
                return null;
        }
    }

    /**
     * Newer icon set: inn has its own drawable, sts and driver_license share ic_sts_icon_new, and
     * unknown types get ic_empty_icon.
     */
    public int getNewImage() {
        char typeIndex = 65535;
        switch(this.type.hashCode()) {
            case 104425:
                if (this.type.equals("inn")) {
                    typeIndex = 0;
                }
                break;
            case 114226:
                if (this.type.equals("sts")) {
                    typeIndex = 1;
                }
                break;
            case 943069994:
                if (this.type.equals("driver_license")) {
                    typeIndex = 2;
                }
        }

        switch(typeIndex) {
            case 0:
                return R.drawable.ic_inn_icon_new;
            case 1:
            case 2:
                return R.drawable.ic_sts_icon_new;
            default:
                return R.drawable.ic_empty_icon;
        }
    }

    /**
     * Gives the same result as getCategoryImage for every type: sts maps to index 2 and
     * driver_license to index 1, and both land on ic_roadster_line.
     */
    public int getSimpleImage() {
        char typeIndex = 65535;
        switch(this.type.hashCode()) {
            case 104425:
                if (this.type.equals("inn")) {
                    typeIndex = 0;
                }
                break;
            case 114226:
                if (this.type.equals("sts")) {
                    typeIndex = 2;
                }
                break;
            case 943069994:
                if (this.type.equals("driver_license")) {
                    typeIndex = 1;
                }
        }

        switch(typeIndex) {
            case 0:
                return R.drawable.ic_fine_category_new;
            case 1:
            case 2:
                return R.drawable.ic_roadster_line;
            default:
                return R.drawable.ic_fine_category_new;
        }
    }

    public String getType() {
        return this.type;
    }

    /**
     * Display name of the type; for example, type "sts" hits the second hash case, passes equals,
     * sets index 1 and returns the gmp_identifier_sts string.
     */
    public String getTypeName() {
        char typeIndex = 65535;
        switch(this.type.hashCode()) {
            case 104425:
                if (this.type.equals("inn")) {
                    typeIndex = 0;
                }
                break;
            case 114226:
                if (this.type.equals("sts")) {
                    typeIndex = 1;
                }
                break;
            case 943069994:
                if (this.type.equals("driver_license")) {
                    typeIndex = 2;
                }
        }

        switch(typeIndex) {
            case 0:
                return FieldConverter.getString(R.string.gmp_identifier_inn);
            case 1:
                return FieldConverter.getString(R.string.gmp_identifier_sts);
            case 2:
                return FieldConverter.getString(R.string.gmp_identifier_driver_license);
            default:
                return null;
        }
    }

    public String getValue() {
        return this.value;
    }

    public boolean isMyDocument() {
        return this.isMyDocument;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public void setGmp(Boolean gmp) {
        this.gmp = gmp;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMyDocument(boolean isMyDocument) {
        this.isMyDocument = isMyDocument;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back in the same order;
     * writeValue keeps null for the boxed fields, and writeString carries null strings itself.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.id);
        parcel.writeValue(this.clientId);
        parcel.writeString(this.alias);
        parcel.writeString(this.type);
        parcel.writeString(this.value);
        parcel.writeValue(this.gmp);
        // The primitive flag is boxed to Boolean here, so the Boolean cast in the Parcel
        // constructor matches.
        parcel.writeValue(this.isMyDocument);
    }

    /**
     * Creates an identifier with only type set, which is enough for the type-driven lookups; id,
     * clientId, alias, value and gmp stay null and isMyDocument stays false.
     */
    public Identifier(String type) {
        this.type = type;
    }

    /**
     * Must mirror writeToParcel exactly: reading out of order would put values in the wrong fields
     * or fail the casts.
     */
    protected Identifier(Parcel parcel) {
        this.id = (Long)parcel.readValue(Long.class.getClassLoader());
        this.clientId = (Long)parcel.readValue(Long.class.getClassLoader());
        this.alias = parcel.readString();
        this.type = parcel.readString();
        this.value = parcel.readString();
        this.gmp = (Boolean)parcel.readValue(Boolean.class.getClassLoader());
        // Unboxes the stored Boolean; writeToParcel always writes a non-null value here, so
        // parcels it produced never unbox a null.
        this.isMyDocument = (Boolean)parcel.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    static {
        DRIVER_LICENSE = "driver_license";
        DRIVER_LICENSE_MASK = "[00--] [000000]";
        INN = "inn";
        INN_MASK = "[000000000099]";
        STS = "sts";
        STS_MASK = "[00] [--] [000000]";
        CREATOR = new Creator<Identifier>() {
            @Override
            public Identifier createFromParcel(Parcel parcel) {
                return new Identifier(parcel);
            }

            @Override
            public Identifier[] newArray(int size) {
                return new Identifier[size];
            }
        };
    }
}
