package com.melrinia.rncbbeta.dataclasses.exchange;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Base type for rows in an exchange-rate list. getType returns one of the constants below, and the
 * annotation restricts that value at source level only.
 */
public abstract class ExchangeItem {
    @ItemType
    public abstract int getType();

    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
    }

    public static final int USD = 0;
    public static final int EUR = 1;

    public ExchangeItem() {
    }
}
