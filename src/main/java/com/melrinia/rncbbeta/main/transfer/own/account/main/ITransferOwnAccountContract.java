/*
 * Declares the two sides of the own-account transfer screen's MVP pair. Presenter receives user
 * input: product choices, amount and currency values, and the SMS or password steps. View exposes
 * what the presenter may ask the screen to show, enable or open. Products cross in both directions
 * as BaseProduct, and the product chooser can also be fed separate Card and Account lists. The
 * interfaces themselves impose no call order on their methods.
 */
package com.melrinia.rncbbeta.main.transfer.own.account.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.regular.payment.RegularPaymentData;

import java.util.List;

public interface ITransferOwnAccountContract {

    /**
     * The View type argument ties every presenter of this contract to the View interface declared
     * below.
     */
    interface Presenter extends IBaseMvpPresenter<View> {

        void setRegularPaymentData(RegularPaymentData model);

        void createDocument();

        void transferRequest(String code, String password);

        void transferExecute();

        void updateProduct();

        void sendSms(String password);

        void setAmount(String amount);

        void initCurrency(String currency);

        /**
         * Only a side flag is passed, unlike View.checkAmount, so whatever products and amount
         * this checks must come from outside its arguments.
         */
        boolean checkAmount(boolean isSource);

        boolean checkCurrency();

        void sourceChangeClick();

        void targetChangeClick();

        void setTargetProduct(BaseProduct product);

        void setSourceProduct(BaseProduct product);

        double getConvertedValue(double value, String from, String to);

        double checkConvertValue(double convertableValue);

        void initCurrencyValue(String currency);

        void loadCrossData();

        boolean checkValidField();

        void swapProducts();

        void showRegularPaymentScreen();

        void showSelectCurrencyMenu();
    }

    interface View extends IBaseMvpProgressView {

        void initProduct(BaseProduct product, boolean isSource);

        void showSourceProductEmptyError(boolean isShow);

        void showTargetProductEmptyError(boolean isShow);

        void openConfirmScreen();

        void initView(boolean isResident, String currency);

        /**
         * Two overloads: one offers Card and Account lists separately, the other a single
         * BaseProduct. Both carry isSource to say which side is being chosen.
         */
        void showChooseProductDialog(List<Card> cards, List<Account> accounts, boolean isSource);

        void showChooseProductDialog(BaseProduct baseProduct, boolean isSource);

        void enableTransferButton(boolean isEnable);

        void enableSelectCurrency(boolean isEnable);

        void errorAmount(boolean needError, String errorMessage);

        void clearAmountValidation();

        void setAmount(String amount);

        void showCurrency(String currency);

        void createSelectCurrencyDialog(String currency);

        void showCurrencyError();

        void showRegularPaymentData(RegularPaymentData model);

        /**
         * Receives both products, the amount text and showError explicitly, so this check depends
         * only on what the caller passes in.
         */
        boolean checkAmount(BaseProduct source, BaseProduct target, boolean isSource, String amount, boolean showError);

        void showMessage(String message);

        void openRegularPaymentScreen(RegularPaymentData model);

        void showTemplateNameError(boolean enable);

        void transferSuccess();

        void showConvertValue(boolean show, String value);
    }
}
