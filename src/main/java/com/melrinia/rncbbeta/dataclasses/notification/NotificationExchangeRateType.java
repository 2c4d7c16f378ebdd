/*
 * Groups the per-currency rate entries of one snapshot, mapping the JSON keys "USD" and "EUR" to
 * NotificationExchangeRateValue objects, and parcels them. The stream carries USD first and EUR
 * second, and the Parcel constructor depends on that order. A new currency field must therefore be
 * added to both methods at the same position.
 */
package com.melrinia.rncbbeta.dataclasses.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationExchangeRateType implements Parcelable {
    /**
     * Gson sets this only when the JSON has a "USD" key; otherwise it stays null and is parceled
     * as null.
     */
    @Expose
    @SerializedName("USD")
    private NotificationExchangeRateValue usdNotificationExchangeRateValue;
    @Expose
    @SerializedName("EUR")
    private NotificationExchangeRateValue eurNotificationExchangeRateValue;

    public NotificationExchangeRateValue getEurNotificationExchangeRateValue() {
        return eurNotificationExchangeRateValue;
    }

    public NotificationExchangeRateValue getUsdNotificationExchangeRateValue() {
        return usdNotificationExchangeRateValue;
    }

    public void setEurNotificationExchangeRateValue(NotificationExchangeRateValue eurNotificationExchangeRateValue) {
        this.eurNotificationExchangeRateValue = eurNotificationExchangeRateValue;
    }

    public void setUsdNotificationExchangeRateValue(NotificationExchangeRateValue usdNotificationExchangeRateValue) {
        this.usdNotificationExchangeRateValue = usdNotificationExchangeRateValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.usdNotificationExchangeRateValue, flags);
        dest.writeParcelable(this.eurNotificationExchangeRateValue, flags);
    }

    public NotificationExchangeRateType() {
    }

    protected NotificationExchangeRateType(Parcel in) {
        // Passing NotificationExchangeRateValue's class loader lets readParcelable find that
        // type's CREATOR when unmarshalling.
        this.usdNotificationExchangeRateValue = in.readParcelable(NotificationExchangeRateValue.class.getClassLoader());
        this.eurNotificationExchangeRateValue = in.readParcelable(NotificationExchangeRateValue.class.getClassLoader());
    }

    /**
     * The readParcelable calls in NotificationExchangeRateObject resolve to this field when they
     * rebuild nested snapshots.
     */
    public static final Parcelable.Creator<NotificationExchangeRateType> CREATOR = new Parcelable.Creator<NotificationExchangeRateType>() {
        @Override
        public NotificationExchangeRateType createFromParcel(Parcel source) {
            return new NotificationExchangeRateType(source);
        }

        @Override
        public NotificationExchangeRateType[] newArray(int size) {
            return new NotificationExchangeRateType[size];
        }
    };
}
