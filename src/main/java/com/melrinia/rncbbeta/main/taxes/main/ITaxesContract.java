/*
 * Defines the contract between the tax-charge search screen and its presenter. The presenter takes
 * a UIN or INN charge object, a typed search value or a QR scan result, and runs a UIN check and a
 * charge lookup. In return it tells the view to fill or clear fields, flag UIN errors, toggle the
 * search button and QR icon, and open either an empty-result dialog or the charge list with the
 * source product and extra parameters.
 */
package com.melrinia.rncbbeta.main.taxes.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.charge.BaseChargeObject;
import com.melrinia.rncbbeta.dataclasses.fine.FineAdditinaParams;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.qr.QrScanResult;

public interface ITaxesContract {

    interface View extends IBaseMvpProgressView {

        void initUin(String uin);

        void initInn(String inn);

        void clearErrorViewFields();

        void showUinError(boolean isError);

        void setDocumentType(BaseChargeObject taxesData);

        void validAllField(BaseChargeObject taxesData);

        void showChargeEmptyDialog();

        void showChargesListScreen(BaseChargeObject taxesData, BaseProduct sourceProduct, FineAdditinaParams additionalParams);

        void clearAllFields();

        void showQrScan(boolean isVisible);

        void enableButton(boolean isVisible);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void getTaxesRequest(boolean isTransparentLoad, String value);

        void checkUinFieldRequest(String uinText);

        void checkAllField();

        void setSelectTaxesData(BaseChargeObject taxesObject);

        void showQrScanIcon();

        void setQrScanResult(QrScanResult result);


    }
}
