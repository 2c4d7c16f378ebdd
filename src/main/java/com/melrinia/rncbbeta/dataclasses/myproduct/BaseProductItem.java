/*
 * Describes a row in a product list by an integer view type (header, account or card) and a header
 * title, so headers and products can share one list. ItemType has source retention only, so it
 * marks the return of getType for tools and has no runtime effect.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseProductItem {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM_ACCOUNT = 1;
    public static final int TYPE_ITEM_CARD = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
    }

    @ItemType
    public abstract int getType();

    public abstract String getHeaderTitle();
}
