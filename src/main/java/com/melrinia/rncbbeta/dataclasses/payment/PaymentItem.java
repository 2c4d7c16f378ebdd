/*
 * Abstract Parcelable base whose subclasses report one of two item types, TYPE_CATEGORY or
 * TYPE_PROVIDER, through getListItemType.
 */
package com.melrinia.rncbbeta.dataclasses.payment;

import android.os.Parcelable;

public abstract class PaymentItem implements Parcelable {

    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_PROVIDER = 2;

    public abstract int getListItemType();
}
