package com.melrinia.rncbbeta.dataclasses.myproduct;

import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;

/**
 * An account row of the product pickers: carries the account it shows.
 */
public class AccountItem extends BaseProductItem {

    private Account mAccount;

    public AccountItem(Account account) {
        mAccount = account;
    }

    public Account getAccount() {
        return mAccount;
    }

    @Override
    public @BaseProductItem.ItemType int getType() {
        return TYPE_ITEM_ACCOUNT;
    }

    @Override
    public String getHeaderTitle() {
        return null;
    }
}
