/*
 * Represents a header row in the product list: it reports TYPE_HEADER as its view type and returns
 * the title passed to its constructor. The public field can be reassigned later.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct;

public class HeaderProductItem extends BaseProductItem {

    public String mHeaderTitle;

    public HeaderProductItem(String headerTitle) {
        mHeaderTitle = headerTitle;
    }

    @Override
    public @BaseProductItem.ItemType int getType() {
        return TYPE_HEADER;
    }

    @Override
    public String getHeaderTitle() {
        return mHeaderTitle;
    }
}
