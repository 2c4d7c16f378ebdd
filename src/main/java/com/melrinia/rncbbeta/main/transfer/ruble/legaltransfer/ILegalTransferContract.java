/*
 * Declares the view and presenter interfaces for the legal transfer screen. Both have the same
 * methods and signatures as the individual transfer contract and differ only in parameter names.
 * They are still separate types, so an implementation written for one screen cannot be passed
 * where the other is expected. View, over IBaseMvpProgressView, is driven by the presenter, and
 * Presenter, as IBaseMvpPresenter<View>, is called by the screen.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.legaltransfer;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.melrinia.rncbbeta.dataclasses.qr.QrScanResult;
import com.melrinia.rncbbeta.dataclasses.regular.payment.RegularPaymentData;
import com.melrinia.rncbbeta.rest.response.SaveRurTransferDocumentResponse;
import com.melrinia.rncbbeta.view.transferfield.BaseField;

import java.util.ArrayList;

public interface ILegalTransferContract {

    /**
     * The presenter pushes state through these: the next-step button, amount errors, product and
     * regular payment display, and screen changes.
     */
    interface View extends IBaseMvpProgressView {

        void changeStateButton(boolean isCheckAll);

        boolean checkAmount(BaseProduct product, boolean isAllError, boolean isProduct);

        void errorAmount(boolean isError, String message);

        ArrayList<Prop> getAllSaveStateFields();

        String getAmount();

        BaseField getBaseFieldByKey(int numberKey);

        void initProductData(BaseProduct selectedProduct);

        void initView(boolean isSaveState, boolean isCreateMode, String templateName);

        void openConfirmScreen(SaveRurTransferDocumentResponse rurTransferDocumentResponse);

        void openRegularPaymentScreen(RegularPaymentData regularPaymentData);

        void setAmount(String amount);

        void showBicExtraInfo(String bankName, String koreAccount);

        void showProductEmptyError(boolean isVisibility);

        void showRegularPaymentData(RegularPaymentData regularPaymentData);

        void showSelectProductView(BaseProduct selectedProduct);

        void transferSuccess();
    }

    /**
     * LegalTransferFragment reaches this through its injected presenter field.
     */
    interface Presenter extends IBaseMvpPresenter<View> {

        void addField(String key, int position);

        /**
         * Takes one flag, while View.checkAmount takes a product and two flags.
         */
        boolean checkAmount(boolean checkEmptyValue);

        boolean checkOtherField();

        void fillTransferField();

        void getBicExtraInfo(String bic);

        String getSaveInstanceStateValue(String field);

        String getValueByKey(String key);

        void getValues();

        void openSelectProductView();

        void removeAllFields();

        void setQrScanResult(QrScanResult qrScanResult);

        void setRegularPaymentData(RegularPaymentData data);

        void setSelectedProduct(BaseProduct baseProduct);

        void showRegularPaymentScreen();
    }
}
