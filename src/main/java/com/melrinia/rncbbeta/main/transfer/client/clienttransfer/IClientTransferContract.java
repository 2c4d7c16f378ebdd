/*
 * Declares the view and presenter contract for the client transfer screen. The presenter handles
 * product selection, amount and field checks, the transfer request, document creation, SMS sending
 * and regular-payment data. The view reports results back through setters, error toggles, button
 * enabling and navigation calls such as openConfirmScreen and clientTransferSuccess.
 */
package com.melrinia.rncbbeta.main.transfer.client.clienttransfer;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.regular.payment.RegularPaymentData;

import java.util.List;

public interface IClientTransferContract {

    interface View extends IBaseMvpProgressView {

        /**
         * Toggles the error shown when there is no source product to transfer from.
         */
        void showProductEmptyError(boolean isVisible);

        /**
         * Turns the amount error on or off; errorText is the message to show while it is on.
         */
        void errorAmount(boolean isTurned, String errorText);

        void initView(boolean isSms, String accountNumber);

        void enableTransferButton(boolean isEnabled);

        void setProductNumber(String name, String number);

        void setAmount(String amount);

        void setRecipient(String recipient);

        void setComment(String message);

        void showSelectProductView(List<Card> cards, List<Account> accounts);

        void openConfirmScreen();

        void initProductData(BaseProduct product);

        void clientTransferSuccess();

        /**
         * The view validates the amount against the given product itself and returns whether it
         * passed; the two flags select full validation and client-transfer rules.
         */
        boolean checkAmount(BaseProduct product, boolean fullValidation, boolean isClientTransfer);

        void showRegularPaymentData(RegularPaymentData data);

        void openRegularPaymentScreen(RegularPaymentData data);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void openSelectProductView(Double calledValue);

        void setSelectedProduct(BaseProduct product);

        /**
         * Returns whether the amount is valid; isCheckNow is passed by the caller to choose when
         * the check applies.
         */
        boolean checkAmount(boolean isCheckNow);

        boolean checkOtherField();

        void clientTransferExecute();

        void createDocument();

        void sendSms(String phone);

        void transferRequest(String phone, String provider, String count);

        void setRegularPaymentData(RegularPaymentData data);

        void showRegularPaymentScreen();

    }
}
