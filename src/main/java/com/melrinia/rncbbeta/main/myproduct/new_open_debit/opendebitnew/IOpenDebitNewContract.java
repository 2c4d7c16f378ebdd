/*
 * Declares both sides of the open-debit screen. The presenter takes user input (slider moves,
 * typed amount and term, fields losing focus, product picks) along with the amount, rate and term
 * limit strings, then computes, formats and validates values. The view receives the results as
 * display strings, slider positions, error messages, product choice lists and the confirm step.
 * The isCloseDebit flag goes into the calculate, validation, error and confirm calls on both
 * sides.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitDetail;

import java.util.ArrayList;

public interface IOpenDebitNewContract {
    interface View extends IBaseMvpProgressView {
        void initProductData(BaseProduct product);

        void setDebitAmount(String currentAmount);

        void setAllDebitAmount(String currentAmount);

        void setDebitRate(String debitRate);

        void setDebitTerm(String currentDays);

        void initView(OpenDebitDetail openDebitDetail, double minAmount, double maxAmount, int minTerm, int maxTerm);

        void showErrorMessage(String errorMessage);

        /**
         * Slider positions go to the view as int progress. The presenter's changeAmountSeekBar and
         * changeTermSeekBar take the same int progress back, while amounts and terms travel as
         * strings.
         */
        void setDebitAmountSeekBar(int currentProgress);

        void setDebitTermSeekBar(int currentProgress);

        void showAmountError(String message, boolean isCloseDebit);

        void showTermError(String message, boolean isCloseDebit);

        void showSelectProductView(ArrayList<String> arrayList, boolean isCloseDebitProduct);

        void showInvalidAmountDialog();

        void openConfirmScreen(String message, boolean isCloseDebit);

        void enableOpenDebitButton(boolean isEnable);

        void showSelectSourceProduct(ArrayList<String> accountsNum, ArrayList<String> accountsIds);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void calculateDebitAmount(boolean isCloseDebit, String amountLimit, String rateBetweenLimit, String termBetweenLimit);

        void calculateDebitRate(boolean isCloseDebit, String amountDebit, String amountLimit, String termBetweenLimit);

        void calculateDebitTerm(boolean isCloseDebit, String amountDebit, String amountLimit, String rateBetweenLimit);

        void changeAmountSeekBar(int progress);

        void changeTermSeekBar(int progress);

        void changeAmountField(String fieldData);

        void changeTermField(String fieldData);

        void amountFieldNotFocusable(String errorMessage);

        void termFieldNotFocusable(String errorMessage);

        void openSelectProductView();

        void setSelectedProduct(BaseProduct product);

        void setSelectedSourceProduct(BaseProduct product, boolean isCloseDebit, String amountLimit, String rateBetweenLimit, String termBetweenLimit);

        void openDebit(boolean isCloseDebit, String amountLimit, String rateBetweenLimit);

        /**
         * parseAmount and parseTerm return strings, and validationAmount and validationTerm take
         * those parsed strings. Parsing therefore comes before validation, and each validation
         * returns whether the value passes.
         */
        String parseAmount(String cutAmount);

        String parseTerm(String cutTerm);

        void formatAmountValue(String enteredAmount);

        void formatTermValue(String amountDebit);

        boolean validationAmount(String parseAmount, boolean isCloseDebit);

        boolean validationTerm(String parseTerm, boolean isCloseDebit);

        /**
         * Starts loading the debit detail. Per the view side, the outcome surfaces through
         * initView with the detail and its limits, or through showErrorMessage.
         */
        void makeDebitDetailRequest();
    }
}
