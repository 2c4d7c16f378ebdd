/*
 * Gson model of one node in a tree of barcode payment providers. Each node carries a two-language
 * name, display and category data, flags for which barcode kinds it allows, requisites for matrix
 * codes, and its children under childNodes. The whole tree can be sent between Android components:
 * writeToParcel and the Parcel constructor walk it recursively, and each child is written and
 * rebuilt through this class's own CREATOR. The field order in those two methods has to match one
 * for one.
 */
package com.melrinia.rncbbeta.dataclasses.qr;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BarcodeProvider implements Parcelable {

    public static final Creator<BarcodeProvider> CREATOR = new Creator<BarcodeProvider>() {
        @Override
        public BarcodeProvider createFromParcel(Parcel in) {
            return new BarcodeProvider(in);
        }

        @Override
        public BarcodeProvider[] newArray(int size) {
            return new BarcodeProvider[size];
        }
    };
    /**
     * Nested object holding the ru and en texts. It is parceled with writeParcelable, so its class
     * name travels with it.
     */
    @SerializedName("name")
    @Expose
    private BarcodeProviderName barcodeProviderName;
    @SerializedName("pictureUrl")
    @Expose
    private String pictureUrl;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("categoryId")
    @Expose
    private Long categoryId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("recipientName")
    @Expose
    private String recipientName;
    /**
     * Boxed so that a key missing from the JSON stays null rather than false. Callers who unbox
     * these flags must check for null first.
     */
    @SerializedName("allowLinearBarcode")
    @Expose
    private Boolean allowLinearBarcode;
    @SerializedName("allowMatrixBarcode")
    @Expose
    private Boolean allowMatrixBarcode;
    @SerializedName("matrixBarcodeRequisiteType")
    @Expose
    private Long matrixBarcodeRequisiteType;
    @SerializedName("matrixBarcodeName")
    @Expose
    private String matrixBarcodeName;
    @SerializedName("matrixBarcodeBic")
    @Expose
    private String matrixBarcodeBic;
    @SerializedName("matrixBarcodeAccount")
    @Expose
    private String matrixBarcodeAccount;
    @SerializedName("matrixBarcodeInn")
    @Expose
    private String matrixBarcodeInn;
    /**
     * Child nodes of the same type, which give the tree its depth. The field stays null when the
     * JSON has no childNodes key, and that null survives parceling.
     */
    @SerializedName("childNodes")
    @Expose
    private ArrayList<BarcodeProvider> barcodeProviderList;

    public BarcodeProvider() {
    }

    /**
     * Mirrors writeToParcel step by step; readValue restores the boxed Long and Boolean fields,
     * including null. createTypedArrayList(CREATOR) calls this constructor again for every child,
     * so a tree n levels deep nests n calls.
     */
    protected BarcodeProvider(Parcel in) {
        barcodeProviderName = in.readParcelable(BarcodeProviderName.class.getClassLoader());
        pictureUrl = in.readString();
        type = in.readString();
        categoryId = (Long) in.readValue(Long.class.getClassLoader());
        categoryName = in.readString();
        recipientName = in.readString();
        allowLinearBarcode = (Boolean) in.readValue(Boolean.class.getClassLoader());
        allowMatrixBarcode = (Boolean) in.readValue(Boolean.class.getClassLoader());
        matrixBarcodeRequisiteType = (Long) in.readValue(Long.class.getClassLoader());
        matrixBarcodeName = in.readString();
        matrixBarcodeBic = in.readString();
        matrixBarcodeAccount = in.readString();
        matrixBarcodeInn = in.readString();
        barcodeProviderList = in.createTypedArrayList(CREATOR);
    }

    public Boolean getAllowLinearBarcode() {
        return allowLinearBarcode;
    }

    public Boolean getAllowMatrixBarcode() {
        return allowMatrixBarcode;
    }

    /**
     * Returns the field itself, so changes a caller makes to the list change this node's children.
     */
    public ArrayList<BarcodeProvider> getBarcodeProviderList() {
        return barcodeProviderList;
    }

    public BarcodeProviderName getBarcodeProviderName() {
        return barcodeProviderName;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getMatrixBarcodeAccount() {
        return matrixBarcodeAccount;
    }

    public String getMatrixBarcodeBic() {
        return matrixBarcodeBic;
    }

    public String getMatrixBarcodeInn() {
        return matrixBarcodeInn;
    }

    public String getMatrixBarcodeName() {
        return matrixBarcodeName;
    }

    public Long getMatrixBarcodeRequisiteType() {
        return matrixBarcodeRequisiteType;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getType() {
        return type;
    }

    public void setAllowLinearBarcode(Boolean allowLinearBarcode) {
        this.allowLinearBarcode = allowLinearBarcode;
    }

    public void setAllowMatrixBarcode(Boolean allowMatrixBarcode) {
        this.allowMatrixBarcode = allowMatrixBarcode;
    }

    public void setBarcodeProviderList(ArrayList<BarcodeProvider> barcodeProviderList) {
        this.barcodeProviderList = barcodeProviderList;
    }

    public void setBarcodeProviderName(BarcodeProviderName barcodeProviderName) {
        this.barcodeProviderName = barcodeProviderName;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setMatrixBarcodeAccount(String matrixBarcodeAccount) {
        this.matrixBarcodeAccount = matrixBarcodeAccount;
    }

    public void setMatrixBarcodeBic(String matrixBarcodeBic) {
        this.matrixBarcodeBic = matrixBarcodeBic;
    }

    public void setMatrixBarcodeInn(String matrixBarcodeInn) {
        this.matrixBarcodeInn = matrixBarcodeInn;
    }

    public void setMatrixBarcodeName(String matrixBarcodeName) {
        this.matrixBarcodeName = matrixBarcodeName;
    }

    public void setMatrixBarcodeRequisiteType(Long matrixBarcodeRequisiteType) {
        this.matrixBarcodeRequisiteType = matrixBarcodeRequisiteType;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes each child through this same method; a null list is written as a
     * marker that createTypedArrayList turns back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(barcodeProviderName, flags);
        dest.writeString(pictureUrl);
        dest.writeString(type);
        dest.writeValue(categoryId);
        dest.writeString(categoryName);
        dest.writeString(recipientName);
        dest.writeValue(allowLinearBarcode);
        dest.writeValue(allowMatrixBarcode);
        dest.writeValue(matrixBarcodeRequisiteType);
        dest.writeString(matrixBarcodeName);
        dest.writeString(matrixBarcodeBic);
        dest.writeString(matrixBarcodeAccount);
        dest.writeString(matrixBarcodeInn);
        dest.writeTypedList(barcodeProviderList);
    }
}
