/*
 * Defines the two halves of the reference order screen. The View receives prepared values
 * (product, credit, reference and a ready-formatted date string) and opens the dialogs. The
 * Presenter gets the user's choices through setSelectedProduct and setDates, validates them in
 * checkOrder and places the order in orderReference. User events flow from View to Presenter, and
 * results return through the View methods.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.letters.Reference;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.savvi.rangedatepicker.CalendarPickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Contract between the screen ordering one reference (its product and its date or period) and
 * its presenter.
 */
public interface IOrderReferenceDetailContract {

    interface View extends IBaseMvpProgressView {

        void initView(BaseProduct baseProduct, Credit credit, Reference reference, String date);

        /**
         * Marks the product when neither a card/account nor a credit is chosen, and the date when
         * none is set.
         */
        void initErrors(BaseProduct baseProduct, Credit credit, Date dateStart);

        /**
         * The fragment's implementation shows the account before the card, and shows the credit
         * only when both are null.
         */
        void initBaseProduct(Account account, Card card, Credit credit);

        void updateDate(String date);

        /**
         * In SINGLE mode the fragment passes only the start date on, with null as the end.
         */
        void showCalendar(CalendarPickerView.SelectionMode selectionMode);

        void showSelectProductView(List<Card> cards, List<Account> accounts, List<Credit> credits);

        void showSuccessScreen(String type);

        void showLogoutDialog();

        void showFaqPageMenuItem(boolean isVisible);

        void showFaqPageDialog(ArrayList<FaqSlide> slides);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        /**
         * The fragment calls orderReference only after this returns true.
         */
        boolean checkOrder();

        /**
         * The fragment also calls this when the user retries from the progress view.
         */
        void getServerTime();

        void initOptionMenu();

        void openCalendar();

        void openFaqPageScreen();

        void openSelectProductView();

        void orderReference();

        /**
         * dateEnd is null when the calendar ran in SINGLE mode.
         */
        void setDates(Date dateStart, Date dateEnd);

        void setSelectedProduct(Account account, Card card, Credit credit);
    }
}
