/*
 * Represents a payment category, either built locally from a type string or filled from JSON with
 * a name, an icon string and a list of sub-categories. getIcon and getName choose a drawable and a
 * label from type. For a type outside their cases, they fall back to 0 and to the JSON name. All
 * five fields, including the unannotated type and code, are written to and read from a Parcel in
 * one fixed order.
 */
package com.melrinia.rncbbeta.dataclasses.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SupportPaymentCategory implements Parcelable {

    /**
     * TAX is declared but has no case in getIcon or getName, so a "tax" category gets icon 0 and
     * keeps its JSON name.
     */
    public static final String TRANSFER = "transfer";
    public static final String CLIENT = "client";
    public static final String SELECT_TYPE_TRANSFER = "select_type_transfer";
    public static final String QR = "qr";
    public static final String CARD_TO_CARD = "card_to_card";
    public static final String REQUEST_MONEY = "request_money";
    public static final String TEMPLATE = "template";
    public static final String SBP = "sbp";
    public static final String TAX = "tax";

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("icon")
    public String icon;

    /**
     * Starts as null, but after a trip through a Parcel it is never null, because the Parcel
     * constructor allocates a list before filling it.
     */
    @Expose
    @SerializedName("paymentsCategories")
    public List<PaymentSubCategory> subCategories = null;

    /**
     * type and code have no Gson annotations. type is set through the constructor and decides
     * getIcon and getName, while code is only carried through the Parcel here.
     */
    public String type;
    public String code;

    public SupportPaymentCategory(String type) {
        this.type = type;
    }

    /**
     * Returns a drawable resource id, and it reads type, not the icon string field. The null check
     * is needed because switching on a null String throws NullPointerException. Example: type
     * "sbp" gives R.drawable.ic_sbp_logo, while type null or "tax" gives 0, which is not a valid
     * resource id.
     */
    public int getIcon() {
        if (type != null) {
            switch (type) {
                case QR:
                    return R.drawable.ic_qr_payment;
                case CLIENT:
                    return R.drawable.rncb_client_transfer;
                case TRANSFER:
                    return R.drawable.self_accounts_transfer;
                case SELECT_TYPE_TRANSFER:
                    return R.drawable.requisites_transfer;
                case CARD_TO_CARD:
                    return R.drawable.card_to_card_transfer;
                case REQUEST_MONEY:
                    return R.drawable.request_money;
                case TEMPLATE:
                    return R.drawable.template;
                case SBP:
                    return R.drawable.ic_sbp_logo;
                default:
                    return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Known types get a fixed label from a string resource through FieldConverter.getString,
     * ignoring name. Any other type, or null, returns name as it is, which may itself be null.
     * Example: type "qr" returns the payment_category_qr string even when name is set.
     */
    public String getName() {
        if (type != null) {
            switch (type) {
                case QR:
                    return FieldConverter.getString(R.string.payment_category_qr);
                case CLIENT:
                    return FieldConverter.getString(R.string.payment_category_client_bank);
                case TRANSFER:
                    return FieldConverter.getString(R.string.payment_category_transfer);
                case SELECT_TYPE_TRANSFER:
                    return FieldConverter.getString(R.string.payment_category_rur_transfer);
                case CARD_TO_CARD:
                    return FieldConverter.getString(R.string.payment_category_card_to_card);
                case REQUEST_MONEY:
                    return FieldConverter.getString(R.string.payment_category_request_money);
                case TEMPLATE:
                    return FieldConverter.getString(R.string.payment_category_template);
                case SBP:
                    return FieldConverter.getString(R.string.payment_category_sbp);
                default:
                    return name;
            }
        } else {
            return name;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.icon);
        // writeList writes each element through writeValue, so each element must be a type that
        // writeValue can handle. A null list is written as -1.
        dest.writeList(this.subCategories);
        dest.writeString(this.type);
        dest.writeString(this.code);
    }

    @SuppressWarnings("unchecked")
    protected SupportPaymentCategory(Parcel in) {
        this.name = in.readString();
        this.icon = in.readString();
        // Allocating the list first means a null list written as -1 comes back as an empty list,
        // since readList then adds nothing.
        this.subCategories = new ArrayList<>();
        // The class loader of PaymentSubCategory lets elements written with their class names be
        // rebuilt.
        in.readList(this.subCategories, PaymentSubCategory.class.getClassLoader());
        this.type = in.readString();
        this.code = in.readString();
    }

    public static final Parcelable.Creator<SupportPaymentCategory> CREATOR = new Parcelable.Creator<SupportPaymentCategory>() {
        @Override
        public SupportPaymentCategory createFromParcel(Parcel source) {
            return new SupportPaymentCategory(source);
        }

        @Override
        public SupportPaymentCategory[] newArray(int size) {
            return new SupportPaymentCategory[size];
        }
    };
}
