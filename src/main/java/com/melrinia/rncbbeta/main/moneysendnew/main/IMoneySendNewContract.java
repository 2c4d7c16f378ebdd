/*
 * Declares the two halves of an MVP contract for a card-to-card money transfer screen. View
 * extends IBaseMvpProgressView, and Presenter extends IBaseMvpPresenter typed to this View, so a
 * presenter here always drives this View. The methods cover choosing, typing or swapping a sender
 * and a recipient card, calculating a commission, forming a payment, and confirming it with an SMS
 * code. Many calls on both sides take a boolean that tells whether the sender or the recipient
 * side is meant.
 */
package com.melrinia.rncbbeta.main.moneysendnew.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewBanks;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewInfo;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewLimits;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SaveCardObject;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SaveOperationObject;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SavedCard;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.main.moneysendnew.dataclasses.CardBrand;

import java.util.ArrayList;

public interface IMoneySendNewContract {
    interface View extends IBaseMvpProgressView {

        /**
         * isSender says which side the picked card fills. The banks list is handed over together
         * with it.
         */
        void onShowSelectSavedCardScreen(boolean isSender, ArrayList<MoneySendNewBanks> banks);

        void showSelectFromMyCard(ArrayList<Card> products, boolean isSender);

        /**
         * Checks the amount against the limit.
         * */
        boolean checkAmount(Double amount, Double limit, boolean type);


        /**
         * Counterpart of startCommissionCalculateLoading further down.
         */
        void completeCommissionCalculateLoading();

        /**
         * Both card numbers arrive as plain strings, next to the isMock flag and a
         * MoneySendNewInfo object.
         */
        void initView(boolean isMock, String senderCardNumber, String recipientCardNumber, MoneySendNewInfo savedCartInfo);

        void initSenderCard(SavedCard senderCard);

        void initRecipientCard(SavedCard recipientCard);

        void fillTransferFields();

        void showRecipientCardBankInfo(MoneySendNewBanks data, CardBrand cardBrand);

        void showSenderCardBankInfo(MoneySendNewBanks data, CardBrand cardBrand);

        /**
         * Commission and full amount are passed as ready strings, not numbers, so the view does no
         * formatting math here.
         */
        void showCommission(String comission);

        void showFullAmount(String amount);

        void showLogoutDialog();

        void fillAmountStatus(MoneySendNewLimits limits);

        void smsTokenExpired();

        void lockedSmsToken();

        void swapProducts();

        void showMoneySendInfoScreen(MoneySendNewInfo model);

        /**
         * The last two arguments match showSuccessOperationScreen, so the card-save data and the
         * foundRecipientCard flag can be passed through unchanged.
         */
        void showConfirmOtpScreen(String operationName, SaveOperationObject saveOperationObject, SaveCardObject saveCardObject, boolean foundRecipientCard);

        void startCommissionCalculateLoading();

        void showSuccessOperationScreen(SaveCardObject  saveCardObject, boolean foundRecipientCard);

        void startWebView(String webviewUrl, String webviewDada, String name);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void makeGetBanksRequest();

        void selectFromSavedCard(boolean isSenderType);

        void selectFromMyCard(boolean isSenderType);

        void setSenderSavedCard(SavedCard data);

        void setRecipientSavedCard(SavedCard data );

        void changeSenderCardNumber(String senderCardNumber);

        void changedRecipientCardNumber(String recipientCardNumber);

        void fillAmountStatus();

        /**
         * Every input is a String, including isAmountType and the commission, so any parsing is
         * left to the implementation.
         */
        void formPayment(String amount, String senderCardNumber, String recipientCardNumber, String isAmountType, String commission);

        void openMoneySendInfoScreen();

        /**
         * The commission is passed again alongside the SMS code, not read back from the view.
         */
        void continuePayment(String sms, String commission);

        boolean checkDate(String data);

        /**
         * Takes only the side; the View's checkAmount instead takes the amount, limit and type
         * explicitly.
         */
        boolean checkAmount(boolean isSender);

        void transferCardToRncbCard(String cardNumber, String expireDate, String cardName);

        void calculateCommission(String amount, String senderCardNumber, String recipientCardNumber);

        /**
         * Declared on both View and Presenter, so a swap can be handled on either side.
         */
        void swapProducts();

        boolean isMyCard(String recipientCard);

        boolean isAuthorized();
    }
}
