/*
 * Holds payment details taken from a scanned QR code: account, bank code, payee tax number, name
 * and amount as strings, plus the full list of key-value pairs as Prop objects. The five string
 * constants hold key texts whose names mirror the five named fields; this class does not look them
 * up itself. Parceling writes the five strings first and the list last.
 */
package com.melrinia.rncbbeta.dataclasses.qr;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.operation.Prop;

import java.util.ArrayList;

public class QrContent implements Parcelable {

    public static final String PERSONAL_ACC = "PersonalAcc";
    public static final String BIC = "BIC";
    public static final String PAYEE_INN = "PayeeINN";
    public static final String NAME = "Name";
    public static final String SUM = "Sum";
    public static final Creator<QrContent> CREATOR = new Creator<QrContent>() {
        @Override
        public QrContent createFromParcel(Parcel in) {
            return new QrContent(in);
        }

        @Override
        public QrContent[] newArray(int size) {
            return new QrContent[size];
        }
    };
    /**
     * Raw pairs from the code. Setting this list or the named fields here does not change the
     * other, so callers must keep them consistent.
     */
    private ArrayList<Prop> qrContentKeyValuesList;
    private String personalAcc;
    private String bic;
    private String payeeInn;
    private String name;
    /**
     * Kept as text, so any parsing or formatting of the amount is left to the caller.
     */
    private String sum;

    public QrContent() {
    }

    /**
     * Reads in writeToParcel's order, which differs from the declaration order because the list
     * comes last. Prop.CREATOR rebuilds each element of that list.
     */
    protected QrContent(Parcel in) {
        personalAcc = in.readString();
        bic = in.readString();
        payeeInn = in.readString();
        name = in.readString();
        sum = in.readString();
        qrContentKeyValuesList = in.createTypedArrayList(Prop.CREATOR);
    }

    public String getBic() {
        return bic;
    }

    public String getName() {
        return name;
    }

    public String getPayeeInn() {
        return payeeInn;
    }

    public String getPersonalAcc() {
        return personalAcc;
    }

    public ArrayList<Prop> getQrContentKeyValuesList() {
        return qrContentKeyValuesList;
    }

    public String getSum() {
        return sum;
    }

    public void setBic(String bic) {
        this.bic = bic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayeeInn(String payeeInn) {
        this.payeeInn = payeeInn;
    }

    public void setPersonalAcc(String personalAcc) {
        this.personalAcc = personalAcc;
    }

    public void setQrContentKeyValuesList(ArrayList<Prop> qrContentKeyValuesList) {
        this.qrContentKeyValuesList = qrContentKeyValuesList;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(personalAcc);
        dest.writeString(bic);
        dest.writeString(payeeInn);
        dest.writeString(name);
        dest.writeString(sum);
        dest.writeTypedList(qrContentKeyValuesList);
    }
}
