package com.melrinia.rncbbeta.main.myproduct.card.detail.block.callback;

/**
 * Actions offered for a card; implementers handle each entry point.
 */
public interface CardFunctionCallback {
    void payments();

    void replenish();

    void limits();

    void actions();

    void moneyBox();
}
