/*
 * Contract for the transfer-type picker: the presenter hands the view a list of type keys, and a
 * pick by position makes the view open one of three transfer screens with the source product and
 * template flag.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;

import java.util.List;

public interface ISelectTransferTypeContract {
    interface View extends IBaseMvpProgressView {
        void initPayments(List<String> transfers);

        void showIndividualTransferScreen(BaseProduct sourceProduct, boolean isCreateTemp);

        void showLegalTransferScreen(BaseProduct sourceProduct, boolean isCreateTemp);

        void showBudgetTransferScreen(BaseProduct sourceProduct, boolean isCreateTemp);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        /**
         * position is an index into the list last given to initPayments.
         */
        void openNextScreen(int position);
    }
}
