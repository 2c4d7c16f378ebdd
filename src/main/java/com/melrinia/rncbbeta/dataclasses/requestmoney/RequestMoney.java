/*
 * Models one money request as it arrives in JSON, with ids, contact details, an amount, names,
 * timestamps and two flags, and lets it travel between Android components as a Parcelable. Gson
 * fills the fields through their SerializedName keys, which mix snake_case and camelCase exactly
 * as the JSON does. The setters let the same values be set by hand. The parcel form writes all
 * twelve fields in declaration order, and the Parcel constructor reads them back in that same
 * order.
 */
package com.melrinia.rncbbeta.dataclasses.requestmoney;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestMoney implements Parcelable {
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("subscription_id")
    private long subscriptionId;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("card")
    private String card;
    @Expose
    @SerializedName("comment")
    private String comment;
    /**
     * amount is kept as the string from the JSON, so this class does no numeric parsing or
     * rounding.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("view")
    private boolean view;
    @Expose
    @SerializedName("fullName")
    private String fullName;
    @Expose
    @SerializedName("senderFullName")
    private String senderFullName;
    /**
     * Both timestamps are stored as raw strings in whatever format the JSON sends.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("rejected")
    private boolean rejected;

    /**
     * The no-arg constructor leaves the longs at 0, the booleans false and the strings null. Gson
     * also keeps these defaults for keys missing from the JSON.
     */
    public RequestMoney() {
    }

    public long getId() {
        return id;
    }

    public long getSubscriptionId() {
        return subscriptionId;
    }

    public String getPhone() {
        return phone;
    }

    public String getCard() {
        return card;
    }

    public String getComment() {
        return comment;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isView() {
        return view;
    }

    public String getFullName() {
        return fullName;
    }

    public String getSenderFullName() {
        return senderFullName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isRejected() {
        return rejected;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSubscriptionId(long subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setView(boolean view) {
        this.view = view;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setSenderFullName(String senderFullName) {
        this.senderFullName = senderFullName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setRejected(boolean rejected) {
        this.rejected = rejected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.subscriptionId);
        dest.writeString(this.phone);
        dest.writeString(this.card);
        dest.writeString(this.comment);
        dest.writeString(this.amount);
        // Each flag is written as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.view ? (byte) 1 : (byte) 0);
        dest.writeString(this.fullName);
        dest.writeString(this.senderFullName);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeByte(this.rejected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: two longs, four strings, the view byte, four
     * strings, then the rejected byte. A mismatch would shift every later field.
     */
    protected RequestMoney(Parcel in) {
        this.id = in.readLong();
        this.subscriptionId = in.readLong();
        this.phone = in.readString();
        this.card = in.readString();
        this.comment = in.readString();
        this.amount = in.readString();
        this.view = in.readByte() != 0;
        this.fullName = in.readString();
        this.senderFullName = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.rejected = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel. Declaring it at the end of the
     * class changes nothing, since it is looked up by name.
     */
    public static final Parcelable.Creator<RequestMoney> CREATOR = new Parcelable.Creator<RequestMoney>() {
        @Override
        public RequestMoney createFromParcel(Parcel source) {
            return new RequestMoney(source);
        }

        @Override
        public RequestMoney[] newArray(int size) {
            return new RequestMoney[size];
        }
    };
}
