/*
 * Contract between the kind-mode main tab's view and presenter: the presenter exposes user actions
 * such as offer clicks, payments and debit screens, and answers them by calling the view's methods
 * to fill the screen, show dialogs or open other screens.
 */
package com.melrinia.rncbbeta.main.kindmode.main_tab;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindCardLimits;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard.PhoneOperator;
import com.melrinia.rncbbeta.dataclasses.offers.Offer;
import com.melrinia.rncbbeta.rest.error.RequestDataException;

import java.util.ArrayList;
import java.util.List;

public interface IMainTabContract {

    interface View extends IBaseMvpProgressView {
        /**
         * Receives the card, its limits and the phone operator together to build the tab.
         */
        void initView(KindCardLimits limits, Card card, PhoneOperator phoneOperator);

        /**
         * isMandatory tells the view whether the update offered at link must be taken.
         */
        void showUpdateDialog(String link, boolean isMandatory);

        /**
         * The news (offers) list has its own loading and error calls, separate from the main
         * progress view's.
         */
        void startNewsLoading();
        void completeNewsLoading();
        void showPaymentScreen(Card card, KindCardLimits phone);
        void errorNewsLoading(RequestDataException ex);
        void errorNewsLoading(String errorMsg);
        void showLogoutDialog();
        void setOfferData(ArrayList<Offer> offerList);
        void openOfferDetailScreen(Offer offer);
        void showAddDebitScreen(Account account);
        void showMyDebitScreen(List<ChildMoneyBox> moneyBoxList, Card card);
        void showHasDebitDialog();
        void showOpenChildDebitDialog();
        void showChildCardDetailScreen(KindCardLimits limits, Card card);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        /**
         * position refers to the offer list last given to setOfferData.
         */
        void onItemOfferClick(int position);
        void getOffers();
        void initPaymentScreen();
        void getLimits();
        void openMyDebitScreen();
        void openChildCardDetailScreen();
    }
}
