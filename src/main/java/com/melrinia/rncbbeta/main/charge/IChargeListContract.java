/*
 * Defines how the charge list screen and its presenter talk: the view receives the charge list,
 * error messages and a payment request, and the presenter turns a tapped row position into that
 * request.
 */
package com.melrinia.rncbbeta.main.charge;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.charge.StateCharge;
import com.melrinia.rncbbeta.dataclasses.fine.FineAdditinaParams;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.payment.RubleTypeContent;

import java.util.ArrayList;

public interface IChargeListContract {

    interface View extends IBaseMvpProgressView {
        void initData(ArrayList<StateCharge> stateCharges);

        void showErrorDialog(String message);

        void showPaymentScreen(RubleTypeContent rubleTypeContent, BaseProduct sourceProduct, FineAdditinaParams fineAdditinaParams);
    }

    interface Presenter extends IBaseMvpPresenter<IChargeListContract.View> {

        /**
         * The position indexes the same list the presenter passed to initData.
         */
        void openPaymentScreen(int position);
    }
}
