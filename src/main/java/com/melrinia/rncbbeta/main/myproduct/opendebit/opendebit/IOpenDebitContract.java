/*
 * Declares the two halves of the open-deposit screen's MVP pair. Presenter is bound to the nested
 * View through IBaseMvpPresenter, and View extends IBaseMvpProgressView, so it also takes progress
 * calls. Only the method signatures are fixed here, and the call order between the halves depends
 * on the implementing classes.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitDataObject;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.Rate;
import com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.dataclasses.ConvertData;

import java.util.ArrayList;

/**
 * Contract between the open-deposit form and its presenter: the presenter loads the cross rates,
 * creates, saves and sends the deposit document, the view shows the form and the chosen products.
 */
public interface IOpenDebitContract {

    interface Presenter extends IBaseMvpPresenter<View> {

        void loadCrossData();

        /**
         * The boolean argument says whether a failed check should also show an error; the result
         * reports whether the amount passed.
         */
        boolean checkAmount(boolean showError);

        /**
         * Takes the amount as a number with its currency code as a string, and returns a
         * ConvertData holder whose two fields are both strings.
         */
        ConvertData getConvertedData(double amount, String currency);

        /**
         * The amount is passed as the raw entered text, not as a parsed number.
         */
        void openDebit(boolean sourceFilling, String amount);

        void openSelectProductView();

        void setSelectedProduct(BaseProduct baseProduct);

        /**
         * Besides the product, takes a keepInterest flag and the amount for opening as a number.
         */
        void setSelectedSourceProduct(BaseProduct product, boolean keepInterest, double amountForOpening);

        void createDocument();

        void saveOpenDebitDocument();

        /**
         * Takes the document number as a string.
         */
        void sendSms(String numDoc);
    }

    interface View extends IBaseMvpProgressView {

        void initView(OpenDebitDataObject dataObject, boolean isOpenChildDebit);

        void initProductData(BaseProduct product);

        /**
         * Unlike the presenter's checkAmount, this one takes a Rate and an innerCall flag, and
         * also returns whether the amount passed.
         */
        boolean checkAmount(Rate rate, boolean innerCall);

        void errorAmount(boolean isError, String message);

        void enableOpenDebitButton(boolean enable);

        void showProductEmptyError(boolean error);

        void showSelectProductView(ArrayList<String> currencies, boolean isOpenChildDebit);

        /**
         * Takes parallel lists of currency and product strings, plus a flag telling whether the
         * source side is being chosen.
         */
        void showSelectSourceProduct(ArrayList<String> currencies, ArrayList<String> products, boolean isSourceProduct);

        void showInvalidAmountDialog(boolean isOpenDebit);

        void openConfirmScreen(String title, boolean isOpenDebit);
    }
}
