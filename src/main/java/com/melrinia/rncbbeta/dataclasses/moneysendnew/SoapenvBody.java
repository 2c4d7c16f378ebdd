/*
 * Holds the body of a SOAP-style payment response that Gson maps from JSON, with one field per
 * operation response, each typed as EvaluatePaymentResponse. Gson fills the fields whose keys
 * appear in the JSON and leaves the others null. The class is also Parcelable, so a parsed body
 * can travel in an Intent or Bundle. The Parcel constructor reads the nested responses back in the
 * same order that writeToParcel writes them. @Expose only has an effect when the Gson instance is
 * built to exclude fields without it.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SoapenvBody implements Parcelable {

    /**
     * The keys keep their "slq:" namespace prefix, so the JSON must carry these exact literal
     * names, colon included, or the field stays null.
     */
    @SerializedName("slq:evaluatePaymentResponse")
    @Expose
    private EvaluatePaymentResponse evaluatePaymentResponse;
    @SerializedName("slq:saveCardResponse")
    @Expose
    private EvaluatePaymentResponse saveCardResponse;
    @SerializedName("slq:getCardListResponse")
    @Expose
    private EvaluatePaymentResponse getCardListResponse;
    @SerializedName("slq:performPaymentResponse")
    @Expose
    private EvaluatePaymentResponse performPaymentResponse;
    @SerializedName("slq:deleteCardResponse")
    @Expose
    private EvaluatePaymentResponse deleteCardResponse;
    @SerializedName("slq:continuePaymentResponse")
    @Expose
    private EvaluatePaymentResponse continuePaymentResponse;

    /**
     * Parcel data has no field names, so each readParcelable call must match the writeParcelable
     * call at the same position in writeToParcel. Reordering either side shifts every later value
     * into the wrong field. A null written there reads back as null.
     */
    protected SoapenvBody(Parcel in) {
        evaluatePaymentResponse = in.readParcelable(EvaluatePaymentResponse.class.getClassLoader());
        saveCardResponse = in.readParcelable(EvaluatePaymentResponse.class.getClassLoader());
        getCardListResponse = in.readParcelable(EvaluatePaymentResponse.class.getClassLoader());
        performPaymentResponse = in.readParcelable(EvaluatePaymentResponse.class.getClassLoader());
        continuePaymentResponse = in.readParcelable(EvaluatePaymentResponse.class.getClassLoader());
    }

    public EvaluatePaymentResponse getContinuePaymentResponse() {
        return continuePaymentResponse;
    }

    public EvaluatePaymentResponse getDeleteCardResponse() {
        return deleteCardResponse;
    }

    public EvaluatePaymentResponse getEvaluatePaymentResponse() {
        return evaluatePaymentResponse;
    }

    public EvaluatePaymentResponse getGetCardListResponse() {
        return getCardListResponse;
    }

    public EvaluatePaymentResponse getPerformPaymentResponse() {
        return performPaymentResponse;
    }

    public EvaluatePaymentResponse getSaveCardResponse() {
        return saveCardResponse;
    }

    public void setContinuePaymentResponse(EvaluatePaymentResponse continuePaymentResponse) {
        this.continuePaymentResponse = continuePaymentResponse;
    }

    public void setDeleteCardResponse(EvaluatePaymentResponse deleteCardResponse) {
        this.deleteCardResponse = deleteCardResponse;
    }

    public void setEvaluatePaymentResponse(EvaluatePaymentResponse evaluatePaymentResponse) {
        this.evaluatePaymentResponse = evaluatePaymentResponse;
    }

    public void setGetCardListResponse(EvaluatePaymentResponse getCardListResponse) {
        this.getCardListResponse = getCardListResponse;
    }

    public void setPerformPaymentResponse(EvaluatePaymentResponse performPaymentResponse) {
        this.performPaymentResponse = performPaymentResponse;
    }

    public void setSaveCardResponse(EvaluatePaymentResponse saveCardResponse) {
        this.saveCardResponse = saveCardResponse;
    }

    /**
     * The Android framework finds this static field by name to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of null slots.
     */
    public static final Creator<SoapenvBody> CREATOR = new Creator<SoapenvBody>() {
        @Override
        public SoapenvBody createFromParcel(Parcel in) {
            return new SoapenvBody(in);
        }

        @Override
        public SoapenvBody[] newArray(int size) {
            return new SoapenvBody[size];
        }
    };

    /**
     * Zero declares that the parcelled data holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable records the nested object's class name before its data, which is why the
        // reader passes EvaluatePaymentResponse's class loader. A null field is written as a null
        // marker, and the flags are forwarded unchanged.
        parcel.writeParcelable(evaluatePaymentResponse, i);
        parcel.writeParcelable(saveCardResponse, i);
        parcel.writeParcelable(getCardListResponse, i);
        parcel.writeParcelable(performPaymentResponse, i);
        parcel.writeParcelable(continuePaymentResponse,i);
    }
}
