package com.melrinia.rncbbeta.dataclasses.myproduct;

import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;

/**
 * A card row of the product pickers: carries the card it shows.
 */
public class CardItem extends BaseProductItem {

    private Card mCard;

    public CardItem(Card card) {
        mCard = card;
    }

    public Card getCard() {
        return mCard;
    }

    @Override
    public @BaseProductItem.ItemType int getType() {
        return TYPE_ITEM_CARD;
    }

    @Override
    public String getHeaderTitle() {
        return null;
    }
}
