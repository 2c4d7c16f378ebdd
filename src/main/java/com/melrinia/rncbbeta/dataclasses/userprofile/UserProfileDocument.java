/*
 * Holds one profile document entry and lets Android components pass it to each other as a
 * Parcelable. An entry has a type code, name, number, optional issue date, an Identifier, and
 * editable and deleted flags. getImage turns the type code into a drawable through FieldConverter,
 * and for the address type it also checks the name. writeToParcel and the Parcel constructor must
 * handle fields in the same order, and CREATOR is what rebuilds instances from that stream.
 */
package com.melrinia.rncbbeta.dataclasses.userprofile;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.gmp.Identifier;
import com.melrinia.rncbbeta.utils.FieldConverter;

import java.util.Date;

public class UserProfileDocument implements Parcelable {
    /**
     * getImage switches on the literal values 0 to 5 rather than on these constants, so
     * renumbering a constant means changing that switch too.
     */
    public static final int PASSPORT_TYPE = 0;
    public static final int INN_TYPE = 1;
    public static final int SNILS_TYPE = 2;
    public static final int DRIVER_LICENSE_TYPE = 3;
    public static final int ADRESS_TYPE = 4;
    public static final int TRANSPORT_TYPE = 5;
    private String name;
    private int type;
    private String number;
    private Date issueDate;
    private boolean isEditable;
    private Identifier identifier;
    /**
     * No constructor sets this, so it changes only through setDeleted or when it is read back from
     * a Parcel.
     */
    private boolean isDeleted = false;

    public Identifier getIdentifier() {
        return identifier;
    }

    /**
     * Each code 0, 1, 2, 3 and 5 maps to a fixed drawable, and any code outside 0 to 5 gets the
     * same drawable as 0. Only type 4 also looks at the name.
     */
    public Drawable getImage() {
        switch (type) {
            case 5:
                return FieldConverter.getDrawable(R.drawable.ic_roadster_line);
            case 4:
                // An address named exactly like the profile_address_reg string gets one icon, and
                // any other name gets the second one. Because equals is called on name, name must
                // be set before this runs for type 4.
                if (name.equals(FieldConverter.getString(R.string.profile_address_reg)))
                    return FieldConverter.getDrawable(R.drawable.ic_home_3_line);
                else
                    return FieldConverter.getDrawable(R.drawable.ic_hotel_line);
            case 3:
                return FieldConverter.getDrawable(R.drawable.ic_bank_card_line_1);
            case 2:
                return FieldConverter.getDrawable(R.drawable.ic_bank_card_line);
            case 1:
                return FieldConverter.getDrawable(R.drawable.ic_inn_document);
            case 0:
                return FieldConverter.getDrawable(R.drawable.ic_book_2_line);

        }
        return FieldConverter.getDrawable(R.drawable.ic_book_2_line);
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public void setIdentifier(Identifier identifier) {
        this.identifier = identifier;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is name, type, number, editable, issue date, identifier, deleted, and
        // the Parcel constructor reads in that same order. A new field must go in at the same
        // position in both places.
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.number);
        dest.writeByte(this.isEditable ? (byte) 1 : (byte) 0);
        // A null date is written as -1 and read back as null. Any other date travels as epoch
        // milliseconds, so 1000 comes back as new Date(1000).
        dest.writeLong(this.issueDate != null ? this.issueDate.getTime() : -1);
        dest.writeParcelable(this.identifier, flags);
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
    }

    public UserProfileDocument() {
    }

    public UserProfileDocument(int type, boolean isEditable) {
        this.type = type;
        this.isEditable = isEditable;
    }

    public UserProfileDocument(String name, int type, String number, boolean isEditable, Identifier identifier) {
        this.name = name;
        this.type = type;
        this.number = number;
        this.isEditable = isEditable;
        this.identifier = identifier;
    }

    public UserProfileDocument(String name, int type, String number, boolean isEditable, Identifier identifier, Date issueDate) {
        this.name = name;
        this.type = type;
        this.number = number;
        this.isEditable = isEditable;
        this.identifier = identifier;
        this.issueDate = issueDate;
    }

    protected UserProfileDocument(Parcel in) {
        this.name = in.readString();
        this.type = in.readInt();
        this.number = in.readString();
        this.isEditable = in.readByte() != 0;
        long tmpIssueDate = in.readLong();
        this.issueDate = tmpIssueDate == -1 ? null : new Date(tmpIssueDate);
        // Identifier's class loader is passed so that the nested Parcelable can be resolved while
        // reading.
        this.identifier = in.readParcelable(Identifier.class.getClassLoader());
        this.isDeleted = in.readByte() != 0;
    }

    /**
     * createFromParcel hands the stream to the protected Parcel constructor, and newArray only
     * allocates an empty typed array.
     */
    public static final Parcelable.Creator<UserProfileDocument> CREATOR = new Parcelable.Creator<UserProfileDocument>() {
        @Override
        public UserProfileDocument createFromParcel(Parcel source) {
            return new UserProfileDocument(source);
        }

        @Override
        public UserProfileDocument[] newArray(int size) {
            return new UserProfileDocument[size];
        }
    };
}
