/*
 * Holds the application settings that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. The fields carry version numbers, a download string, two flags, a
 * date string and a list of help-page tags. The string constants are tag values that callers look
 * up in that list through isContainsTagInTagList. writeToParcel and the protected Parcel
 * constructor must handle the fields in the same order, because a Parcel stores bare values with
 * no field names.
 */
package com.melrinia.rncbbeta.dataclasses.engineering;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppInfo implements Parcelable {
    /**
     * Help-page tag values: each is a candidate argument to isContainsTagInTagList, which matches
     * it exactly, case and spelling included, against entries of helpPageTags.
     */
    public static final String FAQ_TAG_ACCOUNT_DETAIL = "account_detail";
    public static final String FAQ_TAG_CARD_DETAIL = "card_detail";
    public static final String FAQ_TAG_CREDIT_DETAIL = "credit_detail";
    public static final String FAQ_TAG_DEPOSIT_DETAIL = "deposit_detail";
    public static final String FAQ_TAG_CREDIT_CARD_DETAIL = "credit_card_detail";

    public static final String FAQ_TAG_ACTION_ACCOUNT_DETAIL = "action_account_detail";
    public static final String FAQ_TAG_ACTION_CARD_DETAIL = "action_card_detail";
    public static final String FAQ_TAG_ACTION_CREDIT_DETAIL = "action_credit_detail";
    public static final String FAQ_TAG_ACTION_DEPOSIT_DETAIL = "action_deposit_detail";

    public static final String FAQ_TAG_GIS_GMP_BILL_LIST = "gis_gmp_bill_list";
    public static final String FAQ_TAG_GIS_GMP_BILL_DETAIL = "gis_gmp_bill_detail";
    public static final String FAQ_TAG_GIS_GMP_DOCUMENTS = "gis_gmp_documents";
    public static final String FAQ_TAG_GIS_GMP_INVOICES = "gis_gmp_invoices";
    public static final String FAQ_TAG_GIS_GMP_SELECT_DOCUMENT_TYPE = "gis_gmp_select_document_type";
    public static final String FAQ_TAG_GIS_GMP_UIN = "gis_gmp_uin";
    public static final String FAQ_TAG_GIS_GMP_ADD_DOCUMENT = "gis_gmp_add_document";

    public static final String FAQ_TAG_PAYMENT_REGULAR = "payment_regular";
    public static final String FAQ_TAG_CHILD_MONEY_BOX_LIST = "child_money_box_list";

    public static final String FAQ_TAG_CARD_ACTION_PIN_CHANGE = "card_action_pin_change";
    public static final String FAQ_TAG_CARD_ACTION_MAIN_CARD = "card_action_main_card";
    public static final String FAQ_TAG_CARD_ACTION_RENAME = "card_action_rename";
    public static final String FAQ_TAG_CARD_ACTION_BLOCK = "card_action_block";
    public static final String FAQ_TAG_CARD_ACTION_SMS_SERVICE = "card_action_sms_service";
    public static final String FAQ_TAG_CARD_ACTION_MIR_ACCEPT = "card_action_miraccept";

    public static final String FAQ_TAG_USER_PROFILE = "my_profile";
    public static final String FAQ_TAG_USER_DETAIL_REFERENCE = "user_detail_reference";
    public static final String FAQ_TAG_USER_REFERENCE_LIST = "user_refence_list";

    public static final String FAQ_TAG_USER_ADD_NEW_INQUIRES = "add_new_inquires";
    public static final String FAQ_TAG_USER_INQUIRIES_ORDERED = "user_inquiries_ordered";

    @Expose
    @SerializedName("status")
    private boolean status;

    @Expose
    @SerializedName("appVersion")
    private int appVersion;

    @Expose
    @SerializedName("appDownload")
    private String appDownload;

    @Expose
    @SerializedName("appVersionAndroid")
    private int appVersionAndroid;

    @Expose
    @SerializedName("appVersionIos")
    private int appVersionIos;

    @Expose
    @SerializedName("user_app_version")
    private int userAppVersion;

    /**
     * Stays null when the JSON has no "help_page_tags" key, which is why isContainsTagInTagList
     * checks for null before searching.
     */
    @Expose
    @SerializedName("help_page_tags")
    private ArrayList<String> helpPageTags;

    /**
     * Read and written through isRollbackP2p and setRollbackP2p, whose names differ from the field
     * and JSON key.
     */
    @Expose
    @SerializedName("p2pRollback")
    private boolean p2pRollback;

    @SerializedName("dateGisGmp")
    private String dateGisGmp;

    /**
     * No-argument constructor, which leaves every field at its default (false, 0 or null) until
     * Gson or the setters fill it.
     */
    public AppInfo() {
    }

    /**
     * Returns false for a null or empty list; otherwise ArrayList.contains compares with equals.
     * For example, with tags ["my_profile"], passing FAQ_TAG_USER_PROFILE gives true and
     * "card_detail" gives false.
     */
    public boolean isContainsTagInTagList(String tag) {
        if (helpPageTags == null || helpPageTags.isEmpty()) {
            return false;
        }
        return helpPageTags.contains(tag);
    }

    public String getAppDownload() {
        return appDownload;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public int getAppVersionAndroid() {
        return appVersionAndroid;
    }

    public int getAppVersionIos() {
        return appVersionIos;
    }

    public String getDateGisGmp() {
        return dateGisGmp;
    }

    public ArrayList<String> getHelpPageTags() {
        return helpPageTags;
    }

    public int getUserAppVersion() {
        return userAppVersion;
    }

    public boolean isRollbackP2p() {
        return p2pRollback;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAppDownload(String appDownload) {
        this.appDownload = appDownload;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppVersionAndroid(int appVersionAndroid) {
        this.appVersionAndroid = appVersionAndroid;
    }

    public void setAppVersionIos(int appVersionIos) {
        this.appVersionIos = appVersionIos;
    }

    public void setDateGisGmp(String dateGisGmp) {
        this.dateGisGmp = dateGisGmp;
    }

    public void setHelpPageTags(ArrayList<String> helpPageTags) {
        this.helpPageTags = helpPageTags;
    }

    public void setRollbackP2p(boolean p2pRollback) {
        this.p2pRollback = p2pRollback;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUserAppVersion(int userAppVersion) {
        this.userAppVersion = userAppVersion;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no boolean write here, so each flag is stored as byte 1 or 0; the constructor
        // turns any non-zero byte back into true.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeInt(this.appVersion);
        dest.writeString(this.appDownload);
        dest.writeInt(this.appVersionAndroid);
        dest.writeInt(this.appVersionIos);
        dest.writeInt(this.userAppVersion);
        // A null list is written as a length of -1, and createStringArrayList in the constructor
        // turns that back into null, so an absent tag list keeps its null through the round trip.
        dest.writeStringList(this.helpPageTags);
        dest.writeByte(this.p2pRollback ? (byte) 1 : (byte) 0);
        dest.writeString(this.dateGisGmp);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them; adding, removing or
     * reordering a field in only one of the two methods shifts every later read.
     */
    protected AppInfo(Parcel in) {
        this.status = in.readByte() != 0;
        this.appVersion = in.readInt();
        this.appDownload = in.readString();
        this.appVersionAndroid = in.readInt();
        this.appVersionIos = in.readInt();
        this.userAppVersion = in.readInt();
        this.helpPageTags = in.createStringArrayList();
        this.p2pRollback = in.readByte() != 0;
        this.dateGisGmp = in.readString();
    }

    /**
     * Used by Parcel to rebuild AppInfo objects; newArray serves callers that need a typed array
     * of them.
     */
    public static final Parcelable.Creator<AppInfo> CREATOR = new Parcelable.Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel source) {
            return new AppInfo(source);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };
}
