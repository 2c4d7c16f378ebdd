package com.melrinia.rncbbeta.dataclasses.moneysendnew;

/**
 * One line of the card-to-card conditions list: a title and its value (commission or limit).
 */
public class MoneySendNewInfoItem {

    private final String title;

    private final String value;

    public MoneySendNewInfoItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
