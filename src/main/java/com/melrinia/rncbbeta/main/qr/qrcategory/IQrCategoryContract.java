/*
 * Defines what the QR category screen's view and presenter must offer each other. The presenter
 * loads the category list and turns a tapped row position into a category. The view shows the
 * list, the loading state and the scan screen.
 */
package com.melrinia.rncbbeta.main.qr.qrcategory;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.qr.QrCategory;

import java.util.ArrayList;

public interface IQrCategoryContract {

    interface View extends IBaseMvpProgressView {

        void setQrCodeMenuData(ArrayList<QrCategory> qrCategoryList);

        void showQrScanScreen(QrCategory qrCategory);

    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void loadQrCodeMenuRecipient();

        void openQrScanScreen(int position);

    }

}
