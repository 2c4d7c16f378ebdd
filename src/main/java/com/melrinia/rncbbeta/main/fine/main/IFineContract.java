/*
 * Defines the two sides of the fine search screen. The Presenter side takes the chosen document
 * type, field checks, a UIN check, the charge search and QR scan results. It drives the View side
 * to fill or clear fields, toggle the search button and QR icon, show errors and open the charges
 * list. View extends a progress-capable base view, so the presenter can also start and close
 * progress dialogs around requests.
 */
package com.melrinia.rncbbeta.main.fine.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.charge.BaseChargeObject;
import com.melrinia.rncbbeta.dataclasses.fine.FineAdditinaParams;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.qr.QrScanResult;

public interface IFineContract {

    interface View extends IBaseMvpProgressView {

        void setDocumentType(BaseChargeObject baseChargeObject);

        void clearErrorViewFields();

        void clearAllFields();

        void validAllField(BaseChargeObject baseChargeObject);

        void showUinError(boolean showError);

        void initUin(String uin);

        void initDriverDocument(String driverDocument);

        void initTs(String ts);

        void enableButton(boolean enable);

        void showQrScan(boolean showIcon);

        void showChargeEmptyDialog();

        void showChargesListScreen(BaseChargeObject mSelectFineData, BaseProduct mSourceProduct, FineAdditinaParams fineAdditinaParams);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void setSelectFineData(BaseChargeObject baseChargeObject);

        void checkAllField();

        void checkUinFieldRequest(String uin);

        /**
         * When isBackgroundRequest is true, the implementation does not start a progress dialog,
         * because the caller already shows one.
         */
        void getFinesRequest(boolean isBackgroundRequest, String searchString);

        void showQrScanIcon();

        void setQrScanResult(QrScanResult qrScanResult);
    }
}
