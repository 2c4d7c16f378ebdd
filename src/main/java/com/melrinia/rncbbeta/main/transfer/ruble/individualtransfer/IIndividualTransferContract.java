/*
 * Declares the two interfaces that connect the individual transfer screen and its presenter. View
 * builds on IBaseMvpProgressView, and the presenter drives the screen through it: amount entry and
 * errors, the next-step button state, field lookup, product display, bank details for a BIC, and
 * moves to the confirm or regular-payment screen. Presenter is typed as IBaseMvpPresenter<View>,
 * and the screen calls it for adding and removing fields, amount and field checks, a QR scan
 * result, regular payment data and the selected product.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.individualtransfer;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.melrinia.rncbbeta.dataclasses.qr.QrScanResult;
import com.melrinia.rncbbeta.dataclasses.regular.payment.RegularPaymentData;
import com.melrinia.rncbbeta.rest.response.SaveRurTransferDocumentResponse;
import com.melrinia.rncbbeta.view.transferfield.BaseField;

import java.util.ArrayList;

public interface IIndividualTransferContract {

    interface View extends IBaseMvpProgressView {

        void changeStateButton(boolean isEnabled);

        boolean checkAmount(BaseProduct productData, boolean isStrict, boolean isErrorChecking);

        void errorAmount(boolean isError, String errorMessage);

        ArrayList<Prop> getAllSaveStateFields();

        String getAmount();

        /**
         * Lookup here is by an int, whereas Presenter.addField and getValueByKey work with String
         * keys.
         */
        BaseField getBaseFieldByKey(int position);

        void initProductData(BaseProduct productData);

        void initView(boolean restoreState, boolean createTemplateMode, String value);

        /**
         * Receives a SaveRurTransferDocumentResponse, the same response type the legal transfer
         * contract uses.
         */
        void openConfirmScreen(SaveRurTransferDocumentResponse transferDocumentResponse);

        void openRegularPaymentScreen(RegularPaymentData regularPaymentData);

        void setAmount(String amount);

        void showBicExtraInfo(String bankName, String corAccount);

        void showProductEmptyError(boolean isError);

        void showRegularPaymentData(RegularPaymentData regularPaymentData);

        void showSelectProductView(BaseProduct baseProduct);

        void transferSuccess();
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void addField(String key, int position);

        boolean checkAmount(boolean needShowError);

        boolean checkOtherField();

        void fillTransferField();

        void getBicExtraInfo(String bicBank);

        String getSaveInstanceStateValue(String key);

        String getValueByKey(String key);

        void getValues();

        void openSelectProductView();

        void removeAllFields();

        void setQrScanResult(QrScanResult qrScanResult);

        void setRegularPaymentData(RegularPaymentData regularPaymentData);

        void setSelectedProduct(BaseProduct selectedProduct);

        void showRegularPaymentScreen();
    }
}
