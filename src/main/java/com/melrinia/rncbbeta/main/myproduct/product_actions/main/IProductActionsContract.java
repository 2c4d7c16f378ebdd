/*
 * Defines the contract between the product actions screen and its presenter. The presenter
 * receives user intents such as tab switches, menu setup and FAQ requests, and answers by calling
 * the view with the product, credit and filter data it holds. The view also gets progress-dialog
 * methods from its base interface.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;

import java.util.ArrayList;

public interface IProductActionsContract {

    interface Presenter extends IBaseMvpPresenter<View> {
        void showProductActionsMenu();
        void initOptionMenu();
        void openStatementsTab();
        void openManagementTab();
        void openInfoTab();
        void openFaqScreen();
    }

    interface View extends IBaseMvpProgressView {
        void initActionsMenu(BaseProduct baseProduct, Credit credit);
        void showStatementsTab(BaseProduct baseProduct, Credit credit);
        void showManagementTab(BaseProduct baseProduct, Credit credit);
        /**
         * Only the info tab also receives the operation filter data.
         */
        void showInfoTab(BaseProduct baseProduct,
                         OperationFilterData operationFilterData,
                         Credit credit);
        void showFaqPageDialog(ArrayList<FaqSlide> slides);
        void showFaqPageMenuItem(boolean isEnable);
    }
}
