/*
 * Models one bank offer as Gson reads it from JSON: integer id, type, status and position, five
 * text fields and a nested OfferTypeDetail. It also carries the offer through Android Parcels. The
 * nineteen string constants are offer keys kept with the class. writeToParcel and the Parcel
 * constructor share one fixed field order: four ints, then five strings, then the nested detail.
 */
package com.melrinia.rncbbeta.dataclasses.bankoffer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankOfferNew implements Parcelable {

    /**
     * Each of these values is its constant's name in lower case, for example OPEN_ACCOUNT_JUR is
     * "open_account_jur". Code that compares against a key depends on the exact string, so
     * changing a value changes what matches.
     */
    public final static String GET_A_TAX_DEDUCTION = "get_a_tax_deduction";
    public final static String OPEN_AN_ACCOUNT = "open_an_account";
    public final static String MY_BENEFITS = "my_benefits";
    public final static String MAKE_A_DEPOSIT = "make_a_deposit";
    public final static String CARD_PRIVILEGE = "card_privilege";
    public final static String APPLY_FOR_A_LOAN = "apply_for_a_loan";
    public final static String CALL_THE_DOCTOR = "call_the_doctor";
    public final static String HEALTH_INSURANCE = "health_insurance";
    public final static String CARING_FOR_LOVED_ONES = "caring_for_loved_ones";
    public final static String TO_ISSUE_A_MAP = "to_issue_a_map";
    public final static String LEGAL_SUPPORT = "legal_support";
    public final static String BONUS_APP = "bonus_app";
    public final static String AZBUKA = "azbuka";
    public final static String MIR_PAY_APP = "mir_pay_app";
    public final static String COINS_APP = "coins_app";
    public final static String TOUR_BONUS = "tour_bonus";
    public final static String PROPERTY_INSURANCE = "property_insurance";
    public final static String PERSONAL_MARKET = "personal_market";
    public final static String OPEN_ACCOUNT_JUR = "open_account_jur";

    /**
     * Primitive ints stay 0 when the JSON lacks the key, so 0 cannot be told apart from an absent
     * value.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("type")
    @Expose
    private int type;

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("position")
    @Expose
    private int position;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("category_name")
    @Expose
    private String category_name;

    /**
     * The JSON key here is upper-case "URL", unlike the lower-case "url" used by LegalSupport and
     * TaxRecoupment.
     */
    @SerializedName("URL")
    @Expose
    private String URL;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("body")
    @Expose
    private String body;

    /**
     * writeParcelable below requires OfferTypeDetail to be Parcelable itself.
     */
    @SerializedName("type_detail")
    @Expose
    private OfferTypeDetail type_detail;

    public BankOfferNew() {
    }

    public String getBody() {
        return body;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public OfferTypeDetail getType_detail() {
        return type_detail;
    }

    public String getURL() {
        return URL;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_detail(OfferTypeDetail type_detail) {
        this.type_detail = type_detail;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten values go out in a fixed order, and the Parcel constructor reads them back in the
        // same order. A new field must be added at the same position in both places.
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeInt(this.position);
        dest.writeString(this.image);
        dest.writeString(this.category_name);
        dest.writeString(this.URL);
        dest.writeString(this.name);
        dest.writeString(this.body);
        // writeParcelable records the class name before the object, and a null detail is written
        // as a marker that reads back as null.
        dest.writeParcelable(this.type_detail, flags);
    }

    protected BankOfferNew(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.status = in.readInt();
        this.position = in.readInt();
        this.image = in.readString();
        this.category_name = in.readString();
        this.URL = in.readString();
        this.name = in.readString();
        this.body = in.readString();
        // The class loader of OfferTypeDetail lets the Parcel find the class named in the stream
        // when it unmarshals the detail.
        this.type_detail = in.readParcelable(OfferTypeDetail.class.getClassLoader());
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays, for example when
     * BankOfferDataObject reads its lists with createTypedArrayList.
     */
    public static final Creator<BankOfferNew> CREATOR = new Creator<BankOfferNew>() {
        @Override
        public BankOfferNew createFromParcel(Parcel source) {
            return new BankOfferNew(source);
        }

        @Override
        public BankOfferNew[] newArray(int size) {
            return new BankOfferNew[size];
        }
    };
}
