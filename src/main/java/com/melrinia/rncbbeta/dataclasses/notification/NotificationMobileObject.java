/*
 * Bundles the optional payloads a mobile notification may carry: a News item under "news", an
 * Offer under "product", and an exchange-rate pair under "course". Gson fills whichever keys are
 * present and leaves the rest null. The object parcels its three parts as nested Parcelables in
 * the order news, product, course. The Parcel constructor reads them back in the same order, each
 * with its own type's class loader.
 */
package com.melrinia.rncbbeta.dataclasses.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.news.News;
import com.melrinia.rncbbeta.dataclasses.offers.Offer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationMobileObject implements Parcelable {
    @Expose
    @SerializedName("news")
    private News newsNotificationIDObject;
    @Expose
    @SerializedName("product")
    private Offer productNotificationIDObject;
    @Expose
    @SerializedName("course")
    private NotificationExchangeRateObject courceNotificationExchangeRateObject;

    public NotificationExchangeRateObject getCourceNotificationExchangeRateObject() {
        return courceNotificationExchangeRateObject;
    }

    public News getNewsNotificationIDObject() {
        return newsNotificationIDObject;
    }

    public Offer getProductNotificationIDObject() {
        return productNotificationIDObject;
    }

    public void setCourceNotificationExchangeRateObject(NotificationExchangeRateObject courceNotificationExchangeRateObject) {
        this.courceNotificationExchangeRateObject = courceNotificationExchangeRateObject;
    }

    public void setNewsNotificationIDObject(News newsNotificationIDObject) {
        this.newsNotificationIDObject = newsNotificationIDObject;
    }

    public void setProductNotificationIDObject(Offer productNotificationIDObject) {
        this.productNotificationIDObject = productNotificationIDObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable only accepts Parcelable values, so News and Offer must implement
        // Parcelable for this to compile; null parts are written as null markers.
        dest.writeParcelable(this.newsNotificationIDObject, flags);
        dest.writeParcelable(this.productNotificationIDObject, flags);
        dest.writeParcelable(this.courceNotificationExchangeRateObject, flags);
    }

    public NotificationMobileObject() {
    }

    protected NotificationMobileObject(Parcel in) {
        // Each nested read passes its own type's class loader, so the matching CREATOR can be
        // found.
        this.newsNotificationIDObject = in.readParcelable(News.class.getClassLoader());
        this.productNotificationIDObject = in.readParcelable(Offer.class.getClassLoader());
        this.courceNotificationExchangeRateObject = in.readParcelable(NotificationExchangeRateObject.class.getClassLoader());
    }

    public static final Parcelable.Creator<NotificationMobileObject> CREATOR = new Parcelable.Creator<NotificationMobileObject>() {
        @Override
        public NotificationMobileObject createFromParcel(Parcel source) {
            return new NotificationMobileObject(source);
        }

        @Override
        public NotificationMobileObject[] newArray(int size) {
            return new NotificationMobileObject[size];
        }
    };
}
