/*
 * MVP contract for an accounts screen. The view shows progress, receives account lists, and opens
 * an account's detail screen. The presenter loads accounts with refresh and loading-indicator
 * flags, and handles a detail request given by list index.
 */
package com.melrinia.rncbbeta.main.myproduct.debit_with_account;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;

import java.util.ArrayList;

public interface IDebitWithAccountContract {

    interface View extends IBaseMvpProgressView {
        void setAccountData(ArrayList<Account> accountList);

        /**
         * Takes an orderCardId together with the Account.
         */
        void openAccountDetailScreen(int orderCardId, Account account);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void loadDebitAndAccounts(boolean isRefresh, boolean needShowLoading);

        void showAccountDetailScreen(int accountIndex);
    }
}
