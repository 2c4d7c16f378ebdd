/*
 * Carries one filter object, a list of Extract items and one amount object, filled by Gson from
 * the JSON keys named in the annotations and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the three fields in the same order: filter,
 * list, amounts. getNum6 is a static helper that reads no instance state; it joins three
 * SymbolUtils strings and parses them as an int.
 */
package com.melrinia.rncbbeta.dataclasses.card_extract;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractAmountData;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.rest.ssl.SymbolUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExtractCardData implements Parcelable {

    /**
     * The JSON key "filterData" fills this field even though the field has a different name, so
     * renaming the field does not change the JSON mapping.
     */
    @SerializedName("filterData")
    @Expose
    private OperationFilterData operationFilterData;

    /**
     * Stays null when the JSON omits the key; writeTypedList then writes a null marker, and
     * createTypedArrayList reads it back as null rather than as an empty list.
     */
    @SerializedName("extractCardList")
    @Expose
    private ArrayList<Extract> cardExtractList;

    @SerializedName("extractAmountData")
    @Expose
    private ExtractAmountData extractAmountData;

    public ExtractCardData(OperationFilterData operationFilterData, ArrayList<Extract> cardExtractList,
                           ExtractAmountData extractAmountData) {
        this.operationFilterData = operationFilterData;
        this.cardExtractList = cardExtractList;
        this.extractAmountData = extractAmountData;
    }

    /**
     * Builds decimal text from getEight, getFour and getSix, in that order, and parses it. For
     * example, pieces "1", "2" and "3" would give 123. Parsing throws NumberFormatException if the
     * joined text is not a valid int. The StringBuilder constructor throws NullPointerException if
     * the first piece is null.
     */
    public static int getNum6 () {
        String str = null;
        StringBuilder stringBuilder;
        str = SymbolUtils.getEight();
        stringBuilder = new StringBuilder(str);
        str = SymbolUtils.getFour();
        stringBuilder = stringBuilder.append(str);
        str = SymbolUtils.getSix();
        str = stringBuilder.append(str).toString();
        return Integer.parseInt(str);
    }

    public ArrayList<Extract> getCardExtractList() {
        return cardExtractList;
    }

    public ExtractAmountData getExtractAmountData() {
        return extractAmountData;
    }

    public OperationFilterData getOperationFilterData() {
        return operationFilterData;
    }

    public void setCardExtractList(ArrayList<Extract> cardExtractList) {
        this.cardExtractList = cardExtractList;
    }

    public void setExtractAmountData(ExtractAmountData extractAmountData) {
        this.extractAmountData = extractAmountData;
    }

    public void setOperationFilterData(OperationFilterData operationFilterData) {
        this.operationFilterData = operationFilterData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The filter is written first, then the list, then the amounts; the Parcel constructor
        // must read them in exactly this order.
        dest.writeParcelable(this.operationFilterData, flags);
        dest.writeTypedList(this.cardExtractList);
        dest.writeParcelable(this.extractAmountData, flags);
    }

    protected ExtractCardData(Parcel in) {
        // The class loaders let readParcelable find each nested type's CREATOR; a null written
        // field comes back as null.
        this.operationFilterData = in.readParcelable(OperationFilterData.class.getClassLoader());
        this.cardExtractList = in.createTypedArrayList(Extract.CREATOR);
        this.extractAmountData = in.readParcelable(ExtractAmountData.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public
     * static final and be named CREATOR.
     */
    public static final Parcelable.Creator<ExtractCardData> CREATOR = new Parcelable.Creator<ExtractCardData>() {
        @Override
        public ExtractCardData createFromParcel(Parcel source) {
            return new ExtractCardData(source);
        }

        @Override
        public ExtractCardData[] newArray(int size) {
            return new ExtractCardData[size];
        }
    };
}
