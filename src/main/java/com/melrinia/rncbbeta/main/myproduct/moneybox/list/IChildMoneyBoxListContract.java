/*
 * Defines the two sides of the money box list screen. The presenter receives user actions (account
 * opening, FAQ, item taps, menu setup) and drives the view. The view fills its lists through
 * initView and opens debit, FAQ, logout and detail screens on command.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.list;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitDataObject;

import java.util.ArrayList;
import java.util.List;

public interface IChildMoneyBoxListContract {
    interface View extends IBaseMvpProgressView {
        void initView(List<ChildMoneyBox> childMoneyBoxList, ArrayList<Account> accounts);
        void showOpenDebitScreen(OpenDebitDataObject dataObject, String depositPaymentAccountNum);
        void showFaqPageDialog(ArrayList<FaqSlide> faqSlides);
        void showFaqPageMenuItem(boolean isShow);
        void showLogoutDialog();
        void showMoneyBoxDetailScreen(ChildMoneyBox childMoneyBox);
    }
    interface Presenter extends IBaseMvpPresenter<View> {
        void initOptionMenu();
        void loadAccountList();
        void openAccountClick();
        void openFaqPageScreen();
        /**
         * Receives a position rather than a money box; the matching showMoneyBoxDetailScreen takes
         * the box itself.
         */
        void openMoneyBoxDetail(int position);
    }
}
